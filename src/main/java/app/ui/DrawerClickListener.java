/*
 * Handles clicks on app drawer entries hosted by a fragment, with the entry chosen by the kind
 * given at construction. The first entries open the profile, purchase or preferences screens
 * through the host activity or the fragment. Most of the others first log a Firebase Analytics
 * event tagged with the App Drawer screen name, then open an external page, the store listing, a
 * share chooser or a feedback email. Several branches also post a runnable built from the fragment
 * on the clicked view 800 ms later, after the new screen has been started.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.preferences.PreferencesActivity;
import com.valmevel.torlatix.ui.purchase.PurchaseActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import app.analytics.FirebaseAnalyticsProvider;
import kotlin.collections.CollectionsKt;
import app.data.ConjunctionWord;
import util.AppUtils;

public final class DrawerClickListener implements View.OnClickListener {

    // Selects which drawer entry this listener handles.
    public final int kind;

    /**
     * The drawer fragment; its activity and context are looked up again on each click rather than
     * cached.
     */
    public final Fragment fragment;

    public DrawerClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Fragment fragment = this.fragment;

        switch (this.kind) {

            case 0:
                Fragment fragment0 = fragment;

                FragmentActivity activity0 = fragment0.getActivity();
                MainActivity mainActivity = null;
                if (activity0 instanceof MainActivity) {
                    mainActivity = (MainActivity) activity0;
                }

                // Profile opens only when the host is a MainActivity; view must be non-null
                // because openProfile receives it.
                if (mainActivity != null) {
                    Objects.requireNonNull(view);
                    mainActivity.openProfile(view);
                }

                break;

            case 1:
                Fragment fragment1 = fragment;

                FragmentActivity activity1 = fragment1.getActivity();
                MainActivity mainActivity2 = null;
                if (activity1 instanceof MainActivity) {
                    mainActivity2 = (MainActivity) activity1;
                }

                if (mainActivity2 != null) {
                    mainActivity2.startActivity(new Intent(mainActivity2, PurchaseActivity.class));
                }

                // Posted on the clicked view with an 800 ms delay, so it runs only after this
                // click handler has returned and the purchase screen has been requested.
                view.postDelayed(new androidx.fragment.app.t_2(fragment1, 4), 800L);
                break;

            case 2:
                Fragment fragment2 = fragment;

                fragment2.startActivity(new Intent(fragment2.getActivity(), PreferencesActivity.class));

                view.postDelayed(new androidx.fragment.app.t_2(fragment2, 2), 800L);
                break;

            case 3:

                Fragment fragment3 = fragment;

                FirebaseAnalytics analytics3 = FirebaseAnalyticsProvider.getInstance();

                Bundle bundle3 = new Bundle();
                bundle3.putString("screen_name", "App Drawer");
                // The help_translate event is logged before the page is opened, so it is recorded
                // even if opening fails.
                analytics3.a(bundle3, "help_translate");

                // If startActivity throws, for example when no app handles the VIEW intent, the
                // exception is handed to i_2.r and the click does not crash.
                try {
                    fragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://localazy.com/p/example-app")));
                } catch (Exception exception4) {
                    com.google.android.material.datepicker.i_2.r(exception4, exception4);
                }
                break;

            case 4:

                Fragment fragment4 = fragment;

                FirebaseAnalytics analytics2 = FirebaseAnalyticsProvider.getInstance();

                Bundle bundle2 = new Bundle();
                bundle2.putString("screen_name", "App Drawer");
                analytics2.a(bundle2, "web_app");

                try {
                    fragment4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://webapp.example")));
                } catch (Exception exception3) {
                    com.google.android.material.datepicker.i_2.r(exception3, exception3);
                }
                break;

            case 5:
                Fragment fragment5 = fragment;

                FirebaseAnalytics analytics = FirebaseAnalyticsProvider.getInstance();

                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "App Drawer");
                analytics.a(bundle, "write_review");

                Context context = fragment5.getContext();
                // Uses the running package name for the store listing, falling back to a fixed id
                // when the fragment has no context.
                String str = context != null ? context.getPackageName() : null;
                if (str == null) {
                    str = "com.valmevel.torlatix";
                }

                Uri uri = Uri.parse("market://details?id=".concat(str));
                Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=".concat(str));
                // The market URI is tried first so an installed store app opens the listing; if
                // that throws, the same listing is opened over http, and a second failure is
                // caught too.
                try {
                    fragment5.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception exception) {
                    com.google.android.material.datepicker.i_2.r(exception, exception);
                    try {
                        fragment5.startActivity(new Intent("android.intent.action.VIEW", parse));
                    } catch (Exception exception2) {
                        com.google.android.material.datepicker.i_2.r(exception2, exception2);
                    }
                }
                break;

            case 6:

                Fragment fragment6 = fragment;

                FirebaseAnalytics analytics5 = FirebaseAnalyticsProvider.getInstance();

                Bundle bundle5 = new Bundle();
                bundle5.putString("screen_name", "App Drawer");
                analytics5.a(bundle5, "share_app");

                // Joins the two store names with the AND conjunction and inserts them into the
                // tell-a-friend message.
                String x = fragment6.getString(R.string.msg_tellFriend,
                        AppUtils.joinWithConjunction(CollectionsKt.listOf(new String[]{"Google Play", "App Store"}), ConjunctionWord.AND));

                // Appends a blank line, then one line per store link, to the message.
                String join = com.google.android.material.datepicker.i_2.t(com.google.android.material.datepicker.i_2.t(com.google.android.material.datepicker.i_2.t(x.concat("\n\n"),
                        "Google Play: https://links.example/android"), "\n"),
                        "App Store: https://links.example/ios");
                // Wraps a plain-text ACTION_SEND intent in a chooser, with the app name as subject
                // and the composed message as body.
                fragment6.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.SUBJECT", fragment6.getString(R.string.app_name)).putExtra("android.intent.extra.TEXT", join), fragment6.getString(R.string.title_shareWith)));

                view.postDelayed(new androidx.fragment.app.t_2(fragment6, 3), 800L);
                break;

            // Any kind not listed above, including values outside 0 to 6, sends feedback.
            default:

                Fragment fragment7 = fragment;

                FirebaseAnalytics analytics4 = FirebaseAnalyticsProvider.getInstance();

                Bundle bundle4 = new Bundle();
                bundle4.putString("screen_name", "App Drawer");
                analytics4.a(bundle4, "send_feedback");

                Context context2 = fragment7.getContext();
                // The feedback email opens only when a context is available; the delayed post
                // below runs either way.
                if (context2 != null) {
                    AppUtils.sendEmail(context2, "feedback@mail.example", fragment7.getString(R.string.title_appFeedback), 4);
                }

                view.postDelayed(new androidx.fragment.app.t_2(fragment7, 5), 800L);
                break;
        }
    }
}
