package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Combines eight sources into one value for the mediator: on any source's change it sets the hash
 * of all eight current values (EightHashFunction.hashOf), so observers learn that something changed.
 */
class CombineObserver(
    val mediator: MediatorLiveData<Any?>,
    val s1: LiveData<*>,
    val s2: LiveData<*>,
    val s3: LiveData<*>,
    val s4: LiveData<*>,
    val s5: LiveData<*>,
    val s6: LiveData<*>,
    val s7: LiveData<*>,
    val s8: LiveData<*>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        mediator.value = EightHashFunction.hashOf(s1.value, s2.value, s3.value, s4.value, s5.value, s6.value, s7.value, s8.value)
    }
}
