/*
 * Turns a snapshot into a list of Attendance objects and puts it into an AttendanceLiveData holder
 * only when it differs from the current value. invoke builds the list from each element the
 * snapshot's e() yields and compares it with the old value. On a change it first writes the
 * attendance cache through the holder's context and then assigns the list. No main-thread post
 * follows the assignment. A null snapshot, or a null from e(), gives an empty list, and the scope
 * parameter is not read.
 */
package app.sync

import app.data.saveCacheAttendance
import ea.z_2
import kotlinx.coroutines.CoroutineScope
import app.torlatix.models.Assignment
import app.torlatix.models.Attendance
import app.torlatix.models.CourseClass
import app.torlatix.models.Exam
import app.torlatix.models.Grade
import app.torlatix.models.Holiday
import app.torlatix.models.Instructor
import models.Purchase2
import app.torlatix.models.Semester
import app.torlatix.models.Subject
import app.torlatix.models.Task2

// Rebuilds the list from the snapshot; when it differs from the current value it is cached and published.
class DocumentListUpdater(private val state: AttendanceLiveData, private val snapshot: z_2?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val old = state.value
        // The subject is fixed to Attendance::class, so the Attendance branch is the one taken.
        // Each element's c() result is cast to a string-keyed map, and a non-map value throws at
        // runtime.
        val new = when (Attendance::class) {
            Assignment::class -> {
                snapshot?.e()?.map { Assignment(it.c() as Map<String, Any?>, it.d()) }
            }
            CourseClass::class -> {
                snapshot?.e()?.map { CourseClass(it.c() as Map<String, Any?>, it.d()) }
            }
            Exam::class -> {
                snapshot?.e()?.map { Exam(it.c() as Map<String, Any?>, it.d()) }
            }
            Holiday::class -> {
                snapshot?.e()?.map { Holiday(it.c() as Map<String, Any?>, it.d()) }
            }
            Instructor::class -> {
                snapshot?.e()?.map { Instructor(it.c() as Map<String, Any?>, it.d()) }
            }
            Purchase2::class -> {
                snapshot?.e()?.map { Purchase2(it.c() as Map<String, Any?>, it.d()) }
            }
            Semester::class -> {
                snapshot?.e()?.map { Semester(it.c() as Map<String, Any?>, it.d()) }
            }
            Subject::class -> {
                snapshot?.e()?.map { Subject(it.c() as Map<String, Any?>, it.d()) }
            }
            Task2::class -> {
                snapshot?.e()?.map { Task2(it.c() as Map<String, Any?>, it.d()) }
            }
            Grade::class -> {
                snapshot?.e()?.map { Grade(it.c() as Map<String, Any?>, it.d()) }
            }
            Attendance::class -> {
                snapshot?.e()?.map { Attendance(it.c() as Map<String, Any?>, it.d()) }
            }
            else -> throw Exception("Type not recognized")
        } ?: emptyList()
        // Only a changed list is cached and assigned. An empty snapshot over a non-empty old list
        // counts as a change and clears it.
        if (old != new) {
            state.context.saveCacheAttendance(new as List<Attendance>)
            state.value = new as List<Attendance>
        }
    }
}
