package w4;

/**
 * Stand-in: one callback of the bottom drawer library's sheet listener (b_2) under its minified
 * name: the setup lambda that made it and which of the two it is (0 slide, 1 state change).
 */
public final class d_2 {
    public final Object owner;
    public final int mode;

    public d_2(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }
}
