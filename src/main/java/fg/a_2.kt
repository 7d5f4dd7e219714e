package fg

import eg.o_2
import eg.q_2

abstract class a_2 {
    @JvmField
    var a: Array<b_2?>? = null

    @JvmField
    var b = 0

    @JvmField
    var c = 0

    /**
     * Releases the given slot; once no slot is in use any more, [c] is reset to zero.
     */
    fun b(slot: q_2) {
        synchronized(this) {
            // Count and reset share one lock, so c is cleared only by the last release.
            if (--b == 0) {
                c = 0
            }
            this as o_2
            q_2.a.set(slot, null)
        }
    }
}
