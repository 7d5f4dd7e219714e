/*
 * Checks a date picked for one end of the semester range and stores the updated semester only when
 * the start stays strictly before the end. isStart says which end the picked date replaces; the
 * other end comes from the constructor. An accepted change goes through validateSemester, is saved
 * with saveSemester in the view model's scope, and is pushed into the view model's semester
 * LiveData so observers see it at once.
 */
package app.planner.cards

import android.widget.Toast
import androidx.lifecycle.MediatorLiveData
import app.core.validateSemester
import app.data.saveSemester
import app.draft.AppUtils
import app.torlatix.models.Semester
import com.valmevel.torlatix.R
import java.time.LocalDate

// Checks the picked date against the other end of the range, then stores the updated semester.
class DateRangeSelectedHandler(
    private val isStart: Boolean,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val fragment: AgendaFragment
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        // The left side is always the candidate start and the right side the candidate end. Equal
        // dates fail too: picking the end date itself as the start gives compareTo 0 and shows the
        // toast.
        if ((if (isStart) date else startDate).compareTo(if (isStart) endDate else date) >= 0) {
            Toast.makeText(
                fragment.activity, R.string.toast_startDateAfterEndDate,
                Toast.LENGTH_SHORT
            ).show()
        } else if (isStart) {
            val viewModel = fragment.getViewModel()
            var semester = viewModel.semester.value
            if (semester != null) {
                // The semester is copied and revalidated only when the start really changes.
                // Picking the same start still saves and republishes the current semester.
                if (semester.startDate != date) {
                    semester = validateSemester(Semester.copy(semester, null, date, null, 0x3B))
                }
                // validateSemester can return null, and then nothing is saved or published.
                if (semester != null) {
                    saveSemester(AppUtils.scopeOf(viewModel), semester)
                    (viewModel.semester as MediatorLiveData<Semester?>).value = semester
                }
            }
        } else {
            val viewModel = fragment.getViewModel()
            var semester = viewModel.semester.value
            if (semester != null) {
                if (semester.endDate != date) {
                    // This mirrors the start branch, but the picked date goes into the end-date
                    // slot of the copy.
                    semester = validateSemester(Semester.copy(semester, null, null, date, 0x37))
                }
                if (semester != null) {
                    saveSemester(AppUtils.scopeOf(viewModel), semester)
                    (viewModel.semester as MediatorLiveData<Semester?>).value = semester
                }
            }
        }
    }
}
