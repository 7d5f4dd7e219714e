/*
 * Holds the fixed request header fields as static finals built once in a static initializer: both
 * scheme values, the POST and GET methods, the gRPC content type, and the te trailers marker.
 */
package http2.writer;

import io.grpc.internal.GrpcUtil;
import io.grpc.okhttp.internal.framed.Header;
import okio.ByteString;

/**
 * Header fields built once and shared by all requests. Scheme and method reuse Header's
 * pseudo-header names.
 */
public abstract class HeaderConstants {
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header METHOD_GET;
    public static final Header METHOD_POST;
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header TE_TRAILERS;

    static {
        ByteString scheme = Header.TARGET_SCHEME;
        SCHEME_HTTPS = new Header(scheme, "https");
        SCHEME_HTTP = new Header(scheme, "http");
        ByteString method = Header.TARGET_METHOD;
        METHOD_POST = new Header(method, "POST");
        METHOD_GET = new Header(method, "GET");
        // The content-type name comes from GrpcUtil's key rather than a literal, so it matches the
        // key the gRPC runtime uses.
        CONTENT_TYPE_GRPC = new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
        // Tells the peer the client accepts trailer fields.
        TE_TRAILERS = new Header("te", "trailers");
    }
}
