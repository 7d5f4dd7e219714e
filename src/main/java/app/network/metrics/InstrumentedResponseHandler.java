/*
 * Wraps an Apache HttpClient ResponseHandler. Each response first completes a NetworkMetricBuilder
 * with time to response, status code and any content length and type, and then goes to the
 * delegate, whose result is returned unchanged.
 */
package app.network.metrics;

import bc.SampleTimestamp;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import vb.NetworkMetricBuilder;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final SampleTimestamp timer;
    public final NetworkMetricBuilder metrics;

    public InstrumentedResponseHandler(ResponseHandler responseHandler, SampleTimestamp timestamp, NetworkMetricBuilder builder) {
        this.delegate = responseHandler;
        this.timer = timestamp;
        this.metrics = builder;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        networkMetricBuilder.setTimeToResponseInitiated(this.timer.elapsedMicros());
        networkMetricBuilder.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        // ResponseInfo returns null when a value is unavailable, and that field is then left unset
        // rather than zeroed.
        Long l = ResponseInfo.getContentLength(httpResponse);
        if (l != null) {
            networkMetricBuilder.setContentLength(l);
        }
        String str = ResponseInfo.getContentType(httpResponse);
        if (str != null) {
            networkMetricBuilder.setContentType(str);
        }
        // The metric is stopped before the delegate runs, so the delegate's handling time is
        // excluded.
        networkMetricBuilder.stop();
        return this.delegate.handleResponse(httpResponse);
    }
}
