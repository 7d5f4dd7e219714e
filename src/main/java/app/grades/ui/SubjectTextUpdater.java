/*
 * Acts as a one-argument Kotlin function that pushes an observed value into the subject screen's
 * binding. The action code chosen at construction decides how the value is cast and which views
 * change. Actions 0, 1, 3, 5 and 7, and any code without its own case, treat the value as a string
 * and route it through setBindingText. Action 2 fills three recent-grade slots from a grade list,
 * action 4 shows an instructor's name, and action 6 sets the spinner's progress from a BigDecimal.
 */
package app.grades.ui;

import android.view.View;

import com.valmevel.torlatix.ui.subjects.more.ViewSubjectActivity;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.torlatix.models.Grade;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Instructor;

public final class SubjectTextUpdater extends Lambda implements Function1 {
   // selects which part of the subject screen this observer updates
   public final int action;
   public final ViewSubjectActivity activity;

   public SubjectTextUpdater(ViewSubjectActivity activity, int action) {
      super(1);
      this.action = action;
      this.activity = activity;
   }

   /**
    * Repeats the action switch to choose the target view for string values, and any code without a
    * case writes to label3. Case 7 writes the same text into two labels.
    */
   public final void setBindingText(String text) {
      int action = this.action;
      ViewSubjectActivity activity = this.activity;
      switch (action) {
         case 0:
            activity.binding.label1.setText(text);
            return;
         case 1:
            activity.binding.label5.setText(text);
            return;
         case 3:
            activity.binding.row5.setText(text);
            return;
         case 5:
            activity.binding.row1.setText(text);
            return;
         case 7:
            activity.binding.label6.setText(text);
            activity.binding.label2.setText(text);
            return;
         default:
            activity.binding.label3.setText(text);
            return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      int action = this.action;
      ViewSubjectActivity activity = this.activity;
      switch (action) {
         // All string cases delegate to setBindingText, so a new string target needs a case there
         // and not just here.
         case 0:
            this.setBindingText((String) value);
            return unit;
         case 1:
            this.setBindingText((String) value);
            return unit;
         case 2: {
            List grades = (List) value;
            View emptyState = activity.binding.label4;
            // label4 and row4 are shown in turn: an empty list shows label4 and hides row4, and a
            // non-empty list does the reverse.
            emptyState.setVisibility(grades.isEmpty() ? View.VISIBLE : View.GONE);
            View showAllRow = activity.binding.row4;
            showAllRow.setVisibility(!grades.isEmpty() ? View.VISIBLE : View.GONE);

            // getOrNull returns null past the end of the list. With two grades, slots 1 and 2 are
            // shown and slot 3 is hidden and given a null grade. With five grades, only the first
            // three appear.
            Grade firstGrade = (Grade) CollectionsKt.getOrNull(grades, 0);
            View firstGradeView = activity.binding.recentGrade1;
            firstGradeView.setVisibility(firstGrade != null ? View.VISIBLE : View.GONE);
            activity.binding.recentGrade1.setGrade(firstGrade);
            // The grading system is the view model's value at the time of the call and is read
            // again before each slot.
            GradingSystem gradingSystem = (GradingSystem) activity.getViewModel().getGradingSystem().getValue();
            activity.binding.recentGrade1.setGradingSystem(gradingSystem);

            Grade secondGrade = (Grade) CollectionsKt.getOrNull(grades, 1);
            View secondGradeView = activity.binding.recentGrade2;
            secondGradeView.setVisibility(secondGrade != null ? View.VISIBLE : View.GONE);
            activity.binding.recentGrade2.setGrade(secondGrade);
            gradingSystem = (GradingSystem) activity.getViewModel().getGradingSystem().getValue();
            activity.binding.recentGrade2.setGradingSystem(gradingSystem);

            Grade thirdGrade = (Grade) CollectionsKt.getOrNull(grades, 2);
            View thirdGradeView = activity.binding.recentGrade3;
            thirdGradeView.setVisibility(thirdGrade == null ? View.GONE : View.VISIBLE);
            activity.binding.recentGrade3.setGrade(thirdGrade);
            gradingSystem = (GradingSystem) activity.getViewModel().getGradingSystem().getValue();
            activity.binding.recentGrade3.setGradingSystem(gradingSystem);
            return unit;
         }
         case 3:
            this.setBindingText((String) value);
            return unit;
         case 4: {
            Instructor instructor = (Instructor) value;
            // A null instructor disables row2 and shows an empty string, never null.
            activity.binding.row2.setEnabled(instructor != null);
            String name = null;
            if (instructor != null) {
               name = instructor.name;
            }
            activity.binding.row2.setText(name == null ? "" : name);
            return unit;
         }
         case 5:
            this.setBindingText((String) value);
            return unit;
         case 6: {
            BigDecimal progress = (BigDecimal) value;
            // intValue drops the fraction, so 72.9 becomes 72, and a null value would throw here.
            activity.binding.spinner.setProgress(progress.intValue());
            return unit;
         }
         case 7:
            this.setBindingText((String) value);
            return unit;
         // Codes without their own case, negative ones included, are treated as strings.
         default:
            this.setBindingText((String) value);
            return unit;
      }
   }
}
