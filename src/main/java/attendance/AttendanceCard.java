/*
 * Holds an immutable snapshot of what an attendance card shows, with value-based equals, hashCode
 * and toString covering all seven fields. The constructor rejects a null attendanceMode or
 * attendanceRecords. The other lists and the subject uuid may be null, and the hash treats them as
 * 0.
 */
package attendance;

import java.util.List;

import app.torlatix.models.AttendanceMode;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceCard {
	public final AttendanceMode attendanceMode;
	public final List attendanceLimits;
	public final List subjects;
	public final List events;
	public final List attendanceRecords;
	public final String selectedSubjectUuid;
	public final boolean isPremium;

	/**
	 * Compares the fields in declaration order and returns at the first mismatch. The mode is
	 * compared by reference, and the other fields through areEqual, which accepts nulls on either
	 * side.
	 */
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof AttendanceCard)) {
			return false;
		}
		AttendanceCard item2 = (AttendanceCard) object;
		if (this.attendanceMode != item2.attendanceMode) {
			return false;
		}
		if (!Intrinsics.areEqual(this.attendanceLimits, item2.attendanceLimits)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.subjects, item2.subjects)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.events, item2.events)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.attendanceRecords, item2.attendanceRecords)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.selectedSubjectUuid, item2.selectedSubjectUuid)) {
			return false;
		}
		return this.isPremium == item2.isPremium;
	}

	public int hashCode() {
		// Uses the usual multiply-by-31 chain. The mode and records are hashed directly because
		// the constructor rejects null for them.
		int hash = this.attendanceMode.hashCode() * 31 + (this.attendanceLimits == null ? 0 : this.attendanceLimits.hashCode());
		hash = (hash * 31 + (this.subjects == null ? 0 : this.subjects.hashCode())) * 31 + (this.events == null ? 0 : this.events.hashCode());
		hash = (hash * 31 + this.attendanceRecords.hashCode()) * 31 + (this.selectedSubjectUuid == null ? 0 : this.selectedSubjectUuid.hashCode());
		// 1231 and 1237 match Boolean.hashCode. Two cards that differ only in isPremium therefore
		// get hashes 6 apart.
		return hash * 31 + (this.isPremium ? 1231 : 1237);
	}

	public String toString() {
		AttendanceMode item = this.attendanceMode;
		List limits = this.attendanceLimits;
		List subjects = this.subjects;
		List events = this.events;
		List records = this.attendanceRecords;
		String subjectUuid = this.selectedSubjectUuid;
		boolean premium = this.isPremium;
		return "AttendanceCard(attendanceMode=" + item + ", attendanceLimits=" + limits + ", subjects=" + subjects + ", events=" + events + ", attendanceRecords=" + records + ", selectedSubjectUuid=" + subjectUuid + ", isPremium=" + premium + ")";
	}

	/**
	 * Only the mode and the records are null-checked. The lists are stored as the same references
	 * that were passed in.
	 */
	public AttendanceCard(AttendanceMode attendanceMode, List attendanceLimits, List subjects, List events, List attendanceRecords, String selectedSubjectUuid, boolean isPremium) {

		super();
		Intrinsics.checkNotNullParameter(attendanceMode, "attendanceMode");
		Intrinsics.checkNotNullParameter(attendanceRecords, "attendanceRecords");
		this.attendanceMode = attendanceMode;
		this.attendanceLimits = attendanceLimits;
		this.subjects = subjects;
		this.events = events;
		this.attendanceRecords = attendanceRecords;
		this.selectedSubjectUuid = selectedSubjectUuid;
		this.isPremium = isPremium;
	}
}
