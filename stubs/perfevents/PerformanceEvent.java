package perfevents;

import com.google.protobuf.h0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.p1_2;
import com.google.protobuf.t1_2;

/**
 * Part of the Performance Monitoring stand-in, under the readable name the app's code uses: one
 * performance metric message (its trace name and duration).
 */
public final class PerformanceEvent extends i0_2 {
    private static final PerformanceEvent DEFAULT_INSTANCE = new PerformanceEvent();
    private static volatile p1_2 PARSER;

    private String name_ = "";
    private long durationUs_;

    static {
        i0_2.z(PerformanceEvent.class, DEFAULT_INSTANCE);
    }

    public static void setName(PerformanceEvent event, String name) {
        event.name_ = name;
    }

    public static void setDurationUs(PerformanceEvent event, long durationUs) {
        event.durationUs_ = durationUs;
    }

    public String getName() {
        return name_;
    }

    public long getDurationUs() {
        return durationUs_;
    }

    @Override
    public Object p(int operation) {
        switch (operation) {
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                // The message info here carries an empty info string and only the field names,
                // unlike generated protobuf-lite code, which encodes each field's number and type
                // in that string.
                return new t1_2(DEFAULT_INSTANCE, "", new Object[]{"name_", "durationUs_"});
            case 4:
                return new PerformanceEvent();
            case 5:
                return new TraceEventSource(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                p1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PerformanceEvent.class) {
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
