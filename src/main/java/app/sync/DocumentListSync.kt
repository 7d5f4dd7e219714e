/*
 * Maps Firestore query snapshots into typed model lists for a DocumentListSync, choosing each
 * model's (data, id) constructor from the element type that the inline, reified call site
 * supplies.
 */
package app.sync

import com.google.firebase.firestore.QuerySnapshot
import app.torlatix.models.Assignment
import app.torlatix.models.Attendance
import app.torlatix.models.CourseClass
import app.torlatix.models.Exam
import app.torlatix.models.Grade
import app.torlatix.models.Holiday
import app.torlatix.models.Instructor
import models.Purchase2 as Purchase
import app.torlatix.models.Semester
import app.torlatix.models.Subject
import app.torlatix.models.Task2 as Task
import app.data.saveCacheSubjects

/**
 * Rebuilds the list from the snapshot's documents, caches it if it holds subjects and publishes it when it changed.
 */
internal inline fun <reified T> DocumentListSync<T>.run(snapshot: QuerySnapshot?) {
    val list = value
    // A null snapshot gives an empty list, so a missing snapshot still replaces a non-empty
    // current value.
    val newList: List<T> = snapshot?.documents?.map { d ->
        val data = d.data!!
        val id = d.id
        // An unlisted type throws only when a document is mapped, so an empty snapshot of such a
        // type passes without error.
        return@map when (T::class) {
            Subject::class -> Subject(data, id)
            Semester::class -> Semester(data, id)
            CourseClass::class -> CourseClass(data, id)
            Assignment::class -> Assignment(data, id)
            Task::class -> Task(data, id)
            Exam::class -> Exam(data, id)
            Grade::class -> Grade(data, id)
            Attendance::class -> Attendance(data, id)
            Holiday::class -> Holiday(data, id)
            Instructor::class -> Instructor(data, id)
            Purchase::class -> Purchase(data, id)
            else -> throw Exception("Type not recognized")
        } as T
    } ?: emptyList()
    // List equality compares element by element with the models' equals, so an unchanged result
    // neither caches nor posts.
    if (list != newList) {
        if (T::class == Subject::class) context.saveCacheSubjects(newList)
        postValue(newList)
    }
}
