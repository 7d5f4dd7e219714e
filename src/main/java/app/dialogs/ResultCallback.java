package app.dialogs;

/**
 * Callback for a string value: it reports changes while editing, a final choice, or cancellation.
 *
 * The poll's host (MainActivity) takes the same three calls under the names of its answers: a
 * picked answer, a free answer, and "maybe later". Each implementation overrides one set of names
 * and the other set hands on to it, so an implementation must override one of each pair. The poll's
 * Send hands its typed text on as the free answer.
 */
public interface ResultCallback extends TextInputListener {
    default void onTextEntered(String text) {
        onOtherAnswer(text);
    }

    default void onValueChanged(String value) {
        onAnswer(value);
    }

    default void onValueSelected(String value) {
        onOtherAnswer(value);
    }

    default void onCancelled() {
        onRemindLater();
    }

    default void onAnswer(String answer) {
        onValueChanged(answer);
    }

    default void onOtherAnswer(String input) {
        onValueSelected(input);
    }

    default void onRemindLater() {
        onCancelled();
    }
}
