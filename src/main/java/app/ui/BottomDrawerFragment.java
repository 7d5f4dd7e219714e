/*
 * Builds a drawer dialog whose content is a DrawerBinding and whose window bars follow the app's
 * light/dark resources. The constructor wires a lazily resolved PlannerViewModel whose store,
 * creation extras and default factory all come from one shared owner Lazy. n() assembles the
 * dialog and attaches a handle view sized and coloured from resources. onCreateView inflates the
 * binding, onViewCreated hands the fragment to AppUtilsKt.bindDrawerObservers, and onStart sets
 * the status and navigation bar appearance on the dialog's window. The binding field is filled in
 * onCreateView and cleared only in onDestroy.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.ViewModelLazy;

import com.valmevel.torlatix.R;

import app.binding.DrawerBinding;
import app.core.SharedUtils;
import app.data.ResourceHelper;
import app.widget.AppUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BottomDrawerFragment extends u4.c_2 {
    public DrawerBinding binding;
    public final ViewModelLazy viewModel$delegate;
    
    public BottomDrawerFragment() {
        // LazyThreadSafetyMode.NONE adds no locking, so this Lazy must only be read from one
        // thread; its value is resolved on first getValue and reused after that.
        final Lazy ownerLazy = n9.u_2.f(new t1_2(this, 1), 1, LazyThreadSafetyMode.NONE);
        // All three providers share ownerLazy and the index 0, so the store, the extras and the
        // factory for PlannerViewModel are taken from the same owner. ViewModelLazy creates
        // nothing here; the ViewModel is looked up on first access.
        this.viewModel$delegate = if_.a_2.s(this, Reflection.getOrCreateKotlinClass(PlannerViewModel.class), new ViewModelStoreProvider(ownerLazy, 0), new CreationExtrasProvider(ownerLazy, 0), new DefaultFactoryProvider(this, ownerLazy, 0));
    }
    
    @Override
    public final u4.a_2 n() {
        final FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        final int drawerDialogValue = u4.a_2.p;
        // The handle view is built in code with no attribute set and default style 0, so all its
        // setup happens in the lines below.
        final v4.c_2 handleView = new v4.c_2(requireActivity, null, 0);
        handleView.b = new RectF();
        handleView.c = new RectF();
        final Paint paint = new Paint();
        handleView.d = paint;
        // getDimensionPixelSize returns a whole pixel count, which is widened to float and used
        // both as the stored value and as the paint's stroke width.
        final float thickness = handleView.e = handleView.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_handle_thickness);
        paint.setColor(androidx.core.content.ContextCompat.getColor(requireActivity, R.color.bottom_drawer_handle_view_color));
        paint.setStrokeWidth(thickness);
        // 1 = Paint.ANTI_ALIAS_FLAG
        paint.setFlags(1);
        handleView.setSaveEnabled(true);
        final ResourceHelper resourceHelper = SharedUtils.getResourceHelper(requireActivity);
        // The values 26, 3 and 8 go through resourceHelper.toPixels to give the handle's width,
        // its height and its top margin.
        final int width = resourceHelper.toPixels(26.0F);
        final int height = resourceHelper.toPixels(3.0F);
        final int topMargin = resourceHelper.toPixels(8.0F);
        // gravity 1 = Gravity.CENTER_HORIZONTAL
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, 1);
        // The margin is set on the params before they are attached, so it takes effect with the
        // view's first layout.
        params.topMargin = topMargin;
        handleView.setLayoutParams(params);
        // The dialog gets the AppTheme_BottomDrawer style, and the handle view is stored on it
        // through dialog.f.g before it is returned.
        final u4.a_2 dialog = new u4.a_2(requireActivity, R.style.AppTheme_BottomDrawer);
        dialog.f.g = handleView;
        return dialog;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final DrawerBinding binding = DrawerBinding.inflate(layoutInflater, viewGroup);
        // The binding is kept here so that later callbacks can reach the inflated views.
        this.binding = binding;
        final NestedScrollView root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The root of the binding is a NestedScrollView, so the drawer's content scrolls inside
        // the dialog.
        return root;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is released only here and not in onDestroyView, so it stays referenced
        // between those two callbacks.
        this.binding = null;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        final FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Both booleans below are read through this context, so they follow the resources it
        // resolves, for example a night qualifier.
        final Context context = SharedUtils.getResourceHelper(requireActivity).context;
        final boolean lightStatusBar = context.getResources().getBoolean(R.bool.lightStatusBar);
        // The light status bar flag exists only from API 23, so on older devices the status bar is
        // left as it is.
        if (Build.VERSION.SDK_INT >= 23) {
            final Dialog dialog = this.getDialog();
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    Intrinsics.checkExpressionValueIsNotNull(decorView, "it.decorView");
                    // The current flags are read first so that only one bit changes. For example,
                    // flags 0x0 with lightStatusBar true become 0x2000, and 0x2010 with it false
                    // become 0x0010.
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    // 0x2000 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    if (lightStatusBar) {
                        systemUiVisibility |= 0x2000;
                    }
                    else {
                        systemUiVisibility &= ~0x2000;
                    }
                    final View decorViewToUpdate = window.getDecorView();
                    Intrinsics.checkExpressionValueIsNotNull(decorViewToUpdate, "it.decorView");
                    // Writing back the merged value keeps any other system UI flags that were
                    // already set on the decor view.
                    decorViewToUpdate.setSystemUiVisibility(systemUiVisibility);
                }
            }
        }
        // The navigation bar is handled in a second pass that reads the flags again, so it builds
        // on what the status bar step just wrote.
        final boolean lightNavigationBar = context.getResources().getBoolean(R.bool.lightNavigationBar);
        if (Build.VERSION.SDK_INT >= 23) {
            final Dialog dialog = this.getDialog();
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    Intrinsics.checkExpressionValueIsNotNull(decorView, "it.decorView");
                    // On API 23 to 25 the flags are written back unchanged, because the light
                    // navigation bar bit is only toggled from API 26 on.
                    int systemUiVisibility = decorView.getSystemUiVisibility();
                    // 0x10 = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, available from API 26
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (lightNavigationBar) {
                            systemUiVisibility |= 0x10;
                        }
                        else {
                            systemUiVisibility &= ~0x10;
                        }
                    }
                    final View decorViewToUpdate = window.getDecorView();
                    Intrinsics.checkExpressionValueIsNotNull(decorViewToUpdate, "it.decorView");
                    decorViewToUpdate.setSystemUiVisibility(systemUiVisibility);
                }
            }
        }
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observers are bound only here, after the view exists, so anything they update in the
        // binding is already inflated.
        AppUtilsKt.bindDrawerObservers(this);
    }
}
