/*
 * Looks up the info card's five child views under a given root and keeps them in final fields for
 * the card's holder. The constructor is private, so bind is the only way to get a binding. bind
 * either returns one with every view present or throws, naming the first view that was missing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;

/**
 * View binding of an agenda information card (R.layout.layout_info_object): image, title,
 * subtitle and two actions. actionLeft and actionRight are the two action views, btnAction1 and
 * btnAction2, under the names the card's holder uses.
 */
public final class ActionsBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final ImageView imageView;
    @NonNull public final MaterialTextView txtTitle;
    @NonNull public final MaterialTextView txtSubtitle;
    @NonNull public final MaterialTextView btnAction1;
    @NonNull public final MaterialTextView btnAction2;
    @NonNull public final MaterialTextView actionLeft;
    @NonNull public final MaterialTextView actionRight;

    private ActionsBinding(MaterialCardView root, ImageView imageView, MaterialTextView txtTitle,
            MaterialTextView txtSubtitle, MaterialTextView btnAction1, MaterialTextView btnAction2) {
        this.root = root;
        this.imageView = imageView;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.btnAction1 = btnAction1;
        this.btnAction2 = btnAction2;
        // The aliases hold the same view objects as btnAction1 and btnAction2, so a change made
        // through either name shows on the card.
        this.actionLeft = btnAction1;
        this.actionRight = btnAction2;
    }

    @NonNull
    public static ActionsBinding bind(@NonNull View root) {
        // missingId is moved ahead before each lookup, so when a lookup returns null it already
        // holds that view's id. For example, when btnAction2 is absent it holds R.id.btnAction2.
        int missingId = R.id.btnAction1;
        MaterialTextView btnAction1 = ViewBindings.findChildViewById(root, R.id.btnAction1);
        if (btnAction1 != null) {
            missingId = R.id.btnAction2;
            MaterialTextView btnAction2 = ViewBindings.findChildViewById(root, R.id.btnAction2);
            if (btnAction2 != null) {
                missingId = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
                if (imageView != null) {
                    missingId = R.id.txtSubtitle;
                    MaterialTextView txtSubtitle = ViewBindings.findChildViewById(root, R.id.txtSubtitle);
                    if (txtSubtitle != null) {
                        missingId = R.id.txtTitle;
                        MaterialTextView txtTitle = ViewBindings.findChildViewById(root, R.id.txtTitle);
                        if (txtTitle != null) {
                            // root itself is cast to MaterialCardView; a root of another type
                            // throws ClassCastException here, not the missing-view error.
                            return new ActionsBinding((MaterialCardView) root, imageView, txtTitle, txtSubtitle, btnAction1, btnAction2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
