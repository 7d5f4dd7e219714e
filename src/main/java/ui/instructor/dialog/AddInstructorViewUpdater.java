/*
 * Observer callbacks that copy the instructor view model's values onto the profile card views, and
 * that handle the back gesture. Each instance is bound to one source by kind. Kinds 0, 1 and any
 * kind outside 0 to 10 show the first list entry in row5, row7 or row1. Kinds 2 to 4 toggle the
 * three image views, 6 loads the avatar, and 7 to 10 fill the name row and three other text rows.
 * Kind 5 decides on back press whether to leave, return to viewing or ask before discarding edits.
 * Each text write first compares against what the view already shows. The binding is read from the
 * activity on every call and must be set before any callback runs.
 */
package ui.instructor.dialog;

import android.view.View;
import android.widget.ImageView;

import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import app.binding.ProfileCardBinding;
import app.assignments.DialogClickHandler;
import app.torlatix.models.Avatar;
import app.torlatix.models.Instructor;
import app.ui.EditMode;
import util.AppUtils;
import views.ViewUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import hf.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * A Kotlin Lambda of arity 1, as super(1) declares, that implements Function1 so one class can
 * serve as the callback for every observed value; invoke always returns Unit.
 */
public final class AddInstructorViewUpdater extends Lambda implements Function1 {
    // Selects which observed value this callback handles
    public final int kind;
    public final AddInstructorActivity FIELD;

    public AddInstructorViewUpdater(AddInstructorActivity addInstructorActivity, int kind) {
        super(1);
        this.kind = kind;
        this.FIELD = addInstructorActivity;
    }

    /**
     * Maps the Boolean to View.VISIBLE (0) or View.GONE (8), so false removes the view from the
     * layout rather than only hiding it. Kind 2 targets image, kind 3 initialsIcon, and any other
     * kind secondImage. A null Boolean fails checkNotNull.
     */
    public final void setImageVisibility(Boolean bool) {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 2 -> {
                // If the binding is null, throwUninitializedPropertyAccessException throws, so the
                // throw null after it is never reached. The same pattern repeats in every branch
                // below.
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    View imageView = profileCardBinding.image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgAvatar");
                    Intrinsics.checkNotNull(bool);
                    imageView.setVisibility(bool.booleanValue() ? 0 : 8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3 -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    View imageView = profileCardBinding.initialsIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgInitials");
                    Intrinsics.checkNotNull(bool);
                    imageView.setVisibility(bool.booleanValue() ? 0 : 8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    View imageView = profileCardBinding.secondImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgNoAvatar");
                    Intrinsics.checkNotNull(bool);
                    imageView.setVisibility(bool.booleanValue() ? 0 : 8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Kind 7 handles the name: it feeds the initials icon and row2. Kinds 8 and 9 fill row3 and
     * row4, and kind 10 (or any other kind) fills row6.
     */
    public final void setFieldText(String str) {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 7 -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    Intrinsics.checkNotNull(str);
                    // The initials icon gets the trimmed text while row2 gets the text as typed.
                    // For "  Ana ", setLetter receives "Ana" and row2 keeps the spaces, so the
                    // user's input is not rewritten.
                    String obj = StringsKt.trim(str).toString();
                    profileCardBinding.initialsIcon.setLetter(obj);
                    ProfileCardBinding profileCardBinding2 = dialog.binding;
                    if (profileCardBinding2 != null) {
                        // Skips setText when row2 already shows this text, which is the usual case
                        // right after the user typed it and it came back through the view model.
                        // The letter above is still updated every time.
                        if (!ViewUtils.hasText(profileCardBinding2.row2, str)) {
                            ProfileCardBinding profileCardBinding3 = dialog.binding;
                            if (profileCardBinding3 != null) {
                                profileCardBinding3.row2.setText(str);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 8 -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    if (!ViewUtils.hasText(profileCardBinding.row3, str)) {
                        ProfileCardBinding profileCardBinding2 = dialog.binding;
                        if (profileCardBinding2 != null) {
                            Intrinsics.checkNotNull(str);
                            profileCardBinding2.row3.setText(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 9 -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    if (!ViewUtils.hasText(profileCardBinding.row4, str)) {
                        ProfileCardBinding profileCardBinding2 = dialog.binding;
                        if (profileCardBinding2 != null) {
                            Intrinsics.checkNotNull(str);
                            profileCardBinding2.row4.setText(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    if (!ViewUtils.hasText(profileCardBinding.row6, str)) {
                        ProfileCardBinding profileCardBinding2 = dialog.binding;
                        if (profileCardBinding2 != null) {
                            Intrinsics.checkNotNull(str);
                            profileCardBinding2.row6.setText(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Shows the first list entry: kind 0 in row5, kind 1 in row7, and any other kind in row1. A
     * null list fails checkNotNull.
     */
    public final void setFirstListItem(ArrayList arrayList) {
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNull(arrayList);
                Object first = CollectionsKt.firstOrNull(arrayList);
                ProfileCardBinding profileCardBinding = dialog.binding;
                if (profileCardBinding != null) {
                    // The comparison is against the view's current text. An empty list gives first
                    // = null, which never equals a string, so the row is always set to "" in that
                    // case, even when it is already blank.
                    if (!Intrinsics.areEqual(first, profileCardBinding.row5.getText().toString())) {
                        ProfileCardBinding profileCardBinding2 = dialog.binding;
                        if (profileCardBinding2 != null) {
                            String p0 = (String) CollectionsKt.firstOrNull(arrayList);
                            profileCardBinding2.row5.setText(p0 != null ? p0 : "");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1 -> {
                Intrinsics.checkNotNull(arrayList);
                Object first = CollectionsKt.firstOrNull(arrayList);
                ProfileCardBinding profileCardBinding3 = dialog.binding;
                if (profileCardBinding3 != null) {
                    if (!Intrinsics.areEqual(first, profileCardBinding3.row7.getText().toString())) {
                        ProfileCardBinding profileCardBinding4 = dialog.binding;
                        if (profileCardBinding4 != null) {
                            String p02 = (String) CollectionsKt.firstOrNull(arrayList);
                            profileCardBinding4.row7.setText(p02 != null ? p02 : "");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                Intrinsics.checkNotNull(arrayList);
                Object first = CollectionsKt.firstOrNull(arrayList);
                ProfileCardBinding profileCardBinding5 = dialog.binding;
                if (profileCardBinding5 != null) {
                    if (!Intrinsics.areEqual(first, profileCardBinding5.row1.getText().toString())) {
                        ProfileCardBinding profileCardBinding6 = dialog.binding;
                        if (profileCardBinding6 != null) {
                            String p03 = (String) CollectionsKt.firstOrNull(arrayList);
                            profileCardBinding6.row1.setText(p03 != null ? p03 : "");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    // Drops empty entries; a missing list counts as an empty one
    private static Object nonEmptyItems(Iterable<?> items) {
        // Casting assumes every element is a String. For example, ["a", "", "b"] yields ["a",
        // "b"], while " " is kept because only zero-length entries are dropped. The blank
        // placeholder rows therefore do not count as edits in the back-press comparison.
        if (items == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<Object> list = new ArrayList<>();
        for (Object item : items) {
            if (((String) item).length() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The expected type of obj depends on kind: an ArrayList for list kinds, a Boolean for 2 to 4,
     * an OnBackPressedCallback for 5, an Avatar (possibly null) for 6, and a String for 7 to 10. A
     * mismatched kind fails at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AddInstructorActivity dialog = FIELD;
        switch (kind) {
            case 0 -> {
                setFirstListItem((ArrayList) obj);
            }
            case 1 -> {
                setFirstListItem((ArrayList) obj);
            }
            case 2 -> {
                setImageVisibility((Boolean) obj);
            }
            case 3 -> {
                setImageVisibility((Boolean) obj);
            }
            case 4 -> {
                setImageVisibility((Boolean) obj);
            }
            case 5 -> {
                // Kind 5 receives the registered back callback itself, so it can disable that
                // callback before passing the press on.
                androidx.activity.OnBackPressedCallback backCallback = (androidx.activity.OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                AppUtils.hideKeyboard(dialog);
                int flag = AddInstructorActivity.INIT_FLAG;
                // In viewing mode there is nothing to lose. Disabling this callback first makes
                // the dispatcher's onBackPressed skip it and fall through to the next handler,
                // instead of calling back into this code.
                if (dialog.getViewModel().mode.getValue() == EditMode.VIEWING) {
                    backCallback.setEnabled(false);
                    dialog.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    AddInstructorViewModel viewModel = dialog.getViewModel();
                    Instructor instructor = viewModel.instructor;
                    // The avatar is compared by reference, so a different Avatar object with the
                    // same content counts as a change. Each text field is compared with the stored
                    // value, or "" when there is no instructor or that field is null.
                    if ((instructor != null ? instructor.avatar : null) == viewModel.avatar.getValue()) {
                        // For a new instructor with the name LiveData at "", this check passes; if
                        // that LiveData is still null, areEqual("", null) is false and the change
                        // dialog appears.
                        if (Intrinsics.areEqual(viewModel.instructor != null && viewModel.instructor.name != null ? viewModel.instructor.name : "", viewModel.name.getValue())) {
                            if (Intrinsics.areEqual(viewModel.instructor != null && viewModel.instructor.specialization != null ? viewModel.instructor.specialization : "", viewModel.specialization.getValue())) {
                                if (Intrinsics.areEqual(viewModel.instructor != null && viewModel.instructor.officeLocation != null ? viewModel.instructor.officeLocation : "", viewModel.officeLocation.getValue())) {
                                    if (Intrinsics.areEqual(viewModel.instructor != null && viewModel.instructor.officeHours != null ? viewModel.instructor.officeHours : "", viewModel.officeHours.getValue())) {
                                        // Both sides go through nonEmptyItems, so ["a", ""] on
                                        // screen equals ["a"] stored. With no instructor, the
                                        // screen list must be empty after filtering to count as
                                        // unchanged.
                                        if (Intrinsics.areEqual(viewModel.instructor != null ? nonEmptyItems(viewModel.instructor.emails) : EmptyList.INSTANCE, nonEmptyItems((ArrayList<?>) viewModel.emails.getValue()))) {
                                            if (Intrinsics.areEqual(viewModel.instructor != null ? nonEmptyItems(viewModel.instructor.phones) : EmptyList.INSTANCE, nonEmptyItems((ArrayList<?>) viewModel.phones.getValue()))) {
                                                if (Intrinsics.areEqual(viewModel.instructor != null ? nonEmptyItems(viewModel.instructor.urls) : EmptyList.INSTANCE, nonEmptyItems((ArrayList<?>) viewModel.urls.getValue()))) {
                                                    // Reached only when all eight comparisons match. On
                                                    // first load the back press leaves the screen;
                                                    // otherwise it drops back to viewing mode and stays.
                                                    if (dialog.getViewModel().isFirstLoad) {
                                                        backCallback.setEnabled(false);
                                                        dialog.getOnBackPressedDispatcher().onBackPressed();
                                                        return unit;
                                                    }
                                                    dialog.getViewModel().mode.setValue(EditMode.VIEWING);
                                                    return unit;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Any mismatch lands here. o7.b_2 is set up with the discard-changes strings,
                    // and the discard action gets a DialogClickHandler with code 19 holding the
                    // activity and this callback. Cancel gets no listener, and the back press is
                    // consumed either way.
                    o7.b_2 alertDialogBuilder = new o7.b_2(dialog);
                    alertDialogBuilder.w(R.string.title_discardChanges);
                    alertDialogBuilder.m(R.string.msg_discardChanges);
                    alertDialogBuilder.s(R.string.action_discard, new DialogClickHandler(19, dialog, backCallback));
                    alertDialogBuilder.p(R.string.action_cancel, null);
                    alertDialogBuilder.k();
                }
            }
            case 6 -> {
                Avatar avatar = (Avatar) obj;
                // A null avatar clears the drawable instead of leaving the previous avatar's image
                // on screen.
                if (avatar == null) {
                    ProfileCardBinding profileCardBinding = dialog.binding;
                    if (profileCardBinding != null) {
                        profileCardBinding.image.setImageDrawable(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ProfileCardBinding profileCardBinding2 = dialog.binding;
                    if (profileCardBinding2 != null) {
                        ImageView imageView = profileCardBinding2.image;
                        Intrinsics.checkNotNullExpressionValue(imageView, "imgAvatar");
                        // avatar.image is passed to Coil as the request data without conversion;
                        // its concrete type is left to Coil to resolve.
                        Object str = avatar.image;
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(imageView.getContext());
                        request.data(str);
                        request.target(imageView);
                        int placeholder = avatar.placeholderRes;
                        // The same resource serves as both placeholder and error image, so a
                        // failed load looks the same as one still loading.
                        request.placeholder(placeholder);
                        request.error(placeholder);
                        // Both caches are keyed by avatar.cacheKey rather than by the data value,
                        // so requests for the same avatar share one cache entry.
                        request.diskCacheKey(avatar.cacheKey).memoryCacheKey(avatar.cacheKey);
                        imageLoader.enqueue(request.build());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            case 7 -> {
                setFieldText((String) obj);
            }
            case 8 -> {
                setFieldText((String) obj);
            }
            case 9 -> {
                setFieldText((String) obj);
            }
            case 10 -> {
                setFieldText((String) obj);
            }
            // Covers kind 11 and above as well as negative kinds, all of which go to the row1
            // branch of setFirstListItem.
            default -> {
                setFirstListItem((ArrayList) obj);
            }
        }
        return unit;
    }
}
