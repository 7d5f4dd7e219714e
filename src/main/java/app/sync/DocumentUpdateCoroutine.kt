/*
 * Turns a Firestore query snapshot into Assignment models. When they differ from the items already
 * in the AssignmentsState, it writes them to the assignment cache, replaces the state's items and
 * then calls postToMainThread. The type selector is set to Assignment::class, so the when takes
 * the Assignment branch; each other branch builds a different model type from the same snapshot.
 */
package app.sync

import app.data.saveCacheAssignments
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
import com.valmevel.torlatix.utilities.Document
import kotlin.reflect.KClass

class DocumentUpdateCoroutine(
    val store: AssignmentsState,
    val documents: QuerySnapshot?
) {
    fun update() {
        val newList = store.items

        val type: KClass<*> = Assignment::class
        val assignments: List<*> = when (type) {
            Assignment::class -> {
                // Builds one Assignment per document from its field map, cast to Document, and its
                // id. If the snapshot or its document list is null the result is an empty list, so
                // an empty state stays unchanged and a non-empty one is cleared.
                documents?.documents?.map {
                    Assignment(it.data as Document, it.id)
                } ?: listOf()
            }

            CourseClass::class -> {
                documents?.documents?.map {
                    CourseClass(it.data as Document, it.id)
                } ?: listOf()
            }

            Exam::class -> {
                documents?.documents?.map {
                    Exam(it.data as Document, it.id)
                } ?: listOf()
            }

            Holiday::class -> {
                documents?.documents?.map {
                    Holiday(it.data as Document, it.id)
                } ?: listOf()
            }

            Instructor::class -> {
                documents?.documents?.map {
                    Instructor(it.data as Document, it.id)
                } ?: listOf()
            }

            Purchase2::class -> {
                documents?.documents?.map {
                    Purchase2(it.data as Document, it.id)
                } ?: listOf()
            }

            Semester::class -> {
                documents?.documents?.map {
                    Semester(it.data as Document, it.id)
                } ?: listOf()
            }

            Subject::class -> {
                documents?.documents?.map {
                    Subject(it.data as Document, it.id)
                } ?: listOf()
            }

            Task2::class -> {
                documents?.documents?.map {
                    Task2(it.data as Document, it.id)
                } ?: listOf()
            }

            Grade::class -> {
                documents?.documents?.map {
                    Grade(it.data as Document, it.id)
                } ?: listOf()
            }

            Attendance::class -> {
                documents?.documents?.map {
                    Attendance(it.data as Document, it.id)
                } ?: listOf()
            }

            else -> throw Exception("Type not recognized")
        }

        // Equal lists mean no change, so the cache write, the state replacement and
        // postToMainThread are all skipped.
        if (newList == assignments) {
            return
        } else {
            // The order is cache, then state, then postToMainThread. The cast to List<Assignment>
            // is unchecked and holds because of the fixed selector.
            store.context.saveCacheAssignments(assignments as List<Assignment>)
            store.replaceItems(assignments)
            postToMainThread()
        }
    }

}
