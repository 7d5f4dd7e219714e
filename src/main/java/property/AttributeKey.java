package property;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view property that animators and direct setters share, picked by kind: 17 the start margin
 * that lines a view up with the timetable's legend column, 18 the alpha, 19 the layout height, 20
 * the top margin. Margins and heights are written into the view's layout params.
 */
public final class AttributeKey<V> extends Property<View, V> {
    public final int kind;

    public AttributeKey(Class<V> type, int kind) {
        super(type, kind == 17 ? "legendWidth" : kind == 18 ? "alpha" : kind == 19 ? "height" : "marginTop");
        this.kind = kind;
    }

    @Override
    public V get(View view) {
        Object value;
        switch (this.kind) {
            case 17: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                value = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginStart() : 0;
                break;
            }
            case 18:
                value = view.getAlpha();
                break;
            case 19: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                value = params != null ? params.height : view.getHeight();
                break;
            }
            default: {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                value = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
                break;
            }
        }
        return (V) value;
    }

    @Override
    public void set(View view, V value) {
        if (this.kind == 18) {
            view.setAlpha(((Number) value).floatValue());
        } else {
            setInt(view, ((Number) value).intValue());
        }
    }

    /** Same as setInt. */
    public final void setValue(View view, int value) {
        setInt(view, value);
    }

    /** Writes an int property (kinds 17, 19 and 20) and lays the view out again. */
    public final void setInt(View view, int value) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        switch (this.kind) {
            case 17:
                if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ((ViewGroup.MarginLayoutParams) params).setMarginStart(value);
                break;
            case 18:
                view.setAlpha(value);
                return;
            case 19:
                params.height = value;
                break;
            default:
                if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                ((ViewGroup.MarginLayoutParams) params).topMargin = value;
                break;
        }
        view.setLayoutParams(params);
    }
}
