package hosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import app.location.proto.LatLng;

import com.google.protobuf.f2_2;
import com.google.protobuf.g0_2;

import org.junit.Test;

/** The protobuf-lite stand-in: builders, copy-on-write after build, the Timestamp message. */
public class ProtobufStandInTest {

    @Test
    public void builderKeepsBuiltMessagesUnchanged() {
        g0_2 builder = LatLng.newBuilder();
        builder.j();
        LatLng.setLatitude((LatLng) builder.b, 48.2);
        builder.j();
        LatLng.setLongitude((LatLng) builder.b, 16.4);
        LatLng first = (LatLng) builder.h();
        builder.j();
        LatLng.setLatitude((LatLng) builder.b, 1.0);
        LatLng second = (LatLng) builder.h();
        assertNotSame(first, second);
        assertEquals(48.2, first.getLatitude(), 0.0);
        assertEquals(1.0, second.getLatitude(), 0.0);
        assertEquals(16.4, second.getLongitude(), 0.0);
    }

    @Test
    public void timestampMessage() {
        g0_2 builder = f2_2.H();
        builder.j();
        f2_2.C((f2_2) builder.b, 1700000000L);
        builder.j();
        f2_2.D((f2_2) builder.b, 123000);
        f2_2 timestamp = (f2_2) builder.h();
        assertEquals(1700000000L, timestamp.getSeconds());
        assertEquals(123000, timestamp.getNanos());
    }
}
