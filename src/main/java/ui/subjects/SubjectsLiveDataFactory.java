package ui.subjects;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.data.Combine2Observer;
import app.torlatix.models.Subject;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one derived LiveData for SubjectsViewModel, chosen by kind: 0 the subjects matching the
 * query, 1 the ad to show, any other value the empty-state flag. Each result is seeded from its
 * sources' current values, so a reader such as onCreateView gets a value before any source emits.
 */
public final class SubjectsLiveDataFactory extends Lambda implements Function0 {
    public final int kind;
    public final SubjectsViewModel viewModel;

    public SubjectsLiveDataFactory(SubjectsViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        SubjectsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                return combine(AppUtils.getApplication(viewModel).getAnnouncementStore(), viewModel.searchQuery, new Rule(0));
            case 1:
                // Premium users see no ad.
                return combine(AppUtils.getApplication(viewModel).getNotificationState(), viewModel.adLiveData, new Rule(1));
            default:
                return combine((LiveData) viewModel.subjectsLive.getValue(), viewModel.searchQuery, new Rule(2));
        }
    }

    private static MediatorLiveData combine(LiveData first, LiveData second, Function2 rule) {
        MediatorLiveData result = new MediatorLiveData();
        Combine2Observer observer = new Combine2Observer(result, rule, first, second);
        result.addSource(first, observer);
        result.addSource(second, observer);
        result.setValue(rule.invoke(first.getValue(), second.getValue()));
        return result;
    }

    /** The two-argument rules of the three results, by kind. */
    private static final class Rule extends Lambda implements Function2 {
        private final int kind;

        Rule(int kind) {
            super(2);
            this.kind = kind;
        }

        @Override
        public Object invoke(Object first, Object second) {
            switch (kind) {
                case 0: {
                    // Subjects whose title holds the query, ignoring case; all of them for a blank
                    // query. A store that has not loaded yet counts as no subjects.
                    List subjects = first == null ? new ArrayList() : (List) first;
                    String query = second == null ? "" : ((String) second).trim().toLowerCase(Locale.ROOT);
                    if (query.isEmpty()) {
                        return subjects;
                    }
                    ArrayList matches = new ArrayList();
                    for (Object item : subjects) {
                        Subject subject = (Subject) item;
                        if (subject.title != null && subject.title.toLowerCase(Locale.ROOT).contains(query)) {
                            matches.add(subject);
                        }
                    }
                    return matches;
                }
                case 1:
                    // Only an explicit TRUE hides the ad.
                    return Boolean.TRUE.equals(first) ? null : second;
                default: {
                    List subjects = (List) first;
                    String query = (String) second;
                    return (subjects == null || subjects.isEmpty()) && (query == null || query.trim().isEmpty());
                }
            }
        }
    }
}
