/*
 * Builds the LiveData behind the view model's two lazy fields. Kind 0 combines mode and
 * selectedDate through viewingOrDated. Any other kind maps the application's flag setting through
 * flagsForInputType. Each result is a distinct-until-changed stream over a MediatorLiveData,
 * seeded at once with the function applied to the current values, so an observer gets a value
 * before any source emits.
 */
package attendance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Combine2Observer;
import app.data.SingleSourceObserver;
import app.livedata.LiveDataUtils;
import app.ui.EditMode;
import app.util.AppUtils;

import java.time.LocalDate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttendanceLiveDataBuilder extends Lambda implements Function0 {
	public final int kind;
	public final AddAttendanceViewModel2 viewModel;

	public AttendanceLiveDataBuilder(AddAttendanceViewModel2 viewModel, int kind) {
		super(0);
		this.kind = kind;
		this.viewModel = viewModel;
	}

	public final LiveData buildLiveData() {
		int kind = this.kind;
		AddAttendanceViewModel2 viewModel = this.viewModel;

		switch (kind) {
			case 0: {
				MutableLiveData<EditMode> value1 =
					viewModel.mode;
				MutableLiveData<LocalDate> value2 =
					viewModel.selectedDate;
				AttendancePredicates function = AttendancePredicates.viewingOrDated;

				MediatorLiveData<Object> mediator = new MediatorLiveData<>();
				Combine2Observer observer = new Combine2Observer(mediator, function, value1, value2);
				mediator.addSource(value1, observer);
				mediator.addSource(value2, observer);

				MutableLiveData<Object> result = LiveDataUtils.distinctUntilChanged(mediator);

				// The seed is computed from the values held at build time. For example, mode
				// ADDING with a null date gives false straight away.
				Object value = function.invoke(
					value1.getValue(), value2.getValue());

				// setValue must be called on the main thread, so the lazy fields must first be
				// read there.
				result.setValue(value);
				return result;
			}
			default: {

				AddAttendanceViewModel2 vm = viewModel;

				LiveData<Boolean> source = AppUtils.getApplication(vm).getFlagSetting();

				AttendanceFunctions function = AttendanceFunctions.flagsForInputType;
				Intrinsics.checkNotNullParameter(source, "s1");
				MediatorLiveData<Object> mediator = new MediatorLiveData<>();
				mediator.addSource(source, new SingleSourceObserver(mediator, function, source));
				MutableLiveData<Object> result = LiveDataUtils.distinctUntilChanged(mediator);

				// A null flag value seeds the stream with 1024.
				Object flags = function.invoke(source.getValue());
				result.setValue(flags);

				return result;

			}
		}
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;

		// Both kinds just delegate to buildLiveData, which makes the actual switch.
		switch (kind) {
			case 0: {
				return buildLiveData();
			}
			default: {
				return buildLiveData();
			}
		}
	}
}
