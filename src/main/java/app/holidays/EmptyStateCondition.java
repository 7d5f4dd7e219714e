/*
 * Works out whether the holidays screen should show its empty state from three inputs: a loading
 * flag, the signed-in user and the current semester. One shared instance takes all three
 * arguments.
 */
package app.holidays;

import com.google.firebase.auth.FirebaseUser;
import functions.TriFunction;
import lambda.LambdaBase;
import app.torlatix.models.Semester;

public final class EmptyStateCondition extends LambdaBase implements TriFunction {
    public static final EmptyStateCondition instance = new EmptyStateCondition(3);

    public EmptyStateCondition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Boolean isLoadingObserved = (Boolean) p1;
        FirebaseUser userCredential = (FirebaseUser) p2;
        Semester semester = (Semester) p3;
        // This is true only when not loading and either the user or the semester is null; a null
        // flag counts as not loading. For example, (false, user, null) gives true and (true, null,
        // null) gives false.
        return !Boolean.TRUE.equals(isLoadingObserved)
                && (userCredential == null || semester == null);
    }

}
