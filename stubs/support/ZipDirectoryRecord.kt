// Stand-in for okio's end of central directory record (okio.internal.EocdRecord): the length of the
// archive comment, the number of entries and the offset of the central directory.
package support

class ZipDirectoryRecord(val commentByteCount: Int, val entryCount: Long, val centralDirectoryOffset: Long)
