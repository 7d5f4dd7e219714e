/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged hands each emitted
 * value straight to the stored function. The kind given to the constructor is kept, but no branch
 * of any switch treats one kind differently from another. equals and hashCode are both derived
 * from the wrapped function rather than from the wrapper. SemestersFragment builds three of these,
 * each around a SemesterStateHandler.
 */
package ui.semesters;

import androidx.lifecycle.Observer;

import kotlin.Function;

import hf.z_2;

import kotlin.jvm.functions.Function1;

import tf.g_2;

public final class FunctionObserver implements Observer, g_2 {

    public final Function1 function;
    public final int kind;

    public FunctionObserver(int kind, Function1 p2) {
        this.kind = kind;
        // Each case, default included, assigns the same p2, so any int is accepted and kind never
        // changes what is stored.
        switch (kind) {
            case 1:
                this.function = p2;
                break;
            case 2:
                this.function = p2;
                break;
            case 3:
                this.function = p2;
                break;
            case 4:
                this.function = p2;
                break;
            case 5:
                this.function = p2;
                break;
            case 6:
                this.function = p2;
                break;
            case 7:
                this.function = p2;
                break;
            case 8:
                this.function = p2;
                break;
            case 9:
                this.function = p2;
                break;
            case 10:
                this.function = p2;
                break;
            case 11:
                this.function = p2;
                break;
            case 12:
                this.function = p2;
                break;
            case 13:
                this.function = p2;
                break;
            default:
                this.function = p2;
                break;
        }
    }

    /**
     * Exposes the wrapped function so that another wrapper's equals can read it through a().
     */
    @Override
    public final Function a() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every kind, including values outside 0 to 12 through default, reaches the same call; the
        // fragment in this package only ever passes 0.
        switch (this.kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                this.function.invoke(obj);
                return;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Only objects that are both an Observer and a g_2 can match; anything else,
                // including null (instanceof is false for null), returns false.
                if (!(obj instanceof Observer) || !(obj instanceof g_2)) {
                    return false;
                }
                // The comparison is between the two wrapped functions, the other side's taken from
                // its a(), so kind is never consulted.
                return z_2.g(this.function, ((g_2) obj).a());
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.kind) {
            default:
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // The hash comes from the function alone, just as equals looks only at the
                // function, so kind plays no part in either.
                return this.function.hashCode();
        }
    }
}
