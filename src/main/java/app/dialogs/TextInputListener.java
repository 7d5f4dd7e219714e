package app.dialogs;

/**
 * Host of the poll dialog, told the free-text answer once the user sends it. Empty input arrives
 * as an empty string.
 */
public interface TextInputListener {

    void onTextEntered(String text);
}
