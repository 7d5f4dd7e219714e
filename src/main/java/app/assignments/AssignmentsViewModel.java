package app.assignments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.torlatix.models.Assignment;
import app.util.AppUtils;
import app.widget.SettingsPreference;
import b6.g_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * State of the assignment list that outlives the fragment's view: the completion filter, the
 * search (query, expanded, focused), the ad and its loader, and the lists derived from them.
 */
public final class AssignmentsViewModel extends AndroidViewModel {
    /** The first day of the week the due-date groups are built around. */
    public final SettingsPreference weekSettings;
    /** null shows all assignments, FALSE only uncompleted ones, TRUE only completed ones. */
    public final MutableLiveData filterState = new MutableLiveData(null);
    public final MutableLiveData searchQuery = new MutableLiveData("");
    public boolean searchExpanded;
    public boolean searchFocused;
    /** The loaded native ad, set by the ad listener; destroyed when replaced or cleared. */
    public final MutableLiveData adLiveData = new MutableLiveData(null);
    public m5.f_2 adLoader;
    /** The assignments that pass the filter and the query, by due date. */
    public final Lazy assignmentsLazy;
    /** The ad to show: none for premium users. */
    public final Lazy adItemLazy;
    /** True when there is nothing to show and no search is typed. */
    public final Lazy emptyStateLazy;

    public AssignmentsViewModel(Application application) {
        super(application);
        this.weekSettings = new SettingsPreference(AppUtils.getApplication(this), 1);
        this.assignmentsLazy = LazyKt.lazy(this::createAssignments);
        this.adItemLazy = LazyKt.lazy(() -> combine(AppUtils.getApplication(this).getPremiumState(), adLiveData,
                CombinedCondition.NULL_UNLESS_FALSE));
        this.emptyStateLazy = LazyKt.lazy(() -> combine((LiveData) assignmentsLazy.getValue(), searchQuery,
                CombinedCondition.HAS_CONTENT));
    }

    private LiveData createAssignments() {
        LiveData all = (LiveData) AppUtils.getApplication(this).assignments.getValue();
        MediatorLiveData result = new MediatorLiveData();
        androidx.lifecycle.Observer update = ignored -> result.setValue(filter(
                (List<Assignment>) all.getValue(), (Boolean) filterState.getValue(), (String) searchQuery.getValue()));
        result.addSource(all, update);
        result.addSource(filterState, update);
        result.addSource(searchQuery, update);
        // Seeded at once so the list has a value before any source emits.
        update.onChanged(null);
        return result;
    }

    /**
     * Keeps the assignments whose completion equals the filter (all when it is null) and whose
     * title, description or subject contains the query, ignoring case; sorted by due date.
     */
    public static List<Assignment> filter(List<Assignment> assignments, Boolean completed, String query) {
        List<Assignment> result = new ArrayList<>();
        if (assignments == null) {
            return result;
        }
        boolean searching = query != null && !StringsKt.isBlank(query);
        for (Assignment assignment : assignments) {
            if (completed != null && assignment.isCompleted != completed) {
                continue;
            }
            if (searching && !StringsKt.contains(assignment.title, query, true)
                    && !StringsKt.contains(assignment.description, query, true)
                    && !(assignment.subject != null && StringsKt.contains(assignment.subject.title, query, true))) {
                continue;
            }
            result.add(assignment);
        }
        result.sort(Comparator.comparing((Assignment a) -> a.dueDate, Comparator.nullsLast(Comparator.naturalOrder())));
        return result;
    }

    /** A LiveData of combiner over the current values of both sources, recomputed when either changes. */
    private static MediatorLiveData combine(LiveData first, LiveData second, kotlin.jvm.functions.Function2 combiner) {
        MediatorLiveData result = new MediatorLiveData();
        androidx.lifecycle.Observer update = ignored -> result.setValue(combiner.invoke(first.getValue(), second.getValue()));
        result.addSource(first, update);
        result.addSource(second, update);
        update.onChanged(null);
        return result;
    }

    @Override
    public final void onCleared() {
        // The held ad is destroyed and the value cleared, so the ad is not kept past the view model.
        g_2 ad = (g_2) adLiveData.getValue();
        if (ad != null) {
            ad.destroy();
        }
        adLiveData.setValue(null);
    }
}
