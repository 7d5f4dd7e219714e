package w4;

/**
 * Stand-in: the bottom drawer library's sheet listener (com.github.heyalex.bottomdrawer is not
 * served here) under its minified name, as bottomsheet.BottomSheetController's setup lambda
 * (ObserverLambda kind 3) fills it: a is called as the sheet slides, b when its state changes.
 */
public class b_2 {
    public d_2 a;
    public d_2 b;
}
