// Stand-in: eg.q_2, kotlinx.coroutines' internal StateFlowSlot: a slot's state, and the field
// updater a that fg/a_2.kt uses to clear the state when the slot is released.
package eg

import fg.b_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class q_2 : b_2() {
    @Volatile
    @JvmField
    var state: Any? = null

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<q_2, Any> =
            AtomicReferenceFieldUpdater.newUpdater(q_2::class.java, Any::class.java, "state")
    }
}
