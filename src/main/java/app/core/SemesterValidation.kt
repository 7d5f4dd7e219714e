package app.core

import app.torlatix.models.Semester

/**
 * The semester as it may be stored, or null when it can't be: it needs a stored id, a title and
 * a start strictly before its end.
 */
fun validateSemester(semester: Semester): Semester? {
    val uuid = semester.uuid
    val title = semester.title
    val startDate = semester.startDate
    val endDate = semester.endDate
    if (uuid.isNullOrEmpty() || title.isNullOrBlank() || startDate == null || endDate == null)
        return null
    if (startDate >= endDate)
        return null
    return semester
}
