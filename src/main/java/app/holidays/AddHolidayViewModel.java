/*
 * Holds the add/edit holiday form as LiveData: the edit mode, name, type, start date and day
 * count, plus the holiday the form was loaded from. setHoliday copies a holiday's fields into the
 * four field LiveData, or resets them to defaults when given null. HolidayScreenAction's back
 * handling compares the LiveData against those same defaults to detect unsaved changes. A static
 * formatter renders day-and-month dates for non-one-off holidays.
 */
package app.holidays;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.ExamSourceType;
import app.data.StartModePreference;
import app.lambdas.DispatchTask;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import app.ui.EditMode;
import util.AppUtils;

import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;

import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.SharedUtils;

public final class AddHolidayViewModel extends AndroidViewModel {
	
	/**
	 * Starts in ADDING; HolidayScreenAction kind 2 restyles the screen whenever this changes.
	 */
	public final MutableLiveData editState = new MutableLiveData(EditMode.ADDING);
	
	/**
	 * The pattern "d MMMM" has no year, so the 5th of March renders as "5 March" in an English
	 * locale; used for repeating holidays.
	 */
	public final static DateTimeFormatter dateFormat ;
	static {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d MMMM") ;
		// The digit style is switched to the default locale's only when this API check passes;
		// otherwise the formatter's default decimal style stays.
		if (SharedUtils.isApiAtLeast24()) {
			formatter = formatter.withDecimalStyle(DecimalStyle.ofDefaultLocale()) ;
		}
		dateFormat = formatter ;
	}
	
	{
		// LazyKt.lazy defers building the value until lazyState is first read.
		lazyState = LazyKt.lazy(new DispatchTask(this, 9));
	}
	
	@Nullable
	public Holiday selectedHoliday ;
	
	/**
	 * When true, a back press with no changes leaves the screen; when false it only returns the
	 * form to VIEWING.
	 */
	public boolean finishOnBack = true ;

	public final Lazy   lazyState ;
	
	public final MutableLiveData nameLiveData ;
	
	public final MutableLiveData typeLiveData ;
	
	public final MutableLiveData dateLiveData ;
	
	public final MutableLiveData daysLiveData ;
	
	{
		nameLiveData = new MutableLiveData("");
		typeLiveData = new MutableLiveData(HolidayType.DEFAULT);
		dateLiveData = new MutableLiveData(null);
		// One day is the default, matching setHoliday's null fallback.
		daysLiveData = new MutableLiveData(1L);
	}

	public final StartModePreference repository = new StartModePreference(AppUtils.getApplication(this), ExamSourceType.HOLIDAYS) ;

	/**
	 * The defaults here ("", DEFAULT, no date, 1L) must stay in step with the modified check in
	 * HolidayScreenAction, or backing out of an untouched form would prompt to discard.
	 */
	public void setHoliday(@Nullable Holiday holiday) {
		
		selectedHoliday = holiday ;
		nameLiveData.setValue(Optional.ofNullable(holiday).map(h -> h.title).orElse(""));
		typeLiveData.setValue(Optional.ofNullable(holiday).map(h -> h.holidayType).orElse(HolidayType.DEFAULT));
		dateLiveData.setValue(Optional.ofNullable(holiday).map(h -> h.startDate).orElse(null));
		// The int duration is widened to a boxed Long, so 3 becomes 3L.
		daysLiveData.setValue(Optional.ofNullable(holiday).map(h -> (long) h.duration).orElse(1L));
	}

	public AddHolidayViewModel(@NonNull Application application) {
		super(application) ;
    }
}
