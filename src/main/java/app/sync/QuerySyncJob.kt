/*
 * Builds a list of model objects from a Firestore query snapshot for a grades owner, and when the
 * list differs from the owner's current value it saves it to the exam cache and sets it as the new
 * value. Each job wraps one owner and one snapshot. Its run method reads the old value, converts
 * every document, skips all further work on an equal list, and otherwise caches, assigns and posts
 * in that order.
 */
package app.sync

import app.data.saveCacheExams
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
import app.widget.postToMainThread
import com.google.firebase.firestore.QuerySnapshot

/**
 * A null snapshot is accepted and produces an empty list.
 */
class QuerySyncJob(private val owner: GradesLiveData, private val snapshot: QuerySnapshot?) {
    fun run() {
        val old = owner.value

        // Because the subject is always Exam::class, the first branch whose class equals it builds
        // each element from the document's data map and its id. Missing documents, or a null
        // snapshot, end in the listOf() fallback.
        val list = when (Exam::class) {
            Assignment::class -> snapshot?.documents?.map { Assignment(it.data as Map<String, Any?>, it.id) }
            CourseClass::class -> snapshot?.documents?.map { CourseClass(it.data as Map<String, Any?>, it.id) }
            Exam::class -> snapshot?.documents?.map { Exam(it.data as Map<String, Any?>, it.id) }
            Holiday::class -> snapshot?.documents?.map { Holiday(it.data as Map<String, Any?>, it.id) }
            Instructor::class -> snapshot?.documents?.map { Instructor(it.data as Map<String, Any?>, it.id) }
            Purchase2::class -> snapshot?.documents?.map { Purchase2(it.data as Map<String, Any?>, it.id) }
            Semester::class -> snapshot?.documents?.map { Semester(it.data as Map<String, Any?>, it.id) }
            Subject::class -> snapshot?.documents?.map { Subject(it.data as Map<String, Any?>, it.id) }
            Task2::class -> snapshot?.documents?.map { Task2(it.data as Map<String, Any?>, it.id) }
            Grade::class -> snapshot?.documents?.map { Grade(it.data as Map<String, Any?>, it.id) }
            Attendance::class -> snapshot?.documents?.map { Attendance(it.data as Map<String, Any?>, it.id) }
            else -> throw Exception("Type not recognized")
        } ?: listOf()

        // An equal list, element by element in the same order, leaves the owner, the cache and the
        // main thread untouched.
        if(old == list) return

        // The list is saved to the exam cache before it becomes the owner's value, and
        // postToMainThread runs only after both steps.
        owner.context.saveCacheExams(list as List<Exam>)
        owner.value = list

        postToMainThread()
    }
}
