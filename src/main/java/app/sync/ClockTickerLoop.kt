/*
 * Loops while the scope is active, emitting the current local date-time to the ticker whenever now
 * falls in a later durationMillis interval than the last emitted time.
 */
package app.sync

import java.time.Instant
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ClockTickerLoop(
    val ticker: TickingLiveData
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val now = System.currentTimeMillis()
            val millis =
                ticker.currentTime.atZone(ticker.zone).toInstant().toEpochMilli()
            // Distance between the interval starts of now and of the last emitted time
            val delta = (now - now % ticker.durationMillis) - (millis - millis % ticker.durationMillis)
            if (delta >= ticker.durationMillis)
                ticker.emit(Instant.ofEpochMilli(now).atZone(ticker.zone).toLocalDateTime())
            val offset = 20L
            // Wakes 20 ms past the next boundary: with durationMillis 60000 and now 125000, it
            // waits 60000 - 5000 + 20 = 55020 ms.
            delay(max(ticker.durationMillis - now % ticker.durationMillis + offset, 0L))
        }
    }
}
