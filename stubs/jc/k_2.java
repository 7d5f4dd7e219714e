package jc;

/**
 * Part of the Firebase Sessions stand-in (minified name): the logger that would send session
 * events through the data transport; no transport runs here, so it only carries the name the
 * app's transformer code casts to.
 */
public final class k_2 {
}
