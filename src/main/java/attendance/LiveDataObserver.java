/*
 * Adapts a Kotlin Function1 to a LiveData Observer, and onChanged forwards each value to the
 * function. Equality and hashCode depend only on the wrapped function, never on kind, so a new
 * wrapper around the same function compares equal to one already registered. No method behaves
 * differently by kind.
 */
package attendance;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
	public final int kind;
	public final Function1 function;

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0: {
				function.invoke(value);
				break;
			}
			default: {
				function.invoke(value);
				break;
			}
		}
	}

	@Override
	public final Function getFunctionDelegate() {
		return function;
	}

	@Override
	public final boolean equals(Object other) {
		// Returns false for anything that is not both an Observer and a FunctionAdapter. Otherwise
		// it compares the functions, so two different adapter classes can compare equal.
		boolean z = false;
		switch (kind) {
			case 0: {
				if (!(other instanceof Observer) ||
					!(other instanceof FunctionAdapter)) break;
				else {
					return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
			}
			default: {
				if (!(other instanceof Observer)) break;
				if (!(other instanceof FunctionAdapter)) break;
				else {
					return Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
			}
		}
		return z;
	}

	@Override
	public final int hashCode() {
		switch (kind) {
			case 0: {
				return function.hashCode();
			}
			default: {
				return function.hashCode();
			}
		}
	}

	public LiveDataObserver(int kind, Function1 function) {
		super();
		this.kind = kind;
		this.function = function;
	}
}
