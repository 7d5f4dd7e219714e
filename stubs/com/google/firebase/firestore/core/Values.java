package com.google.firebase.firestore.core;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-memory Firestore stand-in: turns written data into stored values (the types
 * Firestore hands back: Long, Double, Boolean, String, Timestamp, List, Map, null) and compares
 * stored values the way queries order them.
 */
public final class Values {
    private Values() {
    }

    /** Converts one written map; a null map is an empty document. */
    public static Map<String, Object> parseMap(Map<?, ?> input) {
        Map<String, Object> out = new HashMap<>();
        if (input == null) {
            return out;
        }
        for (Map.Entry<?, ?> e : input.entrySet()) {
            if (!(e.getKey() instanceof String)) {
                throw new IllegalArgumentException("Invalid data. Map keys must be strings, but found: " + e.getKey());
            }
            out.put((String) e.getKey(), parse(e.getValue()));
        }
        return out;
    }

    public static Object parse(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            return parseMap((Map<?, ?>) value);
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(parse(item));
            }
            return list;
        }
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(parse(item));
            }
            return list;
        }
        // Firestore maps plain objects with getters or public fields into maps; this stub throws
        // for them instead.
        throw new IllegalArgumentException("Unsupported value type for the Firestore stand-in: " + value.getClass().getName());
    }

    /** A copy that the caller may change without touching the store. */
    @SuppressWarnings("unchecked")
    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(copy(item));
            }
            return out;
        }
        return value;
    }

    /** Reads a dotted field path ("a.b") from a document; absent gives {@link #MISSING}. */
    @SuppressWarnings("unchecked")
    public static Object field(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(part)) {
                return MISSING;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    public static final Object MISSING = new Object();

    private static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 9;
        if (v instanceof Map) return 10;
        return 11;
    }

    /** True when both values have the same type class, which range filters require. */
    public static boolean comparable(Object a, Object b) {
        return typeOrder(a) == typeOrder(b);
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) {
            return Integer.compare(ta, tb);
        }
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if ((a instanceof Long) && (b instanceof Long)) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Firestore orders NaN before every other number, but Double.compare puts it after
                // positive infinity; a Long against a Double is also compared as doubles here, so
                // longs beyond 2^53 can tie with nearby doubles.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 9: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Maps land here and are ordered by their HashMap string form, not by Firestore's
                // key-then-value order.
                return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    public static boolean equal(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compare(a, b) == 0
                && (typeOrder(a) != 10 || a.equals(b));
    }
}
