package app.extensions

import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.tasks.Task
import com.valmevel.torlatix.App
import kotlinx.coroutines.tasks.await

/** Suspends until the task completes and returns its result; a failed task throws its exception. */
suspend fun <T> Task<T>.awaitTask(): T = await()

/** The application of a view model, as the app's own class. */
fun AndroidViewModel.getApp(): App = getApplication()
