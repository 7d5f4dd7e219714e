/*
 * Accepts a name when it equals fileName, or otherwise when zf.p_2.x0(name, fileName, false)
 * returns true. The directory argument is never read.
 */
package app.data;

import java.io.File;
import java.io.FilenameFilter;

/**
 * [FilenameFilter] matching files by [fileName].
 *
 */
public final class FileNameFilter implements FilenameFilter {

    public final String fileName;

    public FileNameFilter(String str) {
        this.fileName = str;
    }

    @Override
    public final boolean accept(File file, String name) {
        String str = this.fileName;
        hf.z_2.p(str, "$fileName");

        // The exact-match test runs first, so x0 is reached only for names that are not equal to
        // fileName.
        if (!hf.z_2.g(name, str)) {
            hf.z_2.m(name);

            if (!zf.p_2.x0(name, str, false)) {
                return false;
            }
        }

        return true;
    }
}
