/*
 * Builds one welcome step from arguments that newInstance stores in a Bundle, so the framework can
 * recreate the fragment with the same step. onCreateView reads them back: the title, text and
 * action labels as string resource ids, whether the skip button shows, and the target screen as a
 * class name. Tapping the action either tells the WelcomeActivity at once that the step is done,
 * or starts the target through the launcher, whose result goes to ResultHandler. Both buttons cast
 * the host to WelcomeActivity, so the fragment must be attached to one.
 */
package app.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valmevel.torlatix.databinding.FragmentWelcomeStepBinding;
import com.valmevel.torlatix.ui.welcome.WelcomeActivity;

import app.ui.ResultHandler;

/**
 * One step of the welcome screen: a title, a text and an action. A step with a target screen
 * opens it, and the step is done when that screen returns RESULT_OK; a step without one is done
 * when its action is tapped. Skippable steps also offer to go on without acting.
 */
public final class ResultFragment extends Fragment {
    public static final int CLASS_INIT = 0;
    /**
     * newInstance writes the step under these keys and onCreateView reads it back under the same
     * keys, so each pair must match.
     */
    private static final String ARG_TITLE = "__arg_title";
    private static final String ARG_TEXT = "__arg_text";
    private static final String ARG_ACTION = "__arg_action";
    private static final String ARG_TARGET = "__arg_target";
    private static final String ARG_SKIPPABLE = "__arg_skippable";

    // Kind 6 passes a RESULT_OK up to the ResultHost.
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            (ActivityResultContract) new ActivityResultContracts.StartActivityForResult(),
            (ActivityResultCallback) new ResultHandler(this, 6));

    public static ResultFragment newInstance(int titleRes, int textRes, int actionRes, @Nullable Class<?> target, boolean skippable) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TITLE, titleRes);
        arguments.putInt(ARG_TEXT, textRes);
        arguments.putInt(ARG_ACTION, actionRes);
        // A Bundle cannot hold a Class, so the target is kept by name. Null marks a step that is
        // done by its own tap.
        arguments.putString(ARG_TARGET, target != null ? target.getName() : null);
        arguments.putBoolean(ARG_SKIPPABLE, skippable);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWelcomeStepBinding binding = FragmentWelcomeStepBinding.inflate(inflater, container);
        Bundle arguments = requireArguments();
        binding.txtTitle.setText(arguments.getInt(ARG_TITLE));
        binding.txtText.setText(arguments.getInt(ARG_TEXT));
        binding.btnAction.setText(arguments.getInt(ARG_ACTION));
        // GONE rather than INVISIBLE, so a step that cannot be skipped leaves no empty space for
        // the button.
        binding.btnSkip.setVisibility(arguments.getBoolean(ARG_SKIPPABLE) ? View.VISIBLE : View.GONE);

        String target = arguments.getString(ARG_TARGET);
        binding.btnAction.setOnClickListener(view -> {
            if (target == null) {
                ((WelcomeActivity) requireActivity()).onStepResultOk();
            } else {
                // Starts the screen by its class name within this app's context. Its result
                // reaches ResultHandler through the launcher, not this listener.
                launcher.launch(new Intent().setClassName(requireContext(), target));
            }
        });
        binding.btnSkip.setOnClickListener(view -> ((WelcomeActivity) requireActivity()).skipStep());
        return binding.rootView;
    }
}
