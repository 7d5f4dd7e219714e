/*
 * Replaces a regex match with the matched integer minus a fixed offset, chosen by the replace
 * field. Two shared instances cover the two offsets.
 */
package app.torlatix.models;

public final class EraYearReplacer extends tf.j_2 implements sf.l_2 {
    public static final EraYearReplacer subtract1776;
    public static final EraYearReplacer subtract1632;
    public final int replace;

    static {
        EraYearReplacer replacer = new EraYearReplacer(0);
        subtract1776 = replacer;
        subtract1632 = new EraYearReplacer(1);
    }

    /**
     * The argument only selects the offset; the superclass always gets 1.
     */
    public EraYearReplacer(int replace2) {
        super(1);
        this.replace = replace2;
    }

    public final String replace(kotlin.text.MatchResult match) {
        // Case 0 subtracts 1776, and any other value subtracts 1632. For a match of "2024" the
        // results are "248" and "392". Text that Integer.parseInt cannot read, such as a sign-less
        // empty match, throws NumberFormatException.
        switch (this.replace) {
            case 0:
                hf.z_2.p(match, "match");
                String group = match.getValue();
                hf.z_2.o(group, "group(...)");
                return String.valueOf(Integer.parseInt(group) - 1776);
            default:
                hf.z_2.p(match, "match");
                String group2 = match.getValue();
                hf.z_2.o(group2, "group(...)");
                return String.valueOf(Integer.parseInt(group2) - 1632);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts the argument to MatchResult, so any other type throws ClassCastException; both
        // branches lead to replace.
        switch (this.replace) {
            case 0:
                return replace((kotlin.text.MatchResult) obj);
            default:
                return replace((kotlin.text.MatchResult) obj);
        }
    }
}
