// Stand-in: zf.GroupCollection is the groupValues list of kotlin.text.MatcherMatchResult (private
// to the stdlib): index 0 is the whole match, then each capturing group, "" for a group that took
// no part in the match.
package zf;

import java.util.AbstractList;

public final class GroupCollection extends AbstractList<String> {
    private final MatchResultHolder match;

    public GroupCollection(MatchResultHolder match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }
}
