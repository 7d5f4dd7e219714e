package app.tasks.bind;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import b6.g_2;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of the task list that outlives the fragment's view: the completion filter, the search
 * (query, expanded, focused), the ad and its loader, and the lists derived from them.
 */
public final class TasksViewModel extends AndroidViewModel {
    /** null shows all tasks, FALSE only uncompleted ones, TRUE only completed ones. */
    public final MutableLiveData completedFilter = new MutableLiveData(null);
    public final MutableLiveData searchQuery = new MutableLiveData("");
    public boolean isSearchExpanded;
    public boolean isSearchFocused;
    /** The loaded native ad, set by the ad listener; destroyed when replaced or cleared. */
    public final MutableLiveData nativeAd = new MutableLiveData(null);
    public m5.f_2 adLoader;
    /** The tasks that pass the filter and the query (TaskFilter). */
    public final Lazy tasksToShow;
    /** The ad to show: none for premium users. */
    public final Lazy adToShow;
    /** True when there is nothing to show and no search is typed. */
    public final Lazy showEmptyState;

    public TasksViewModel(Application application) {
        super(application);
        this.tasksToShow = LazyKt.lazy(this::createTasksToShow);
        this.adToShow = LazyKt.lazy(() -> combine(AppUtils.getApplication(this).getPremiumState(), nativeAd,
                TaskFieldValidator.nullUnlessFalse));
        this.showEmptyState = LazyKt.lazy(() -> combine((LiveData) tasksToShow.getValue(), searchQuery,
                TaskFieldValidator.listValidator));
    }

    private LiveData createTasksToShow() {
        LiveData tasks = (LiveData) AppUtils.getApplication(this).tasks.getValue();
        MediatorLiveData result = new MediatorLiveData();
        androidx.lifecycle.Observer update = ignored -> {
            Object all = tasks.getValue();
            // Until the tasks are loaded there is nothing to filter.
            result.setValue(TaskFilter.INSTANCE.e(all != null ? all : java.util.Collections.emptyList(),
                    completedFilter.getValue(), searchQuery.getValue()));
        };
        result.addSource(tasks, update);
        result.addSource(completedFilter, update);
        result.addSource(searchQuery, update);
        // Seeded at once so the list has a value before any source emits.
        update.onChanged(null);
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
        g_2 ad = (g_2) nativeAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
        nativeAd.setValue(null);
    }
}
