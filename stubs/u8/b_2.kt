// Stand-in: u8.b_2, a minified class into which the shrinker folded two libraries' static helpers:
// kotlinx.coroutines.BuildersKt (d0 = launch, G0 = withContext) and Play services'
// com.google.android.gms.common.internal.safeparcel.SafeParcelReader (F0 = validateObjectHeader,
// I = ensureAtEnd, x0 = skipUnknownField, A = createString, i0 = readBoolean, l0 = readInt,
// z = createParcelable, x = createBundle). Each member hands on to the library function.
package u8

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object b_2 {
    /**
     * CoroutineScope.launch(context, block), called the way launch$default is: bit 0 of mask set
     * means the context was left out (EmptyCoroutineContext). The start is always the default.
     */
    @JvmStatic
    fun d0(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(launchContext, block = block)
    }

    /** withContext(context, block): runs block on context and returns its result. */
    @JvmStatic
    suspend fun <T> G0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    @JvmStatic
    fun F0(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun I(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun x0(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun A(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun i0(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun l0(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun <T : Parcelable> z(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun x(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)
}
