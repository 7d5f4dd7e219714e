/*
 * Two-argument function object with two shared instances picked by kind: extractor checks grade
 * text against a GradingSystem through AppUtilsKt.isValidGrade, and nullIfTrue returns null or its
 * second argument depending on its first.
 */
package app.grades;

import hf.z_2;

import app.torlatix.models.GradingSystem;

import app.widget.AppUtilsKt;

public final class PairFunction extends tf.j_2 implements sf.p_2
{
    public static final PairFunction extractor;
    public static final PairFunction nullIfTrue;
    public final int kind;
    
    static {
        extractor = new PairFunction(0);
        nullIfTrue = new PairFunction(1);
    }
    
    public PairFunction(final int kind) {
        super(2);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // Returns null when z_2.g matches the first argument with Boolean.TRUE; otherwise
                // the second argument is returned unchanged.
                if (z_2.g(o, Boolean.TRUE)) {
                    return null;
                }
                return o2;
            }
            case 0: {
                final String input = (String)o;
                final GradingSystem gradingSystem = (GradingSystem)o2;
                z_2.m(gradingSystem);
                return AppUtilsKt.isValidGrade(gradingSystem, input);
            }
        }
    }
}
