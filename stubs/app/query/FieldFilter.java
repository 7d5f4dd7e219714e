package app.query;

import app.store.Operator;

import com.google.firebase.firestore.core.Values;

import java.util.Map;

/**
 * Stand-in for Firestore's field filter (the firestore library is not served here): compares one
 * field of each document with a value.
 */
public class FieldFilter extends Filter {
    public final FieldPath field;
    public final Operator operator;
    public final Object value;

    public FieldFilter(FieldPath field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = Values.parse(value);
    }

    @Override
    public boolean matches(Map<String, Object> data) {
        Object fieldValue = Values.field(data, field.path);
        // A document without the field never matches, not even an equality with null.
        return fieldValue != Values.MISSING && operator.test(fieldValue, value);
    }
}
