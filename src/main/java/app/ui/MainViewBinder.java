/*
 * A Kotlin Function1 that pushes one value into the views of a DrawerBinding, with kind choosing
 * which views change and what type the value must have. Boolean values switch views between
 * VISIBLE (0) and GONE (8), String values set the user's name or email, and an Avatar value is
 * loaded into the avatar image through Coil. invoke dispatches on kind and returns Unit, so the
 * caller must pass the value type that kind expects or the cast fails.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import app.binding.DrawerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Lambda;
import app.torlatix.models.Avatar;
import app.text.TextHelpers;

public final class MainViewBinder extends Lambda implements Function1 {

    // Selects which drawer view this observer updates.
    public final int kind;

    public final DrawerBinding binding;

    public MainViewBinder(DrawerBinding binding, int kind) {
        // super(1) sets the lambda's arity to one argument, matching Function1.
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Kinds 0 to 3 and 8 onward reject null through requireNonNull; kind 4 unboxes the value
     * directly, so null throws there as well.
     */
    public final void applyVisibility(Boolean it) {

        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden entry takes no layout space.
        int hidden = 8;
        DrawerBinding drawerBinding = this.binding;

        switch (this.kind) {

            case 0:
                View view = drawerBinding.calendarItem;
                Objects.requireNonNull(it);
                view.setVisibility(it ? 0 : hidden);
                break;

            case 1:
                View view2 = drawerBinding.agendaItem;
                Objects.requireNonNull(it);
                view2.setVisibility(it ? 0 : hidden);
                break;

            case 2:
                View view3 = drawerBinding.timetableItem;
                Objects.requireNonNull(it);
                view3.setVisibility(it ? 0 : hidden);
                break;

            case 3:
                View view4 = drawerBinding.headerContainer;
                Objects.requireNonNull(it);
                // The header and menu containers are shown or hidden together from one value.
                view4.setVisibility(it ? 0 : 8);

                View view5 = drawerBinding.menuContainer;
                view5.setVisibility(it ? 0 : hidden);
                break;

            case 4:
                // The pair is inverted: true hides the user info block and shows the
                // log-in-to-sync text, false does the opposite.
                View view6 = (LinearLayout) drawerBinding.userInfo.infoContainer;
                view6.setVisibility(!it ? 0 : 8);

                View view7 = (MaterialTextView) drawerBinding.userInfo.txtLoginToSync;
                view7.setVisibility(it ? 0 : hidden);
                break;

            case 8:
                View imageView2 = (ImageView) drawerBinding.userInfo.imgAvatar;
                Objects.requireNonNull(it);
                imageView2.setVisibility(it ? 0 : hidden);
                break;

            case 9:
                View materialLetterIcon = (MaterialLetterIcon) drawerBinding.userInfo.imgInitials;
                Objects.requireNonNull(it);
                materialLetterIcon.setVisibility(it ? 0 : hidden);
                break;

            default:
                View imageView3 = (ImageView) drawerBinding.userInfo.imgNoAvatar;
                Objects.requireNonNull(it);
                imageView3.setVisibility(it ? 0 : hidden);
                break;
        }
    }

    /**
     * Kind 5 writes the name and also feeds the letter icon; every other kind writes the email.
     */
    public final void applyText(String it) {

        DrawerBinding drawerBinding = this.binding;

        switch (this.kind) {

            case 5:
                ((MaterialTextView) drawerBinding.userInfo.txtName).setText(it);
                ((MaterialLetterIcon) drawerBinding.userInfo.imgInitials).setLetter(it != null ? TextHelpers.trim(it).toString() : null);
                break;

            default:
                ((MaterialTextView) drawerBinding.userInfo.txtEmail).setText(it);
                break;
        }
    }

    /**
     * Kinds 0 to 4 and 8 onward go to applyVisibility, 5 and 6 to applyText, and 7 loads the
     * avatar.
     */
    @Override
    public final Object invoke(Object obj) {

        Unit result = Unit.INSTANCE;

        switch (this.kind) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                applyVisibility((Boolean) obj);
                break;

            case 5:
            case 6:
                applyText((String) obj);
                break;

            case 7:
                Avatar avatar = (Avatar) obj;

                DrawerBinding drawerBinding8 = this.binding;

                // A null avatar clears the image instead of starting a load.
                if (avatar == null) {
                    ((ImageView) drawerBinding8.userInfo.imgAvatar).setImageDrawable(null);
                } else {
                    ImageView imageView = (ImageView) drawerBinding8.userInfo.imgAvatar;
                    Object str = avatar.image;
                    // placeholderRes serves both as the loading placeholder and as the error
                    // image, while Coil shows fallbackRes when the request data is null.
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                    imageRequestBuilder.data(str);
                    imageRequestBuilder.target(imageView);
                    int placeholderRes = avatar.placeholderRes;
                    imageRequestBuilder.placeholder(placeholderRes);
                    imageRequestBuilder.error(placeholderRes);
                    imageRequestBuilder.fallback(avatar.fallbackRes);
                    // enqueue loads in the background, so this returns before the image is set.
                    imageLoader.enqueue(imageRequestBuilder.build());
                }

                break;

            default:
                applyVisibility((Boolean) obj);
                break;
        }

        return result;
    }
}
