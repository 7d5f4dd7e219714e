/*
 * Two shared Function4 instances selected by kind. Kind 0 (labelFormatter) renders the duration
 * row's text from start date, day count, start mode and type. Any other kind (validator) reads its
 * four arguments as edit mode, name, start date and days, and reports whether the form is valid.
 * The parameter names follow kind 0's meaning.
 */
package app.holidays;

import app.data.DurationMode;
import app.data.DurationUnit;
import app.torlatix.models.HolidayType;
import app.ui.EditMode;
import util.AppUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.FormatStyle;

import java.util.Objects;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class HolidayFieldLambda extends Lambda implements Function4 {
	
	public final int kind ;
	
	public final static HolidayFieldLambda labelFormatter = new HolidayFieldLambda(0) ;
	public final static HolidayFieldLambda validator = new HolidayFieldLambda(1) ;
	
	public HolidayFieldLambda(int kind) {
		super(4) ;
		this.kind = kind ;
	}
	
	@Override
	public Object invoke(final Object date, final Object duration, final Object mode, final Object type) {
		
		// The default label comes first, but kind 0 still routes to case 0; any other kind
		// validates.
		switch (kind) {
		
		default :
			
			EditMode editState = (EditMode) date ;
			String name = (String) duration ;
			LocalDate startDate = (LocalDate) mode ;
			Long days = (Long) type ;
		
			// VIEWING is always valid. Otherwise the form needs a non-blank name, a date and more
			// than zero days: "Trip" with a date and 0 days gives false. A null day count throws
			// once the earlier checks pass.
			return
			  editState == EditMode.VIEWING ||
				(name != null &&
				 !StringsKt.isBlank(name) &&
				 startDate != null &&
				 Objects.requireNonNull(days) > 0) ;
		
		case 0:
			
			LocalDate startDate1 = (LocalDate) date ;
			Long durationInDays = (Long) duration ;
			DurationMode startMode = (DurationMode) mode ;
			HolidayType holidayType = (HolidayType) type ;
			
			
			
			// In START_DURATION mode the row shows a length: 3 becomes Duration.ofDays(3),
			// formatted in days; a null count gives "".
			if (startMode == DurationMode.START_DURATION) {
				String res1 = durationInDays != null ? AppUtils.formatDuration(Duration.ofDays(durationInDays), DurationUnit.DAYS) : null ;
				return res1 != null ? res1 : "" ;
			}
			
			// In other modes the row shows a date: a long localized date with year for ONCE, or "d
			// MMMM" otherwise. A missing date yields null here rather than "".
			String res2 =
				holidayType == HolidayType.ONCE ?
				(startDate1 != null ? AppUtils.formatDateStyled(startDate1, FormatStyle.LONG) : null) :
				(startDate1 != null ? startDate1.format(AddHolidayViewModel.dateFormat) : null) ;
		
			return res2 ;
			
	}
	}
	
}
