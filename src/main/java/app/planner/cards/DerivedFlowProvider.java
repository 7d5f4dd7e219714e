/*
 * Builds, per index, a LiveData stream for PurchaseViewModel. Each stream carries one of these:
 * the items of one kind on the selected date, the ad item, the mapped announcement data, a
 * purchase or semester match, or whether the day is empty. Most indexes join two sources in a
 * MediatorLiveData through a Combine2Observer and a DateFilter. They then seed the result by
 * applying the same filter to both sources' current values. Index 7 instead feeds nine of the view
 * model's own streams to EmptyStateCheck through combine9. invoke builds a fresh stream on every
 * call.
 */
package app.planner.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.LiveDataCombineKt;
import app.data.SingleSourceObserver;
import app.lambdas.ObserverLambda;
import app.util.AppUtils;
import app.util.LiveDataUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DerivedFlowProvider extends Lambda implements Function0 {
	// Chooses the stream: 0 to 10 have their own branch, and any other value builds the
	// startDateEquals stream.
	public final int index;
	// Supplies the selected date, the ad item, the settings and the other streams read below.
	public final PurchaseViewModel viewModel;

	public DerivedFlowProvider(PurchaseViewModel viewModel, int index) {
		super(0);

		this.index = index;
		this.viewModel = viewModel;
	}

	// Every branch calls LiveData.setValue directly, which Android allows only on the main thread.
	public final LiveData createLiveData() {
		final PurchaseViewModel viewModel = this.viewModel;

		switch (index) {
			case 0: {
				// Combines premium status with the ad item; selectedOnly turns a TRUE premium
				// status value into null.
				LiveData premiumStatus = AppUtils.getApplication(viewModel).getPremiumStatus();
				LiveData adItem = viewModel.adItem;
				DateFilter filter = DateFilter.selectedOnly;

				MediatorLiveData mediator = new MediatorLiveData();
				// Sources are passed in the same order as in the seed call below, which is the
				// order the filter's invoke casts them in.
				Combine2Observer observer = new Combine2Observer(mediator, filter, premiumStatus, adItem);
				mediator.addSource(premiumStatus, observer);
				mediator.addSource(adItem, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				// Seeds the result from the current values straight away; otherwise observers
				// would see no value until a source changed.
				result.setValue(filter.invoke(premiumStatus.getValue(), adItem.getValue()));
				return result;
			}
			case 1: {
				// Single source: the announcement stream's values pass through ObserverLambda 7,
				// built on this view model, both on change and for the seed value.
				LiveData syncState = (LiveData) AppUtils.getApplication(viewModel).announcementData.getValue();
				ObserverLambda mapper = new ObserverLambda(viewModel, 7);

				MediatorLiveData mediator = new MediatorLiveData();
				mediator.addSource(syncState, new SingleSourceObserver(mediator, mapper, syncState));
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(mapper.invoke(syncState.getValue()));
				return result;
			}
			case 2: {
				// Assignments due on the selected date, through byEventDate, which compares
				// dueDate.
				LiveData assignments = (LiveData) AppUtils.getApplication(viewModel).assignments.getValue();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byEventDate;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, assignments, selectedDateData);
				mediator.addSource(assignments, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(assignments.getValue(), selectedDateData.getValue()));
				return result;
			}
			case 3: {
				// Events on the selected date, sorted by the byDueDate filter.
				LiveData events = AppUtils.getApplication(viewModel).getEvents();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byDueDate;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, events, selectedDateData);
				mediator.addSource(events, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(events.getValue(), selectedDateData.getValue()));
				return result;
			}
			case 4: {
				// Exams on the selected date, sorted by the byStartDate filter.
				LiveData exams = (LiveData) AppUtils.getApplication(viewModel).exams.getValue();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byStartDate;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, exams, selectedDateData);
				mediator.addSource(exams, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(exams.getValue(), selectedDateData.getValue()));
				return result;
			}
			case 5: {
				// Holidays that contain the selected date, through byOccursOn.
				LiveData holidays = (LiveData) AppUtils.getApplication(viewModel).holidays.getValue();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byOccursOn;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, holidays, selectedDateData);
				mediator.addSource(holidays, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(holidays.getValue(), selectedDateData.getValue()));
				return result;
			}
			case 6: {
				// Task2 items dated on the selected day, through byReminderDate.
				LiveData tasks = (LiveData) AppUtils.getApplication(viewModel).tasks.getValue();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byReminderDate;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, tasks, selectedDateData);
				mediator.addSource(tasks, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(tasks.getValue(), selectedDateData.getValue()));
				return result;
			}
			// The nine streams must stay in the order of EmptyStateCheck's parameters, because
			// that function casts each position to a fixed type.
			case 7: {
				// True while the selected day has nothing to show.
				return LiveDataCombineKt.combine9(
						(LiveData) viewModel.statusItem.getValue(),
						(LiveData) viewModel.purchaseOnDate.getValue(),
						(LiveData) viewModel.semesterEndsOnDate.getValue(),
						(LiveData) viewModel.semesterStartsOnDate.getValue(),
						(LiveData) viewModel.holidays.getValue(),
						(LiveData) viewModel.assignments.getValue(),
						(LiveData) viewModel.events.getValue(),
						(LiveData) viewModel.exams.getValue(),
						(LiveData) viewModel.tasks.getValue(),
						EmptyStateCheck.instance);
			}
			case 8: {
				// The selected date goes first and the settings value second, matching byWeekday,
				// which reads them as a LocalDate and a DayOfWeek.
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byWeekday;
				LiveData settings = viewModel.settings;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, selectedDateData, settings);
				mediator.addSource(selectedDateData, observer);
				mediator.addSource(settings, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(selectedDateData.getValue(), settings.getValue()));
				return result;
			}
			case 9: {
				// Yields the purchase only while it is available and expires on the selected date;
				// otherwise the value is null.
				LiveData purchase = (LiveData) AppUtils.getApplication(viewModel).purchase.getValue();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.byLiveEvent;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, purchase, selectedDateData);
				mediator.addSource(purchase, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(purchase.getValue(), selectedDateData.getValue()));
				return result;
			}
			case 10: {
				// The value of getTodayLiveData goes first, as the Semester that endDateEquals
				// reads, and the result is a Boolean stream.
				LiveData today = viewModel.getTodayLiveData();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.endDateEquals;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, today, selectedDateData);
				mediator.addSource(today, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(today.getValue(), selectedDateData.getValue()));
				return result;
			}
			default: {
				// Same shape as index 10 but comparing startDate; reached for index 11 and any
				// other unlisted index.
				LiveData today = viewModel.getTodayLiveData();
				LiveData selectedDateData = viewModel.getSelectedDateData();
				DateFilter filter = DateFilter.startDateEquals;

				MediatorLiveData mediator = new MediatorLiveData();
				Combine2Observer observer = new Combine2Observer(mediator, filter, today, selectedDateData);
				mediator.addSource(today, observer);
				mediator.addSource(selectedDateData, observer);
				MutableLiveData result = LiveDataUtils.asMutable(mediator);

				result.setValue(filter.invoke(today.getValue(), selectedDateData.getValue()));
				return result;
			}
		}
	}

	// Nothing is cached in this object, so each call returns a separate stream with its own
	// sources.
	@Override
	public final Object invoke() {
		return createLiveData();
	}
}
