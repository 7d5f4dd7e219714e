/*
 * Shows the upgrade offer in a custom layout with a title, a feature list and either an animated
 * picture or a static image over a gradient, plus Upgrade and Maybe later buttons. The layout is
 * inflated and every view it needs is looked up in turn. A missing view ends in a
 * NullPointerException that names its resource. The GIF is shown only when its attachment file is
 * present and non-empty; otherwise the static image and the gradient appear instead.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import o7.AlertDialogBuilder;
import app.views.ViewFinder;
import app.strings.StringConcat;
import app.ui.DialogClickListener;
import app.util.AppUtils;

import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public final class PremiumDialog extends DialogFragment {
    public static final int FLAGS = 0;

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        // Upgrade is handled by a DialogClickListener bound to this fragment, and Maybe later only
        // closes the dialog.
        builder.setPositiveButton(R.string.action_upgrade, new DialogClickListener(this, 6));
        builder.setNegativeButton(R.string.action_maybeLater, null);

        final LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        // Inflated without a parent because the builder takes the view later; false keeps it
        // unattached.
        final View view = layoutInflater.inflate(R.layout.dialog_premium_feature, null, false);

        // Look up every required view; the last id tried names the missing one
        int missingId = R.id.containerLegend;
        // containerLegend, imgPremium and txtTitle are only checked for presence, while the other
        // views are kept for use below.
        if ((FrameLayout) ViewFinder.findChildViewById(view, R.id.containerLegend) != null) {
            missingId = R.id.imgPremium;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.imgPremium) != null) {
                missingId = R.id.imgPremiumGif;
                final GifImageView imgPremiumGif = (GifImageView) ViewFinder.findChildViewById(view, R.id.imgPremiumGif);
                if (imgPremiumGif != null) {
                    missingId = R.id.imgPremiumImage;
                    final View imgPremiumImage = (ImageView) ViewFinder.findChildViewById(view, R.id.imgPremiumImage);
                    if (imgPremiumImage != null) {
                        missingId = R.id.txtMessage;
                        final TextView txtMessage = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.txtMessage);
                        if (txtMessage != null) {
                            missingId = R.id.txtTitle;
                            if ((MaterialTextView) ViewFinder.findChildViewById(view, R.id.txtTitle) != null) {
                                missingId = R.id.viewGradient;
                                final View viewGradient = ViewFinder.findChildViewById(view, R.id.viewGradient);
                                if (viewGradient != null) {
                                    // The dialog content is set up only after every lookup has
                                    // succeeded.
                                    builder.setView((ConstraintLayout) view);

                                    String msg = com.google.android.material.datepicker.i_2.t(getString(R.string.text_goPremium), "\n");
                                    // Each feature is appended on its own line as an indented
                                    // bullet, after the go-premium text.
                                    msg = StringConcat.concat(msg, "\n  • ", getString(R.string.title_featureNoAds));
                                    msg = StringConcat.concat(msg, "\n  • ", getString(R.string.title_featureWidget));
                                    msg = StringConcat.concat(msg, "\n  • ", getString(R.string.title_featureAvatars));
                                    msg = msg + "\n  • " + getString(R.string.title_featureManyMore);
                                    txtMessage.setText(msg);

                                    try {
                                        final Context context = requireContext();
                                        // The picture comes from the "go_premium" attachment file
                                        // in "premiums", which may or may not exist.
                                        final File file = AppUtils.getAttachmentFile(context, "go_premium", "premiums");

                                        // An empty file counts as missing, so a zero-length file
                                        // never replaces the static image.
                                        if (file.exists() && file.length() > 0L) {
                                            imgPremiumGif.setImageURI(Uri.fromFile(file));
                                            imgPremiumGif.setVisibility(View.VISIBLE);
                                            viewGradient.setVisibility(View.GONE);
                                            imgPremiumImage.setVisibility(View.GONE);
                                        } else {
                                            imgPremiumGif.setVisibility(View.GONE);
                                            viewGradient.setVisibility(View.VISIBLE);
                                            imgPremiumImage.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        // A failure here is handed on and does not stop the dialog
                                        // from being returned.
                                        com.google.android.material.datepicker.i_2.r(e, e);
                                    }

                                    return builder.create();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here means one lookup returned null. missingId is the id last tried, so the
        // message names that view, for example txtMessage when every view before it was found.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
