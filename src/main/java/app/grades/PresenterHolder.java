/*
 * Carries a GradesFragment to grade rows as their fragment.
 */
package app.grades;

public final class PresenterHolder {
    public final GradesFragment presenter;

    public PresenterHolder(GradesFragment presenter) {
        this.presenter = presenter;
    }
}
