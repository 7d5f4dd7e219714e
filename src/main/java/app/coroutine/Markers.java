/*
 * Holds one shared Symbol instance labelled NULL for use as a sentinel.
 */
package app.coroutine;

import kotlinx.coroutines.internal.Symbol;

public abstract class Markers {

  public static final Symbol NULL_MARKER = new Symbol("NULL");

  public Markers() {}

}
