package app.store;

import com.google.firebase.firestore.core.Values;

/**
 * Stand-in for Firestore's field filter operator (the firestore library is not served here), with
 * the operators the app's queries use.
 */
public enum Operator {
    EQUAL,
    GREATER_THAN;

    /** Whether a stored field value satisfies this operator against the filter value. */
    public boolean test(Object fieldValue, Object filterValue) {
        switch (this) {
            case EQUAL:
                return Values.equal(fieldValue, filterValue);
            default:
                // Range filters only match values of the same type as the filter value.
                return Values.comparable(fieldValue, filterValue) && Values.compare(fieldValue, filterValue) > 0;
        }
    }
}
