package addclass;

/**
 * The class form (AddClassActivity), as its dialogs and pickers know it.
 */
public interface AddClassListener {
}
