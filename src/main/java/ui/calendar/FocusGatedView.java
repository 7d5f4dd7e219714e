package ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * View that ignores touch events unless it is focusable in touch mode.
 */
public final class FocusGatedView extends AppCompatEditText {
    public FocusGatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // When not focusable in touch mode, returns false without dispatching, so neither this
        // view nor its children get the event.
        return isFocusableInTouchMode() && super.dispatchTouchEvent(event);
    }
}
