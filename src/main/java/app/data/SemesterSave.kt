package app.data

import app.torlatix.models.Semester
import app.widget.toMap
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes the semester over its document under users/{userId}/semesters, launched in scope.
 * Nothing is written without a signed-in user or a stored id.
 */
fun saveSemester(scope: CoroutineScope, semester: Semester) {
    scope.launch(Dispatchers.IO) {
        val user = FirebaseAuth.getInstance().currentUser ?: return@launch
        val uuid = semester.uuid ?: return@launch
        FirebaseFirestore.getInstance().collection("users").document(user.uid)
            .collection("semesters").document(uuid).set(toMap(semester, false))
    }
}
