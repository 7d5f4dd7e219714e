/*
 * Wraps one file in the app's private storage, named by fileName, and deletes it through the
 * context, one call at a time per instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileCache {
    
    public static final HashMap locks = new HashMap<>();
    public final String fileName;
    public final Context context;
    
    public FileCache(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
    
    public final synchronized void delete() {
        context.deleteFile(fileName);
    }
}
