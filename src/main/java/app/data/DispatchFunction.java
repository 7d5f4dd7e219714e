/*
 * A single-argument function whose behaviour is chosen by id. With id 0 it takes a JsonBuilder,
 * only reads its class, and returns Unit. Any other id, including MATCH_RANGE's 1, takes a
 * MatchResult and returns its range.
 */
package app.data;

import java.util.regex.Matcher;

public final class DispatchFunction extends tf.j_2 implements sf.l_2 {
    public static final DispatchFunction MATCH_RANGE = new DispatchFunction(1);

    public final int id;

    public DispatchFunction(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is tested explicitly, so every other id ends up in the MatchResult branch, and
        // the argument must then be a MatchResult.
        switch (id) {
            case 0:
                kotlinx.serialization.json.JsonBuilder builder = (kotlinx.serialization.json.JsonBuilder) obj;
                hf.z_2.p(builder, "$this$Json");
                builder.getClass();
                builder.getClass();
                builder.getClass();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) obj;

                hf.z_2.p(match, "it");
                return match.getRange();
        }
    }
}
