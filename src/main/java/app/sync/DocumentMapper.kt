/*
 * Rebuilds a list of model objects from the optional snapshot and pushes it into ExamsState only
 * when it differs from what ExamsState already holds. invoke reads the current items and maps each
 * element of snapshot?.e() into a model through the when. If the lists are not equal, it writes
 * the new list to the holiday cache on source.storage and then passes it to updateItems.
 */
package app.sync

import app.data.saveCacheHolidays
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
import ea.z_2

class DocumentMapper
    (
    private val source: ExamsState,
    private val snapshot: z_2?
) {

    suspend operator fun invoke() {
        val current = source.currentItems()
        // The when subject is the constant Holiday::class, so the Holiday branch is the one taken.
        // A null snapshot, or a null result from e(), falls through to the elvis and yields an
        // empty list.
        val target = when (Holiday::class) {
            Assignment::class -> {
                snapshot?.e()?.map { Assignment(it.c()!!, it.d()) }
            }

            CourseClass::class -> {
                snapshot?.e()?.map { CourseClass(it.c()!!, it.d()) }
            }

            Exam::class -> {
                snapshot?.e()?.map { Exam(it.c()!!, it.d()) }
            }

            Holiday::class -> {
                // The !! throws a NullPointerException for any element whose c() is null, and that
                // aborts the whole update.
                snapshot?.e()?.map { Holiday(it.c()!!, it.d()) }
            }

            Instructor::class -> {
                snapshot?.e()?.map { Instructor(it.c()!!, it.d()) }
            }

            Purchase2::class -> {
                snapshot?.e()?.map { Purchase2(it.c()!!, it.d()) }
            }

            Semester::class -> {
                snapshot?.e()?.map { Semester(it.c()!!, it.d()) }
            }

            Subject::class -> {
                snapshot?.e()?.map { Subject(it.c()!!, it.d()) }
            }

            Task2::class -> {
                snapshot?.e()?.map { Task2(it.c()!!, it.d()) }
            }

            Grade::class -> {
                snapshot?.e()?.map { Grade(it.c()!!, it.d()) }
            }

            Attendance::class -> {
                snapshot?.e()?.map { Attendance(it.c()!!, it.d()) }
            }


            else -> throw Exception("Type not recognized")
        } ?: emptyList<Any>()
        // This is List equality, so element order and each model's equals decide the outcome. An
        // equal list causes no cache write and no updateItems call.
        if (current == target) Unit
        else {
            source.storage.saveCacheHolidays(target as List<Holiday>)
            source.updateItems(target)
        }
    }
}
