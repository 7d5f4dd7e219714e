// Stand-in for the minified library type a4.BitmapPool: an image loader's bitmap pool, implemented
// by the merged class app.core.SharedUtils (the pool that keeps nothing). Nothing in the app calls it.
package a4;

import android.graphics.Bitmap;

public interface BitmapPool {
    void trimMemory(int level);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();
}
