/*
 * Builds the explanatory text under the holiday form from the edit mode, type, name and day count.
 * It returns null while viewing or when the name is empty. Otherwise it picks one of four
 * templates, fills in a pluralised day count and the name, and appends a fixed second paragraph
 * after a blank line.
 */
package app.holidays;

import app.core.SharedUtils;
import app.torlatix.models.HolidayType;
import app.ui.EditMode;
import util.AppUtils;

import com.valmevel.torlatix.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class HolidayDescriptionLambda extends Lambda implements Function4{
	
	public final AddHolidayViewModel viewModel ;
	
	public HolidayDescriptionLambda(AddHolidayViewModel viewModel) {
		// Arity 4 matches the Function4 invoke signature.
		super(4);
		this.viewModel = viewModel ;
	}
	
	@Override
	public Object invoke(
	  final Object state,
	  final Object type,
	  final Object name,
	  final Object duration)
	{
		EditMode mode = (EditMode) state ;
		HolidayType holidayType = (HolidayType) type ;
		String holidayName = (String) name ;
		Long days = (Long) duration ;
		
		String                 description = null;
		// isEmpty, not isBlank: a name of only spaces still produces text.
		if (mode != EditMode.VIEWING && holidayName != null && !holidayName.isEmpty()) {
			
			// ONCE with exactly 1 day selects the one-day once template; any other type with 3
			// days selects the annual many-days template; a null count falls to the many-days
			// variants.
			int resourceId = holidayType == HolidayType.ONCE ?
			                 (days == null || days != 1 ? R.string.text_holidayOnceMoreDaysDescription : R.string.text_holidayOnceOneDayDescription) :
			                 (days == null || days != 1 ? R.string.text_holidayAnnualMoreDaysDescription : R.string.text_holidayAnnualOneDayDescription) ;
			
			// days must be non-null here, since requireNonNull throws otherwise.
			String quantityText =
			  SharedUtils.getResourceHelper(AppUtils.getApplication(viewModel))
			    .getQuantityStringLong(R.plurals.text_dayCount, Objects.requireNonNull(days));
			
			String s1 = AppUtils.getApplication(viewModel).getString(resourceId, quantityText, holidayName) ;
			
			String s2 = AppUtils.getApplication(viewModel).getString(R.string.text_notAffectedDescription);
			
			// Both strings are joined with a blank line between them, e.g. "first\n\nsecond".
			description = String.format("%s\n\n%s", Arrays.copyOf(new Object[]{s1, s2}, 2));
		}
		
		return description ;
	}
	
}
