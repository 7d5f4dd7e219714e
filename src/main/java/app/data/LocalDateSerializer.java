package app.data;

import java.time.LocalDate;
import ng.t0_2;

public final class LocalDateSerializer implements kg.b_2 {
    public static final LocalDateSerializer instance = new LocalDateSerializer();
    /** The same instance under the name the models use. */
    public static final LocalDateSerializer INSTANCE = instance;
    public static final t0_2 descriptor =
            hf.z_2.d("LocalDate", lg.d_2.g);

    @Override
    public lg.f_2 e() {
        return descriptor;
    }

    // A date is written as its day count since the epoch.
    @Override
    public void a(mg.d_2 encoder, Object value) {
        LocalDate date = (LocalDate) value;
        encoder.n(date.toEpochDay());
    }

    @Override
    public Object d(mg.c_2 decoder) {
        // This reverses the day count written by a, so the same count returns the same date; dates
        // before the epoch use negative counts.
        return LocalDate.ofEpochDay(decoder.c());
    }
}
