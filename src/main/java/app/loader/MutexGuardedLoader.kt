/*
 * Runs cache.load on the api source and database options inside runInterruptible while holding a
 * semaphore permit. The permit is always returned in finally, even on failure or cancellation.
 */
package app.loader

import coil.decode.DecodeResult as LoadResult
import coil.decode.ImageSource as Source
import coil.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class MutexGuardedLoader(
    private val api: Source,
    private val database: Options,
    private val semaphore: Semaphore,
    private val cache: Policy,
) : Loader {
    override suspend fun loadFromInternet(): LoadResult {
        // Acquired before try, so a cancelled wait never releases a permit it did not get.
        semaphore.acquire()
        try {
            return runInterruptible {
                cache.load(api, database)
            }
        } finally {
            semaphore.release()
        }
    }
}
