package app.data;

import java.util.regex.Matcher;

public final class DispatchFunction extends tf.j_2 implements sf.l_2 {
    /**
     * Only id 1 has a shared instance. It maps a regex match using its start and end offsets.
     */
    public static final DispatchFunction MATCH_RANGE = new DispatchFunction(1);

    public final int id;

    public DispatchFunction(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id other than 0 takes the match branch.
        switch (id) {
            case 0:
                og.g_2 builder = (og.g_2) obj;
                hf.z_2.p(builder, "$this$Json");
                builder.getClass();
                builder.getClass();
                builder.getClass();
                return gf.v_2.a;
            default:
                zf.f_2 match = (zf.f_2) obj;

                hf.z_2.p(match, "it");
                Matcher matcher = match.a;
                return hf.z_2.S(matcher.start(), matcher.end());
        }
    }
}
