// Stand-in: fg.b_2, kotlinx.coroutines' internal AbstractSharedFlowSlot (one collector's slot in a
// shared or state flow), which Kotlin code outside the library cannot extend. fg/a_2.kt only
// names the type of its slot array.
package fg

abstract class b_2
