/*
 * Builds the two LiveData values that GradesViewModel2 holds lazily, choosing by mode. Mode 0
 * merges the application's notification state with the view model's sortLiveData through
 * PairFunction.nullIfTrue; any other mode maps the grade list through
 * EmptyCheckFunction.emptyListChecker. Each result is a MediatorLiveData given its first value
 * right away, so readers see a value before any source emits.
 */
package app.grades;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.SingleSourceObserver;
import app.sync.GradeListLiveData;
import app.util.AppUtils;

import hf.z_2;

import livedata.LiveDataUtils;

public final class GradesSupplier extends tf.j_2 implements sf.a_2
{
   public final int mode;
   public final GradesViewModel2 viewModel;

   public GradesSupplier(GradesViewModel2 viewModel, int mode) 
   {
	  super(0);
      this.mode = mode;
      this.viewModel = viewModel;
   }
   
   @Override
   public final Object b()
   {
	  // Both cases call createLiveData, which itself switches on mode.
	  switch (mode)
	  {
	  case 0: return this.createLiveData();
	  default: return this.createLiveData();
      }
   }
   
   public final LiveData createLiveData()
   {
	   final int mode = this.mode;
	   final GradesViewModel2 gradesViewModel2 = this.viewModel;
	   switch (mode)
	   {
		case 0:
		{   
	         final LiveData notifications = AppUtils.getApplication(gradesViewModel2).getNotificationState();
	         final LiveData sortLiveData = gradesViewModel2.sortLiveData;
	         final PairFunction f = PairFunction.nullIfTrue;
	         z_2.p(notifications, "s1");
	         z_2.p(sortLiveData, "s2");
	         final MediatorLiveData mediator = new MediatorLiveData();
	         // One observer is added to both sources, so a change in either recomputes the result
	         // from both current values.
	         final Combine2Observer o = new Combine2Observer(mediator, f, notifications, sortLiveData);
	         mediator.addSource(notifications, o);
	         mediator.addSource(sortLiveData, o);
	         final MutableLiveData u = LiveDataUtils.toMutable(mediator);
	         // Without this initial value, the result would stay unset until one source changed.
	         u.setValue(f.invoke(notifications.getValue(), sortLiveData.getValue()));
	         return u;
		}
	    default:
		{
	         final LiveData reports = (GradeListLiveData)AppUtils.getApplication(gradesViewModel2).gradeListLazy.getValue();
	         final EmptyCheckFunction f = EmptyCheckFunction.emptyListChecker;
	         z_2.p(reports, "s1");
	         final MediatorLiveData mediator = new MediatorLiveData();
	         // Every change to the grade list is passed through the checker into the mediator.
	         mediator.addSource(reports, new SingleSourceObserver(mediator, f, reports));
	         final MutableLiveData u = LiveDataUtils.toMutable(mediator);
	         u.setValue(f.invoke(reports.getValue()));
	         return u;
		}
	   }
   }
}
