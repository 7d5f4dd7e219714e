// Stand-in for the minified library type d4.CallbackLoader: the file model loader, which opens
// files through its opener (app.core.SharedUtils.createRequest builds one).
package d4;

import java.io.File;
import java.io.FileNotFoundException;

import dc.OpenerCallback;

public final class CallbackLoader implements LoadResult {
    public final OpenerCallback opener;
    public final int kind;

    public CallbackLoader(OpenerCallback opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    /** The file's data, opened by the opener. */
    public Object load(File file) throws FileNotFoundException {
        return opener.open(file);
    }
}
