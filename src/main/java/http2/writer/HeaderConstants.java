package http2.writer;

import frames.HeaderField;
import grpc.ProductType;
import okio.ByteString;

/**
 * Header fields built once and shared by all requests. Scheme and method reuse HeaderField's
 * pseudo-header names.
 */
public abstract class HeaderConstants {
    public static final HeaderField CONTENT_TYPE_GRPC;
    public static final HeaderField METHOD_GET;
    public static final HeaderField METHOD_POST;
    public static final HeaderField SCHEME_HTTP;
    public static final HeaderField SCHEME_HTTPS;
    public static final HeaderField TE_TRAILERS;

    static {
        ByteString scheme = HeaderField.SCHEME;
        SCHEME_HTTPS = new HeaderField(scheme, "https");
        SCHEME_HTTP = new HeaderField(scheme, "http");
        ByteString method = HeaderField.METHOD;
        METHOD_POST = new HeaderField(method, "POST");
        METHOD_GET = new HeaderField(method, "GET");
        CONTENT_TYPE_GRPC = new HeaderField(ProductType.CONTENT_TYPE_KEY.name, "application/grpc");
        // HTTP/2 header names are lowercase, and TE may only carry "trailers". gRPC requests send
        // it together with CONTENT_TYPE_GRPC.
        TE_TRAILERS = new HeaderField("te", "trailers");
    }
}
