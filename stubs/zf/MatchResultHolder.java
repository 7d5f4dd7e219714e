// Stand-in: zf.MatchResultHolder is kotlin.text.MatcherMatchResult, the stdlib's MatchResult over a
// java.util.regex.Matcher (what Regex.find returns), inlined by the compiler and private to the
// stdlib, so it cannot be named from here. It keeps the matcher and the input, and its group
// values (groups) are made on first use, as in the stdlib.
package zf;

import java.util.regex.Matcher;

public final class MatchResultHolder {
    public final Matcher matcher;
    public final CharSequence input;
    public GroupCollection groups;

    public MatchResultHolder(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
