package app.view;

/**
 * Marks a list row view that closes its list: a vertical SpacingItemDecoration leaves its gap
 * below such rows only.
 */
public interface LastItemView {
}
