/*
 * Turns a Firestore query snapshot into Instructor models. Only when they differ from the store's
 * current items does it write them to the instructor cache and replace the store's items. The type
 * selector is set to Instructor::class, so the when takes the Instructor branch; the other
 * branches build other model types from the same snapshot shape.
 */
package app.sync

import app.data.saveCacheInstructors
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
import com.google.firebase.firestore.QuerySnapshot
import com.valmevel.torlatix.utilities.Document
import kotlin.reflect.KClass

class DocumentSaveCoroutine (val store: LocalDocumentStore, val documents: QuerySnapshot?) {
    fun save(){
        val newList = store.items

        val type: KClass<*> = Instructor::class
        // Every branch builds one model per document from its field map, cast to Document, and its
        // id. A null snapshot or null document list gives an empty list, and a type with no branch
        // throws.
        val instructors:List<*> = when (type){
            Assignment::class -> {
                documents?.documents?.map { Assignment(it.data as Document, it.id) } ?: listOf()
            }
            CourseClass::class -> {
                documents?.documents?.map { CourseClass(it.data as Document, it.id) } ?: listOf()
            }
            Exam::class -> {
                documents?.documents?.map { Exam(it.data as Document, it.id) } ?: listOf()
            }
            Holiday::class -> {
                documents?.documents?.map { Holiday(it.data as Document, it.id) } ?: listOf()
            }
            Instructor::class -> {
                documents?.documents?.map { Instructor(it.data as Document, it.id) } ?: listOf()
            }
            Purchase2::class -> {
                documents?.documents?.map { Purchase2(it.data as Document, it.id) } ?: listOf()
            }
            Semester::class -> {
                documents?.documents?.map { Semester(it.data as Document, it.id) } ?: listOf()
            }
            Subject::class -> {
                documents?.documents?.map { Subject(it.data as Document, it.id) } ?: listOf()
            }
            Task2::class -> {
                documents?.documents?.map { Task2(it.data as Document, it.id) } ?: listOf()
            }
            Grade::class -> {
                documents?.documents?.map { Grade(it.data as Document, it.id) } ?: listOf()
            }
            Attendance::class -> {
                documents?.documents?.map { Attendance(it.data as Document, it.id) } ?: listOf()
            }
            else -> throw Exception("Type not recognized")

        }
        // List equality compares element by element with the models' equals, so an unchanged
        // snapshot writes nothing to the cache or the store.
        if (newList == instructors){
            return
        } else{
            // The cache is written before the store. The list is cast unchecked to
            // List<Instructor>, which matches the selected type.
            store.context.saveCacheInstructors(instructors as List<Instructor>)
            store.replaceItems(instructors)

        }
    }
}
