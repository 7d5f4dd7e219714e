// Stand-in for the minified library type d4.FileOpener: the file loader's opener (open a file as a
// data object, close it, say its class), implemented by the merged class app.core.SharedUtils.
package d4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOpener {
    Object openFileDescriptor(File file) throws FileNotFoundException;

    void closeResource(Object data) throws IOException;

    Class getDataClass();
}
