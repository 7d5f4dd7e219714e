package com.google.protobuf;

/**
 * Stand-in for protobuf's Timestamp message under the minified name the app's code uses:
 * seconds and nanos, set through {@code C} and {@code D} on a builder from {@code H()}.
 */
public final class f2_2 extends i0_2 {
    private static final f2_2 DEFAULT_INSTANCE = new f2_2();
    private static volatile p1_2 PARSER;

    private long seconds_;
    private int nanos_;

    static {
        i0_2.z(f2_2.class, DEFAULT_INSTANCE);
    }

    public static g0_2 H() {
        return DEFAULT_INSTANCE.o();
    }

    public static void C(f2_2 message, long seconds) {
        message.seconds_ = seconds;
    }

    public static void D(f2_2 message, int nanos) {
        message.nanos_ = nanos;
    }

    public long getSeconds() {
        return seconds_;
    }

    public int getNanos() {
        return nanos_;
    }

    @Override
    public Object p(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                // The generated Timestamp message supplies an encoded field schema here; this stub
                // passes an empty string.
                return new t1_2(DEFAULT_INSTANCE, "", new Object[]{"seconds_", "nanos_"});
            case 4:
                return new f2_2();
            case 5:
                return new g0_2(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (f2_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new h0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
