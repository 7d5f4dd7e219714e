package callbacks;

import actions.ActionPayload;

/**
 * Stand-in for the library callback that app.dispatch.ActionRunnable runs (the runnable is a
 * library piece that nothing in the app starts): it takes the payload the runnable holds.
 */
public interface ActionCallback {
    void accept(ActionPayload payload);
}
