package common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.time.LocalTime;

import app.calendar.LessonEditViewModel;
import app.data.CacheStoreKt;
import app.widget.AppUtilsKt;
import app.widget.FontOption;
import app.widget.Theme;

/**
 * The app's shared helpers (app.util.AppUtils) under the name the class form, the providers and
 * the preference dialogs use, with the choice of a color theme and the class form's end time.
 */
public final class CommonUtils extends app.util.AppUtils {
    private CommonUtils() {
    }

    /**
     * Stores the picked color theme with its font (each as its position in its list, which
     * CacheStoreKt reads) and applies the theme to context; an activity shows it once it is
     * recreated.
     */
    public static void applyThemeAndFont(Context context, Theme theme, FontOption font) {
        CacheStoreKt.getDefaultPreferences(context).edit()
                .putString("key_general__app_theme", String.valueOf(theme.ordinal()))
                .putString("key_general__app_font", String.valueOf(font.ordinal()))
                .apply();
        context.setTheme(AppUtilsKt.getThemeStyleRes(theme));
    }

    /**
     * The end time of the class form: its start time plus its duration in minutes, null while no
     * start time is set.
     */
    public static LiveData<LocalTime> combineLiveDataKey(LessonEditViewModel viewModel) {
        MediatorLiveData<LocalTime> endTime = new MediatorLiveData<>();
        MutableLiveData<LocalTime> startTime = viewModel.startTime;
        MutableLiveData<Long> durationMinutes = viewModel.durationMinutes;
        Observer<Object> update = value -> {
            LocalTime start = startTime.getValue();
            Long minutes = durationMinutes.getValue();
            endTime.setValue(start != null ? start.plusMinutes(minutes != null ? minutes : 0L) : null);
        };
        endTime.addSource(startTime, update);
        endTime.addSource(durationMinutes, update);
        return endTime;
    }
}
