/*
 * Downloads a fixed set of SKU and premium images into app storage, one at a time on the IO
 * dispatcher, and skips any that are already saved with content. A failed download is reported,
 * and the loop moves on to the next image.
 */
package app.widget

import android.net.Uri
import app.data.SaveFileToStorage
import app.torlatix.models.Avatar
import app.util.AppUtils
import com.valmevel.torlatix.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkuImagePreloader(private val app: App, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    /** Run as a background coroutine once the network is available (NetworkAvailabilityHandler). */
    override suspend fun invoke(scope: CoroutineScope) = preload()

    suspend fun preload() {
        val base = "https://assets.example/example-app/main"

        val images = listOf(
            Triple("app_year", "skus", "$base/sku_images/emoji_2.gif"),
            Triple("app_college", "skus", "$base/sku_images/emoji_1.gif"),
            Triple("app_lifetime", "skus", "$base/sku_images/emoji_3.gif"),
            Triple("go_premium", "premiums", "$base/premium_images/go_premium.gif"),
            Triple("legend_premium_boy", "premiums", "$base/premium_images/legend_premium_boy.webp"),
            Triple("legend_premium_girl", "premiums", "$base/premium_images/legend_premium_girl.webp")
        )

        val appAvatar: Avatar = Avatar.AVATAR_1

        for ((fileName, folder, url) in images) {
            val file = AppUtils.getAttachmentFile(app, fileName, folder)
            // A zero-length file counts as missing, so it is deleted and fetched again.
            if (file.exists()) {
                if (file.length() > 0) continue
                file.delete()
            }

            // Sign-in is checked for each missing image, so while signed out no image is
            // downloaded, though empty files are still deleted.
            val signedIn = app.accountStore.value as Boolean
            if (!signedIn) continue

            try {
                val uri = Uri.parse(url)
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, SaveFileToStorage(app, uri, fileName, folder, null) as suspend CoroutineScope.() -> Any?)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorReporter.report(e, e)
            }
        }
    }
}
