package app.ui.listeners;

/**
 * Stand-in: the delegate that a hidden view's owner is told through (dispatch(event));
 * onClickHandled(event) tells it that its action was clicked, through the same dispatch.
 */
public interface DelegateHolder {
    void dispatch(int event);

    default void onClickHandled(int event) {
        dispatch(event);
    }
}
