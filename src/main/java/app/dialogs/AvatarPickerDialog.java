/*
 * Builds a dialog that shows every avatar as a grid of choices in a RecyclerView, with the current
 * avatar marked and scrolled into view. The current avatar arrives as a name in the fragment
 * arguments. It is resolved to an Avatar entry and handed to a ChoiceAdapter together with an
 * ObserverLambda bound to this fragment, which receives the pick. A neutral Random button goes
 * through a DialogClickListener on this fragment, and Cancel just closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import o7.AlertDialogBuilder;
import app.core.SharedUtils;
import app.data.ResourceHelper;
import kotlin.enums.EnumEntries;
import app.lambdas.ObserverLambda;
import app.torlatix.models.Avatar;
import app.text.StringFunctions;
import app.ui.DialogClickListener;

import com.valmevel.torlatix.DynamicGridLayoutManager;
import com.valmevel.torlatix.R;

public final class AvatarPickerDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    private static final String ARG_SELECTED_AVATAR = "__arg_selected_avatar";

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // The pick-avatar string is reused as the title with any ellipsis character removed, so a
        // label such as "Pick avatar…" reads "Pick avatar".
        builder.setTitle(StringFunctions.replace(getString(R.string.action_pickAvatar), "\u2026", ""));
        builder.setNeutralButton(
                R.string.action_random,
                new DialogClickListener(this, 2)
        );
        // A null listener leaves Cancel with the dialog's default behaviour of closing.
        builder.setNegativeButton(R.string.action_cancel, null);
        final int paddingHorizontal, paddingVertical;
        final Context context;
        final RecyclerView recyclerView = new RecyclerView(requireContext(), null);
        // Retrieve the horizontal and vertical margins from the dimension resources
        context = requireContext();
        ResourceHelper resourceHelper = SharedUtils.getResourceHelper(context);
        paddingHorizontal = resourceHelper.getDimensionPixelSize2(R.dimen.activity_horizontal_margin);
        paddingVertical = resourceHelper.getDimensionPixelSize2(R.dimen.activity_vertical_margin);

        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Relative padding puts the horizontal margin at start and end, so it also follows
        // right-to-left layouts.
        recyclerView.setPaddingRelative(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
        );
        // The grid cell size is 94dp converted to pixels, and the layout manager lays the avatars
        // out from it.
        final int avatarSize = resourceHelper.dpToPixels(94f);
        recyclerView.setLayoutManager(new DynamicGridLayoutManager(
                requireContext(),
                avatarSize
        ));

        // A missing argument falls back to the empty string rather than null before the name
        // lookup.
        final String selectedAvatarName = requireArguments().getString(ARG_SELECTED_AVATAR, "");
        final Avatar selected = SharedUtils.findEntryByName(selectedAvatarName);
        final ObserverLambda selectionListener = new ObserverLambda(this, 8);
        ChoiceAdapter adapter = new ChoiceAdapter(selected, selectionListener);
        recyclerView.setAdapter(adapter);
        EnumEntries values = Avatar.ENTRIES;
        // The scroll target is the avatar's index in Avatar.ENTRIES, which relies on the adapter
        // listing entries in that same order.
        int position = values.indexOf(selected);
        recyclerView.scrollToPosition(position);

        builder.setView(recyclerView);

        return builder.create();
    }
}
