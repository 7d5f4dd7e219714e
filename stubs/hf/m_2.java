// Stand-in: hf.m_2 is the minified kotlin.collections.CollectionsKt. Each method hands on to the
// real extension named beside it.
package hf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Each static method calls the CollectionsKt function it is named for, so its results match the
 * Kotlin standard library's. J0's cast holds because toMutableList on a Collection builds an
 * ArrayList.
 */
public final class m_2 {
    private m_2() {
    }

    /** Iterable.contains(element) */
    public static boolean k0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** List.first() */
    public static Object n0(List list) {
        return CollectionsKt.first(list);
    }

    /** Iterable.first() */
    public static Object o0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    /** List.firstOrNull() */
    public static Object p0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** Iterable.minus(element) */
    public static List w0(Iterable iterable, Object element) {
        return CollectionsKt.minus(iterable, element);
    }

    /** Iterable.sortedWith(comparator) */
    public static List B0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** Collection<Boolean>.toBooleanArray() */
    public static boolean[] D0(Collection collection) {
        return CollectionsKt.toBooleanArray(collection);
    }

    /** Iterable.toList() */
    public static List H0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** Collection.toMutableList(), an ArrayList copy */
    public static ArrayList J0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    /** Iterable.toMutableSet() */
    public static Set L0(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** Iterable.zip(other), a list of kotlin.Pair */
    public static List N0(Iterable iterable, Iterable other) {
        return CollectionsKt.zip(iterable, other);
    }
}
