/*
 * Turns a snapshot's entries into model objects and hands them to a store only when they differ
 * from what it already holds. load reads the store's items, maps each entry's c() map and d()
 * value through a model constructor, compares the two lists, then writes the classes cache before
 * calling publish.
 */
package app.sync

import app.data.saveCacheClasses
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
import kotlin.reflect.KClass

class EntityLoader<T : Any>(
    private val store: DataStore<T>,
    private val snapshot: z_2?
) {

    /**
     * Rebuilds the list from the snapshot and, if it changed, caches and publishes it.
     */
    fun load() {

        val current = store.items()

        // Fixed to CourseClass, so the when takes only the CourseClass branch and never reaches
        // the throwing else.
        val type: KClass<*> = CourseClass::class

        // A missing snapshot yields an empty list.
        val newList: List<Any> = when (type) {
            Purchase2::class ->
                snapshot?.e()?.map { Purchase2(it.c() as Map<String, Any?>, it.d()) }

            Semester::class ->
                snapshot?.e()?.map { Semester(it.c() as Map<String, Any?>, it.d()) }

            Subject::class ->
                snapshot?.e()?.map { Subject(it.c() as Map<String, Any?>, it.d()) }

            Task2::class ->
                snapshot?.e()?.map { Task2(it.c() as Map<String, Any?>, it.d()) }

            Grade::class ->
                snapshot?.e()?.map { Grade(it.c() as Map<String, Any?>, it.d()) }

            Assignment::class ->
                snapshot?.e()?.map { Assignment(it.c() as Map<String, Any?>, it.d()) }

            Exam::class ->
                snapshot?.e()?.map { Exam(it.c() as Map<String, Any?>, it.d()) }

            Holiday::class ->
                snapshot?.e()?.map { Holiday(it.c() as Map<String, Any?>, it.d()) }

            Instructor::class ->
                snapshot?.e()?.map { Instructor(it.c() as Map<String, Any?>, it.d()) }

            // Each entry's c() is cast unchecked to a map and passed with d() to the constructor,
            // keeping the snapshot's order.
            CourseClass::class ->
                snapshot?.e()?.map { CourseClass(it.c() as Map<String, Any?>, it.d()) }

            Attendance::class ->
                snapshot?.e()?.map { Attendance(it.c() as Map<String, Any?>, it.d()) }

            else -> throw Exception("Type not recognized")
        } ?: emptyList<Any>()

        // Equal lists have the same size and pairwise-equal elements, so nothing is cached or
        // published; with no snapshot and three stored items, the empty list differs and is
        // published.
        if (current == newList) return

        // The classes cache is written before the store publishes.
        store.context.saveCacheClasses(newList as List<CourseClass>)

        store.publish(newList as List<T>)
    }
}
