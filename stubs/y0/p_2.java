// Stand-in for the minified name y0.p_2: androidx.core.widget.TextViewCompat.
package y0;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class p_2 {
    private p_2() {
    }

    /** setCompoundDrawablesRelativeWithIntrinsicBounds(textView, start, top, end, bottom). */
    public static void f(TextView textView, int start, int top, int end, int bottom) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, start, top, end, bottom);
    }
}
