package behavior;

/**
 * Stand-in: the side sheet's deferred state change (posted to the sheet view until its layout
 * pass is done): it moves the behavior to the state. kind is the merged constructor's selector
 * (1: a side sheet state).
 */
public final class ViewStateRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;
    private final int kind;

    public ViewStateRunnable(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        behavior.setState(state);
    }
}
