package app.billing

import android.text.TextUtils
import androidx.lifecycle.x0_2
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import dc.c_2
import kotlinx.coroutines.CompletableDeferred
import o.j_2
import s3.q_2
import s3.s_2
import s3.v_2

class PurchaseQueryJob(
	private val viewModel: BillingViewModel,
	private val params: q_2
) {
	suspend fun run(): Any? {
		val client = viewModel.getClient()
		val deferred = CompletableDeferred<Any?>()
		val listener = c_2(deferred, 16)
		val productType = params.b
		// Each failure branch passes the listener an empty list, completing the deferred before
		// the await.
		if (!client.a()) {
			client.f.G(x0_2.n(2, 9, v_2.h))
			listener.h(v_2.h, zzaf.zzk())
		} else if (TextUtils.isEmpty(productType)) {
			zzb.zzk("BillingClient", "Please provide a valid product type.")
			client.f.G(x0_2.n(50, 9, v_2.d))
			listener.h(v_2.d, zzaf.zzk())
		} else if (client.f(
				s_2(client, productType, listener, 0),
				30000L,
				j_2(client, listener, 13),
				client.b()
			) == null) {
			// A null from client.f means the query was not scheduled.
			val result = client.d()
			client.f.G(x0_2.n(25, 9, result))
			listener.h(result, zzaf.zzk())
		}
		// Suspends until the listener has delivered the query result
		return deferred.await()
	}
}
