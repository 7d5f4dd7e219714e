/*
 * Mirrors part of HttpURLConnection's API over a wrapped connection and records request metrics
 * into one NetworkMetricBuilder as the caller goes. The URL is set at construction. The first
 * connect or response read resets the timer and records the start time, and the HTTP method is
 * recorded before each response read. Response code, content type and length are copied from the
 * connection. Any IOException is passed to NetworkMetricUtil.recordException and then rethrown.
 * Returned streams are wrapped so the same builder and timer travel with them, and equals,
 * hashCode and toString delegate to the wrapped connection.
 */
package app.network.metrics;

import bc.SampleTimestamp;

import cc.NetworkRequestProto;

import com.google.protobuf.g0_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import n9.NetworkMetricUtil;

import app.performance.PerfLogger;

import vb.NetworkMetricBuilder;

public final class InstrumentedHttpUrlConnection {
    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * -1 means the timer has not been started; whichever of connect or recordRequestMethod runs
     * first sets it, once.
     */
    public long connectStartTime = -1;
    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metrics;
    /**
     * -1 means no request start has been recorded; whichever of getResponseCode or
     * getResponseMessage runs first sets it to the timer's elapsed microseconds.
     */
    public long requestStartTime = -1;
    public final SampleTimestamp timer;

    public InstrumentedHttpUrlConnection(HttpURLConnection connection, SampleTimestamp timer, NetworkMetricBuilder builder) {
        this.connection = connection;
        this.metrics = builder;
        this.timer = timer;
        // Recording the URL here means it is present even if a later call fails before anything
        // else is set.
        builder.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        long startTime = this.connectStartTime;
        SampleTimestamp timestamp = this.timer;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        // Only the first call resets the timer, so calling connect again, or after a response
        // read, does not move the recorded start.
        if (startTime == -1) {
            timestamp.reset();
            this.connectStartTime = timestamp.timestamp;
            networkMetricBuilder.setStartTime(this.connectStartTime);
        }
        try {
            this.connection.connect();
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
    }

    public final Object getContent() throws IOException {
        SampleTimestamp timestamp = this.timer;
        // This also starts the timer if connect was never called, since reading the response code
        // connects implicitly.
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        networkMetricBuilder.setResponseCode(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent();
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
        // For a stream the metric is not stopped here; the wrapper receives the builder and timer
        // and carries them on from this point.
        if (content instanceof InputStream) {
            networkMetricBuilder.setContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, networkMetricBuilder, timestamp);
        }
        // Non-stream content has already been read in full, so length, time to response and stop
        // are all recorded now.
        networkMetricBuilder.setContentType(httpURLConnection.getContentType());
        networkMetricBuilder.setContentLength(httpURLConnection.getContentLength());
        networkMetricBuilder.setTimeToResponseInitiated(timestamp.elapsedMicros());
        networkMetricBuilder.stop();
        return content;
    }

    /**
     * Runs the same steps as getContent(), passing the requested classes through to the
     * connection.
     */
    public final Object getContent(Class[] classes) throws IOException {
        SampleTimestamp timestamp = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        networkMetricBuilder.setResponseCode(responseCode);
        Object content;
        try {
            content = httpURLConnection.getContent(classes);
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
        if (content instanceof InputStream) {
            networkMetricBuilder.setContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, networkMetricBuilder, timestamp);
        }
        networkMetricBuilder.setContentType(httpURLConnection.getContentType());
        networkMetricBuilder.setContentLength(httpURLConnection.getContentLength());
        networkMetricBuilder.setTimeToResponseInitiated(timestamp.elapsedMicros());
        networkMetricBuilder.stop();
        return content;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and the hash follow the wrapped connection, not the wrapper.
        return this.connection.equals(obj);
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        recordRequestMethod();
        try {
            // getErrorStream declares no IOException, so a failure to read the code is only logged
            // at debug level, and the code stays unset.
            networkMetricBuilder.setResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException ignored) {
            logger.logDebug("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // HttpURLConnection returns null when there is no error body; that null is returned as-is,
        // without wrapping.
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, networkMetricBuilder, this.timer);
        }
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        SampleTimestamp timestamp = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        networkMetricBuilder.setResponseCode(responseCode);
        // Content type is taken before the stream is opened, so it is recorded even if
        // getInputStream throws.
        networkMetricBuilder.setContentType(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, networkMetricBuilder, timestamp);
            }
            return inputStream;
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
    }

    /**
     * Unlike the read methods, this neither starts the timer nor records the method; it only wraps
     * the stream or records a failure.
     */
    public final OutputStream getOutputStream() throws IOException {
        SampleTimestamp timestamp = this.timer;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, networkMetricBuilder, timestamp);
            }
            return outputStream;
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        long requestTime = this.requestStartTime;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        SampleTimestamp timestamp = this.timer;
        // Example: if the first call comes 1500 microseconds into the timer, requestStartTime
        // becomes 1500 and is written into the builder's request proto; later calls see it is no
        // longer -1 and skip this block.
        if (requestTime == -1) {
            long elapsed = this.requestStartTime = timestamp.elapsedMicros();
            g0_2 requestBuilder = networkMetricBuilder.requestBuilder;
            requestBuilder.j();
            NetworkRequestProto.setRequestStartTime((NetworkRequestProto) requestBuilder.b, elapsed);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            networkMetricBuilder.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        long requestTime = this.requestStartTime;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        SampleTimestamp timestamp = this.timer;
        if (requestTime == -1) {
            long elapsed = this.requestStartTime = timestamp.elapsedMicros();
            g0_2 requestBuilder = networkMetricBuilder.requestBuilder;
            requestBuilder.j();
            NetworkRequestProto.setRequestStartTime((NetworkRequestProto) requestBuilder.b, elapsed);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The response code is read after the message and stored as well, so either getter
            // leaves the code on the builder.
            networkMetricBuilder.setResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException exception) {
            NetworkMetricUtil.recordException(timestamp, networkMetricBuilder, networkMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Runs before each response read, so the method is read from the connection again every time.
     */
    public final void recordRequestMethod() {
        long startTime = this.connectStartTime;
        NetworkMetricBuilder networkMetricBuilder = this.metrics;
        if (startTime == -1) {
            SampleTimestamp timestamp = this.timer;
            timestamp.reset();
            this.connectStartTime = timestamp.timestamp;
            networkMetricBuilder.setStartTime(this.connectStartTime);
        }
        HttpURLConnection httpURLConnection = this.connection;
        String requestMethod = httpURLConnection.getRequestMethod();
        // When the connection reports no method, the builder uses the output flag instead:
        // doOutput true gives POST and false gives GET.
        if (requestMethod != null) {
            networkMetricBuilder.setHttpMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            networkMetricBuilder.setHttpMethod("POST");
        } else {
            networkMetricBuilder.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
