/*
 * Single-argument predicate with two shared instances chosen by kind: blankChecker takes a String
 * and emptyListChecker takes a List, and each returns a boxed Boolean. GradeLiveDataFactory uses
 * blankChecker to turn the grade value text into a validity flag.
 */
package app.grades;

import hf.z_2;

import java.util.List;

import util.AppUtils;

public final class EmptyCheckFunction extends tf.j_2 implements sf.l_2
{
    public static final EmptyCheckFunction blankChecker;
    public static final EmptyCheckFunction emptyListChecker;
    /**
     * 0 selects the string check; any other value selects the list check.
     */
    public final int kind;
    
    static {
        blankChecker = new EmptyCheckFunction(0);
        emptyListChecker = new EmptyCheckFunction(1);
    }
    
    public EmptyCheckFunction(final int kind) {
        super(1);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final String s = (String)o;
                boolean b;
                if (s == null || s.length() == 0) {
                    b = true;
                }
                else {
                    // Non-empty text counts only if parsePercentage returns a result, while null
                    // or empty text yields true.
                    b = (AppUtils.parsePercentage(s) != null);
                }
                return b;
            }
            default: {
                final List obj = (List)o;
                z_2.m(obj);
                return obj.isEmpty();
            }
        }
    }
}
