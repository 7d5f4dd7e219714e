/*
 * Wraps an OkHttp-style callback so that each finished or failed call is recorded into a
 * NetworkMetricBuilder before the app's own callback runs. The constructor builds a new builder
 * from the config and keeps the caller's start time and timer. onFailure fills the URL and method
 * from the original request and records the exception. onResponse hands the response, builder,
 * start time and elapsed time to FirebasePerfOkHttpClient.a. Both paths then pass the same
 * arguments to the delegate unchanged.
 */
package app.network.metrics;

import ac.MetricsConfig;

import bc.SampleTimestamp;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import n9.NetworkMetricUtil;

import r9.MenuPopup;

import app.certificates.Callback;
import app.certificates.HttpUrl;
import app.certificates.Response;

import vb.NetworkMetricBuilder;

import vg.Call;

public final class InstrumentedCallback implements Callback {
    public final Callback delegate;
    public final NetworkMetricBuilder metrics;
    /**
     * The caller supplies this start time, and both the failure path and the success path reuse it
     * as-is.
     */
    public final long requestStartTime;
    public final SampleTimestamp timer;

    public InstrumentedCallback(Callback callback, MetricsConfig config, SampleTimestamp timer, long startTime) {
        this.delegate = callback;
        this.metrics = new NetworkMetricBuilder(config);
        this.requestStartTime = startTime;
        this.timer = timer;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        // The request, its URL and its method may each be null; any that are missing are left
        // unset on the builder.
        MenuPopup originalRequest = call.originalRequest;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        if (originalRequest != null) {
            HttpUrl httpUrl = (HttpUrl) originalRequest.url;
            if (httpUrl != null) {
                networkMetricBuilder.setUrl(httpUrl.toUrl().toString());
            }
            String str = (String) originalRequest.method;
            if (str != null) {
                networkMetricBuilder.setHttpMethod(str);
            }
        }
        networkMetricBuilder.setStartTime(this.requestStartTime);
        SampleTimestamp timer = this.timer;
        NetworkMetricUtil.recordException(timer, networkMetricBuilder, networkMetricBuilder);
        this.delegate.onFailure(call, exception);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Elapsed time is read before the delegate runs, so the app's own handling of the response
        // is not counted in it.
        long elapsedMicros = this.timer.elapsedMicros();
        FirebasePerfOkHttpClient.a(response, this.metrics, this.requestStartTime, elapsedMicros);
        this.delegate.onResponse(call, response);
    }
}
