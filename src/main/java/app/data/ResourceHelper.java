/*
 * Reads values from one held Context's resources and theme: dp-to-pixel conversion, theme colors,
 * dimension sizes, plural and formatted strings, window width class and layout direction. Each
 * call queries the Context again, so results follow its current configuration.
 */
package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import com.valmevel.torlatix.R;

import java.util.Arrays;

import app.util.AppUtils;

public final class ResourceHelper {

  public static final int NO_RESOURCE = 0;

  public final Context context;

  public ResourceHelper(Context context) {
    hf.z_2.p(context, "context");
    this.context = context;
  }

  public final int dpToPixels(float f) {
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so f is multiplied by the display density, e.g. 8dp
    // at density 2.75 gives 22.0 before AppUtils.roundFloat turns it into an int.
    return AppUtils.roundFloat(TypedValue.applyDimension(1, f, this.context.getResources().getDisplayMetrics()));
  }

  public final int getThemeColor(int i) {
    TypedValue typedValue = new TypedValue();
    Context context = this.context;
    Resources.Theme theme = context.getTheme();
    int data;
    // A resolved attribute without a resource reference holds a literal color in data; otherwise a
    // referenced resource id replaces i, and an unresolved i is itself loaded as a color id.
    if (theme.resolveAttribute(i, typedValue, true) && typedValue.resourceId == 0) {
      data = typedValue.data;
    } else {
      int resourceId = typedValue.resourceId;
      if (resourceId != 0) {
        i = resourceId;
      }
      Resources resources = context.getResources();
      data = androidx.core.content.res.ResourcesCompat.getColor(resources, i, theme);
    }
    return data;
  }

  public final int getDimensionPixelSize2(int i) {
    return this.context.getResources().getDimensionPixelSize(i);
  }

  public final String getQuantityString2(int i, int i2) {
    // The count both picks the plural form and fills the single format argument, e.g. 3 selects
    // the other form in English and formats it with 3.
    String quantityString = this.context.getResources().getQuantityString(i, i2, Integer.valueOf(i2));
    hf.z_2.o(quantityString, "getQuantityString(...)");
    return quantityString;
  }

  public final String getQuantityStringLong(int i, long j) {
    // The long is narrowed to int only for choosing the plural form; the format argument keeps the
    // full long.
    String quantityString = this.context.getResources().getQuantityString(i, (int) j, Long.valueOf(j));
    hf.z_2.o(quantityString, "getQuantityString(...)");
    return quantityString;
  }

  public final String getStringResource(int i) {
    String string = this.context.getResources().getString(i);
    hf.z_2.o(string, "getString(...)");
    return string;
  }

  public final String getFormattedString(int i, Object... objArr) {
    String string = this.context.getResources().getString(i, Arrays.copyOf(objArr, objArr.length));
    hf.z_2.o(string, "getString(...)");
    return string;
  }

  public final WindowSizeClass getWindowSizeClass() {
    int integer = this.context.getResources().getInteger(R.integer.window_width_class);
    // 1 gives MEDIUM, 2 gives EXPANDED and any other value gives COMPACT; the integer comes from a
    // resource that resource qualifiers can vary.
    return integer != 1 ? integer != 2 ? WindowSizeClass.COMPACT : WindowSizeClass.EXPANDED : WindowSizeClass.MEDIUM;
  }

  public final boolean isLayoutRtl() {
    // 1 is View.LAYOUT_DIRECTION_RTL.
    if (this.context.getResources().getConfiguration().getLayoutDirection() == 1) {
      return true;
    }
    return false;
  }

  // The same helpers under the other names the code calls them by.

  public final int dpToPx(float f) {
    return dpToPixels(f);
  }

  public final int toPixels(float f) {
    return dpToPixels(f);
  }

  public static ResourceHelper from(Context context) {
    return new ResourceHelper(context);
  }

  public final int dimen(int i) {
    return getDimensionPixelSize2(i);
  }

  public final int dimenPx(int i) {
    return getDimensionPixelSize2(i);
  }

  public final int getDimensionPixelSize(int i) {
    return getDimensionPixelSize2(i);
  }

  public final int getDimensionPx(int i) {
    return getDimensionPixelSize2(i);
  }

  public final int getPixelSize(int i) {
    return getDimensionPixelSize2(i);
  }

  public final String getQuantityString(int i, int i2) {
    return getQuantityString2(i, i2);
  }

  public final String getString(int i) {
    return getStringResource(i);
  }

  public final int resolveColor(int i) {
    return getThemeColor(i);
  }

  public final boolean isRtl() {
    return isLayoutRtl();
  }
}
