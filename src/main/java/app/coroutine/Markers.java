package app.coroutine;

import symbols.Symbol;

public abstract class Markers {

  /**
   * One shared Symbol instance labelled NULL, so every user sees the same object.
   */
  public static final Symbol NULL_MARKER = new Symbol("NULL", 0);

  public Markers() {}

}
