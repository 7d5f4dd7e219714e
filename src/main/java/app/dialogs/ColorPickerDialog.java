/*
 * Builds a dialog that shows every subject colour as a grid of swatches, with the current colour
 * marked and scrolled into view. The current colour arrives as a key string in the fragment
 * arguments. LookupCompanion.fromKey turns it into a SubjectColor, which a ChoiceAdapter receives
 * together with an ObserverLambda bound to this fragment that takes the pick. A neutral Random
 * button goes through a DialogClickListener on this fragment, and Cancel only closes the dialog.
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
import app.torlatix.models.LookupCompanion;
import app.torlatix.models.SubjectColor;
import app.text.StringFunctions;
import app.ui.DialogClickListener;

import com.valmevel.torlatix.DynamicGridLayoutManager;
import com.valmevel.torlatix.R;

public final class ColorPickerDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    private static final String ARG_SELECTED_COLOR = "__arg_selected_color";

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final FragmentActivity activity = requireActivity();
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        {
            var title = getString(R.string.action_pickColor);
            // Any ellipsis character is stripped from the pick-colour string, so a label such as
            // "Pick colour…" becomes the title "Pick colour".
            title = StringFunctions.replace(title, "\u2026", "");
            builder.setTitle(title);
        }
        builder.setNeutralButton(
                R.string.action_random,
                new DialogClickListener(this, 3)
        );
        // With no listener, Cancel falls back to the dialog's default of closing.
        builder.setNegativeButton(R.string.action_cancel, null);
        final int paddingHorizontal, paddingVertical;
        Context context;
        final ResourceHelper resourceHelper;
        final RecyclerView recyclerView = new RecyclerView(requireContext(), null);
        // Retrieve properties
        {
            // Retrieve the horizontal and vertical margins from the dimension resources
            context = requireContext();
            resourceHelper = SharedUtils.getResourceHelper(context);
            paddingHorizontal = resourceHelper.getDimensionPixelSize2(R.dimen.activity_horizontal_margin);
            paddingVertical = resourceHelper.getDimensionPixelSize2(R.dimen.activity_vertical_margin);
        }
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Start and end take the horizontal margin and top and bottom the vertical one, so
        // right-to-left layouts are padded the same way.
        recyclerView.setPaddingRelative(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
        );
        // Swatch cells are 64dp converted to pixels, which is smaller than the avatar grid's
        // cells. The layout manager arranges the grid from this size.
        final int colorSize = resourceHelper.dpToPixels(64f);
        recyclerView.setLayoutManager(new DynamicGridLayoutManager(
                requireContext(),
                colorSize
        ));

        // An absent argument becomes the empty string rather than null before the key lookup.
        final String selectedColorName = requireArguments().getString(ARG_SELECTED_COLOR, "");
        final SubjectColor selected = LookupCompanion.fromKey(selectedColorName);
        final ObserverLambda selectionListener = new ObserverLambda(this, 9);
        ChoiceAdapter adapter = new ChoiceAdapter(selected, selectionListener);
        recyclerView.setAdapter(adapter);
        EnumEntries values = SubjectColor.ENTRIES;
        // The scroll target is the colour's index in SubjectColor.ENTRIES, which relies on the
        // adapter showing the entries in that order.
        int position = values.indexOf(selected);
        recyclerView.scrollToPosition(position);

        builder.setView(recyclerView);

        return builder.create();
    }
}
