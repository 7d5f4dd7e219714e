// Stand-in for the minified library type dc.OpenerCallback: the shrinker's merged lambda class in
// its role as the file loader's opener, handing on to a d4.FileOpener (app.core.SharedUtils).
package dc;

import java.io.File;
import java.io.FileNotFoundException;

import d4.FileOpener;

public final class OpenerCallback {
    public final FileOpener opener;
    /** The call site's number. */
    public final int kind;

    public OpenerCallback(FileOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    public Object open(File file) throws FileNotFoundException {
        return opener.openFileDescriptor(file);
    }
}
