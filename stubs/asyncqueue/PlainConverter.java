/*
 * Walks a value recursively into maps, lists and leaf values, adding one path segment per level so
 * that errors name the field, and refusing any path deeper than 500.
 */
package asyncqueue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Firestore stand-in: Firestore's conversion of a value to plain Java types before the
 * data reader parses it (CustomClassMapper.convertToPlainJavaTypes): maps with String keys and
 * lists are converted element by element, enums become their names, any other object becomes a
 * map of its public fields and getters; values the store keeps as they are (strings, numbers,
 * booleans, dates, timestamps, sentinels, references) pass unchanged. path names the field in
 * errors.
 */
public final class PlainConverter {
    private static final int MAX_DEPTH = 500;

    private PlainConverter() {
    }

    public static Object toPlain(Object value, DottedPath path) {
        if (path.depth > MAX_DEPTH) {
            throw error(path, "Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        // Characters pass through here unchanged, while Firestore's mapper rejects them and asks
        // for Strings instead.
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof Number) {
            if (value instanceof Integer || value instanceof Long || value instanceof Double || value instanceof Float) {
                return value;
            }
            throw error(path, "Numbers of type " + value.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (value instanceof java.util.Date || value instanceof com.google.firebase.Timestamp
                || value instanceof datamodel.SentinelValue || value instanceof datamodel.GeoCoordinate
                || value instanceof datamodel.BinaryData || value instanceof datamodel.DocumentRef) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw error(path, "Maps with non-string keys are not supported");
                }
                String key = (String) entry.getKey();
                result.put(key, toPlain(entry.getValue(), child(path, key)));
            }
            return result;
        }
        if (value instanceof Collection) {
            if (!(value instanceof List)) {
                throw error(path, "Serializing Collections is not supported, please use Lists instead");
            }
            List<Object> result = new ArrayList<>();
            int index = 0;
            for (Object element : (List<?>) value) {
                result.add(toPlain(element, child(path, "[" + index + "]")));
                index++;
            }
            return result;
        }
        if (value.getClass().isArray()) {
            throw error(path, "Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return beanToMap(value, path);
    }

    private static Map<String, Object> beanToMap(Object bean, DottedPath path) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            if (method.getParameterCount() != 0 || method.getDeclaringClass() == Object.class
                    || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            String name = method.getName();
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
            } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                property = Character.toLowerCase(name.charAt(2)) + name.substring(3);
            } else {
                continue;
            }
            try {
                result.put(property, toPlain(method.invoke(bean), child(path, property)));
            } catch (ReflectiveOperationException e) {
                throw error(path, "Could not read property " + property + ": " + e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || result.containsKey(field.getName())) {
                continue;
            }
            try {
                result.put(field.getName(), toPlain(field.get(bean), child(path, field.getName())));
            } catch (IllegalAccessException e) {
                throw error(path, "Could not read field " + field.getName() + ": " + e);
            }
        }
        return result;
    }

    private static DottedPath child(DottedPath path, String segment) {
        return new DottedPath(path, segment, path.depth + 1);
    }

    private static IllegalArgumentException error(DottedPath path, String reason) {
        String message = "Could not serialize object. " + reason;
        if (path.depth > 0) {
            message = message + " (found in field '" + path + "')";
        }
        return new IllegalArgumentException(message);
    }
}
