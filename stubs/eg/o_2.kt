// Stand-in: eg.o_2, kotlinx.coroutines' internal StateFlowImpl, the state flow whose slots
// fg/a_2.kt releases; only the type that a_2 casts itself to.
package eg

import fg.a_2

abstract class o_2 : a_2()
