/*
 * Implements a one-argument function whose kind picks the behaviour. Kind 0 maps a Boolean to 4096
 * when it is exactly TRUE and to 1024 otherwise, including null. Any other kind returns whether a
 * list is empty, and checkNotNull throws on a null list. The shared instances are exposed as
 * static constants.
 */
package attendance;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AttendanceFunctions extends Lambda implements Function1 {
	public static final AttendanceFunctions flagsForInputType = new AttendanceFunctions(0);
	public static final AttendanceFunctions isEmptyCheck = new AttendanceFunctions(1);
	public final int kind;

	public AttendanceFunctions(int kind) {
		super(1);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object t1) {
		int kind = this.kind;

		Object val;
		switch (kind) {
			case 0: {
				Boolean isp = (Boolean) t1;
				if (Intrinsics.areEqual(isp, Boolean.TRUE)) {
					val = 4096;
				} else {
					val = 1024;
				}
				break;
			}
			default: {
				List tlz = (List) t1;
				Intrinsics.checkNotNull(tlz);
				val = tlz.isEmpty();
				break;
			}
		}

		return val;
	}
}
