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

/** Four sources in one: LiveDataCombineKt.combine4, seeded with the combiner's current result. */
@Suppress("UNCHECKED_CAST")
fun combine(
    s1: MutableLiveData<*>,
    s2: LiveData<*>,
    s3: LiveData<*>,
    s4: MutableLiveData<*>,
    combiner: Function4<*, *, *, *, *>
): MediatorLiveData<Any?> =
    LiveDataCombineKt.combine4(s1, s2, s3, s4, combiner as Function4<Any?, Any?, Any?, Any?, Any?>) as MediatorLiveData<Any?>

/** Five sources in one: LiveDataCombineKt.combine5, seeded with the combiner's current result. */
@Suppress("UNCHECKED_CAST")
fun combine(
    s1: MutableLiveData<*>,
    s2: LiveData<*>,
    s3: MutableLiveData<*>,
    s4: MutableLiveData<*>,
    s5: LiveData<*>,
    combiner: Function5<*, *, *, *, *, *>
): MediatorLiveData<Any?> =
    s1.combine5(s2, s3, s4, s5, combiner)

/** Nine sources in one: LiveDataCombineKt.combine9, seeded with the combiner's current result. */
@Suppress("UNCHECKED_CAST")
fun combine(
    s1: LiveData<*>,
    s2: LiveData<*>,
    s3: LiveData<*>,
    s4: LiveData<*>,
    s5: LiveData<*>,
    s6: LiveData<*>,
    s7: LiveData<*>,
    s8: LiveData<*>,
    s9: LiveData<*>,
    combiner: Function9<*, *, *, *, *, *, *, *, *, *>
): MediatorLiveData<Any?> =
    LiveDataCombineKt.combine9(
        s1, s2, s3, s4, s5, s6, s7, s8, s9,
        combiner as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
    ) as MediatorLiveData<Any?>
