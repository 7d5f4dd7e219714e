package app.ui

import app.data.Quadruple

/*
 * Destructuring for the Java Quadruple: each component returns its field under the matching type
 * parameter, as a Kotlin data class's componentN would.
 */

@Suppress("UNCHECKED_CAST")
operator fun <T> Quadruple<T, *, *, *>.component1(): T = first as T

@Suppress("UNCHECKED_CAST")
operator fun <K> Quadruple<*, K, *, *>.component2(): K = second as K

@Suppress("UNCHECKED_CAST")
operator fun <L> Quadruple<*, *, L, *>.component3(): L = third as L

@Suppress("UNCHECKED_CAST")
operator fun <M> Quadruple<*, *, *, M>.component4(): M = forth as M
