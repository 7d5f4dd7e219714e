// Stand-in for okio's BufferedSource.peek() as the image decoder uses it: a source that reads the
// reader's bytes ahead without consuming them, so the image can be read again from the start.
package streams

import buffers.ImageStreams
import okio.Source

class ImageSourceWrapper(reader: ImageStreams.Reader) : Source by reader.source.peek()
