package app.ui.listeners;

/** Stand-in: the delegate that a hidden view's owner is told through (dispatch(event)). */
public interface DelegateHolder {
    void dispatch(int event);
}
