/*
 * Holds one UserSessionViewModel reference, fixed at construction.
 */
package app.sync;

public final class SemesterHolder {
    public final UserSessionViewModel semester;

    public SemesterHolder(UserSessionViewModel userSessionViewModel) {
        this.semester = userSessionViewModel;
    }
}
