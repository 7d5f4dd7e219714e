/*
 * Five shared two-argument functions selected by kind. Kind 0 is a date label, 1 adds a duration
 * to a start date, and 2 filters holidays by title. Kind 3 suppresses an item while loading, and
 * any other kind reports the empty state. Each takes two nullable values and returns a derived
 * one.
 */
package app.holidays;

import ads.AdItem;
import app.torlatix.models.Holiday;
import app.torlatix.models.HolidayType;
import util.AppUtils;

import java.time.LocalDate;
import java.time.format.FormatStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class HolidayListFunction extends Lambda implements Function2 {
	
	public final int kind ;
	
	public final static HolidayListFunction dateLabel = new HolidayListFunction(0) ;
	public final static HolidayListFunction plusDaysOp = new HolidayListFunction(1) ;
	public final static HolidayListFunction titleFilter = new HolidayListFunction(2) ;
	public final static HolidayListFunction choose = new HolidayListFunction(3) ;
	public final static HolidayListFunction emptyCheck = new HolidayListFunction(4) ;


	
	public HolidayListFunction(int kind) {
		super(2) ;
		this.kind = kind ;
	}
	
	@Override
	public Object invoke(final Object o, final Object o2) {
		
		switch (kind) {
		case 0 :
			
			HolidayType type = (HolidayType) o ;
			LocalDate holidayDate = (LocalDate) o2 ;
			
			// Same rule as HolidayFieldLambda kind 0: a long date with year for ONCE, otherwise "d
			// MMMM"; a null date gives null.
			String dateText =
			  type == HolidayType.ONCE ?
			  (holidayDate != null ?  AppUtils.formatDateStyled(holidayDate, FormatStyle.LONG) : null) :
			  (holidayDate != null ? holidayDate.format(AddHolidayViewModel.dateFormat) : null) ;
		
			return dateText ;
		
		
		case 1 :

			LocalDate startDate = (LocalDate) o ;
			Long      duration  = (Long) o2 ;
			
			// A start on the 10th with duration 3 gives the 13th; when a start exists the duration
			// must be non-null.
			if (startDate != null)
				return startDate.plusDays(Objects.requireNonNull(duration)) ;
			
			return null;
		
			
		case 2 :
			
			List<Holiday> filteredHolidays = (List<Holiday>) o ;
			String searchText = (String) o2 ;
			Objects.requireNonNull(filteredHolidays) ;
			
			// With a null or blank search the input list itself is returned, not a copy.
			if (searchText == null || StringsKt.isBlank(searchText)) {
				return filteredHolidays ;
			}
			
			ArrayList<Holiday> matches = new ArrayList<>() ;
			for (Holiday holiday : filteredHolidays) {
				// The match ignores case, so "exam" keeps "Exam week".
				if (StringsKt.contains(holiday.title, searchText, true))
					matches.add(holiday) ;
			}
			return matches ;
		
		
		case 3 :
			
			Boolean loading = (Boolean) o ;
			AdItem item = (AdItem) o2 ;
			// Only Boolean.TRUE hides the item; null or false passes it through.
			return Objects.equals(loading, Boolean.TRUE) ? null : item ;
		
			
		default :
			
			List<Holiday> list2 = (List<Holiday>) o ;
			String        searchTitle = (String) o2 ;
			
			// True only when there are no holidays and no search text, so an empty search result
			// does not count as empty.
			return (list2 == null || list2.isEmpty()) && (searchTitle == null || StringsKt.isBlank(searchTitle)) ;
	}
}
}
