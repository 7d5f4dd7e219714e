package app.billing

import androidx.lifecycle.x0_2
import com.google.android.gms.internal.play_billing.zzb
import i.v0_2
import kotlinx.coroutines.CompletableDeferred
import o.j_2
import s3.p_2
import s3.s_2

class ProductDetailsQueryJob(
	private val viewModel: BillingViewModel,
	private val params: p_2
) {
	suspend fun run(): Any? {
		val client = viewModel.getClient()
		val deferred = CompletableDeferred<Any?>()
		val listener = v0_2(deferred, 17)
		// Each failure branch passes the listener an empty ArrayList, completing the deferred
		// before the await.
		if (!client.a()) {
			client.f.G(x0_2.n(2, 7, s3.v_2.h))
			listener.F(s3.v_2.h, ArrayList())
		} else if (!client.p) {
			zzb.zzk("BillingClient", "Querying product details is not supported.")
			client.f.G(x0_2.n(20, 7, s3.v_2.m))
			listener.F(s3.v_2.m, ArrayList())
		} else if (client.f(
				s_2(client, params, listener, 2),
				30000L,
				j_2(client, listener, 14),
				client.b()
			) == null) {
			// A null from client.f means the query was not scheduled.
			val result = client.d()
			client.f.G(x0_2.n(25, 7, result))
			listener.F(result, ArrayList())
		}
		// Suspends until the listener has delivered the query result
		return deferred.await()
	}
}
