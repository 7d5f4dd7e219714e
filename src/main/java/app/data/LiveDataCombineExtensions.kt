@file:JvmName("LiveDataCombineExtensionsKt")

package app.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Receiver-first forms of LiveDataCombineKt's mediators: the receiver is the first source, and the
 * result is recomputed from the current values of all sources whenever one of them changes.
 */
@Suppress("UNCHECKED_CAST")
fun LiveData<*>.combine1(mapFunction: Function1<*, *>): MediatorLiveData<Any?> =
    LiveDataCombineKt.combine1(this, mapFunction as Function1<Any?, Any?>) as MediatorLiveData<Any?>

@Suppress("UNCHECKED_CAST")
fun LiveData<*>.combine2(other: LiveData<*>, combiner: Function2<*, *, *>): MediatorLiveData<Any?> =
    LiveDataCombineKt.combine2(this, other, combiner as Function2<Any?, Any?, Any?>) as MediatorLiveData<Any?>

@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.combine5(
    s2: LiveData<*>,
    s3: MutableLiveData<*>,
    s4: MutableLiveData<*>,
    s5: LiveData<*>,
    combiner: Function5<*, *, *, *, *, *>
): MediatorLiveData<Any?> =
    LiveDataCombineKt.combine5(
        this, s2, s3, s4, s5,
        combiner as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
    ) as MediatorLiveData<Any?>
