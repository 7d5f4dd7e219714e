/*
 * Acts as a one-argument Kotlin function that the subject screen calls with an observed value,
 * writing that value into the screen's binding in the way set by the action code fixed at
 * construction. With action 0 the value is a SubjectColor: its color resource is resolved through
 * the resource helper and applied as a color filter on row5. With any other action the value is a
 * string shown in row3, which is enabled and highlighted only when AppUtils accepts it.
 */
package app.grades.ui;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import app.data.ResourceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.torlatix.models.SubjectColor;

import app.util.AppUtils;

public final class SubjectHeaderUpdater extends Lambda implements Function1 {
   // 0 tints the subject row with the subject color, other values show the subject's link
   public final int action;
   public final ViewSubjectActivity activity;
   public final ResourceHelper colorResolver;

   public SubjectHeaderUpdater(ViewSubjectActivity activity, ResourceHelper colorResolver, int action) {
      // Arity one matches Function1's single argument.
      super(1);
      this.action = action;
      this.activity = activity;
      this.colorResolver = colorResolver;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int action = this.action;
      ResourceHelper colorResolver = this.colorResolver;
      ViewSubjectActivity activity = this.activity;
      switch (action) {
         case 0: {
            SubjectColor subjectColor = (SubjectColor) value;
            // A null color clears any earlier tint, so a removed color does not leave the previous
            // one showing.
            if (subjectColor == null) {
               activity.binding.row5.clearDrawableColorFilter();
            } else {
               int color = colorResolver.getThemeColor(subjectColor.colorRes);
               activity.binding.row5.setColorFilter(color);
            }
            return unit;
         }
         default: {
            String text = (String) value;
            // This one check both enables row3 and picks between highlighted and plain text, so an
            // invalid string is still displayed but the row is disabled.
            boolean valid = AppUtils.isValid(text);
            activity.binding.row3.setEnabled(valid);
            if (valid) {
               int color = colorResolver.getThemeColor(R.attr.colorPrimary);
               // The same string is passed as both the text and the match, colored with the
               // theme's primary color.
               CharSequence highlighted = AppUtils.highlightMatches(color, text, text);
               activity.binding.row3.setText(highlighted);
            } else {
               activity.binding.row3.setText(text);
            }
            return unit;
         }
      }
   }
}
