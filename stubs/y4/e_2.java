package y4;

/**
 * The minified name the app's code uses for the data transport's Transformer (turns a logged
 * event into the bytes that are sent); here only the interface, since no transport runs.
 */
public interface e_2 {
    Object apply(Object value);
}
