/*
 * Exercises the signed-in user's drawer menu under Robolectric with native graphics, against
 * FirebaseAuth.getInstance(). Each test makes a fresh e-mail account with signUp, starts
 * MainActivity, opens the bottom drawer, and reaches the profile actions through chooseInUserMenu,
 * which taps the drawer header and finds the popup item by its title among all attached windows.
 * Screens started from the menu are rebuilt from the intent MainActivity fired. Checks read
 * FirebaseAuth, App's session and backup stores, and the APP_SHARED_PREFERENCES file. Most steps
 * idle the main looper; await also sleeps so that work run off the main thread can finish.
 */
package com.valmevel.torlatix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.MainActivity;
import com.valmevel.torlatix.ui.SchoolLists;
import com.valmevel.torlatix.ui.auth.LoginActivity;

import app.data.CacheStoreKt;
import app.torlatix.models.Avatar;
import app.torlatix.models.Semester;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The signed-in user's menu in MainActivity (the drawer's user header): sign out, change the
 * password, the profile's name, its avatar picked or removed, and deleting the account; wrong or
 * missing input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileMenuTest {

	/**
	 * Password of every account signUp makes; signsIn and the delete dialog use it to prove which
	 * password still works.
	 */
	private static final String PASSWORD = "secret1";

	/**
	 * The lifecycle library keeps one AndroidViewModelFactory for the process, bound to the first
	 * Application; each test has its own, so the view models would get an earlier test's App.
	 */
	@Before
	public void forgetTheEarlierTestsApplication() {
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
	}

	/** A new e-mail account of the run, signed in; returns its e-mail. */
	private static String signUp() {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.m();
		// An anonymous user is signed in first and then linked to the e-mail credential, so the
		// e-mail account is that same user.
		auth.signInAnonymously();
		// nanoTime gives each e-mail a different value within a run, so accounts from earlier
		// tests don't clash.
		String email = "user" + System.nanoTime() + "@example.org";
		auth.getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(email, PASSWORD));
		// Idling lets any callbacks posted by the link run before the e-mail is returned.
		ShadowLooper.idleMainLooper();
		return email;
	}

	/** Starts MainActivity as the launcher does and opens the bottom drawer. */
	private static MainActivity startWithDrawer() {
		// visible() makes the window visible so views report isShown, which find relies on when it
		// looks for lists.
		return openDrawer(Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get());
	}

	private static MainActivity openDrawer(MainActivity main) {
		ShadowLooper.idleMainLooper();
		ViewGroup bar = main.findViewById(R.id.bottomAppBar);
		// Every ImageButton in the bottom app bar is clicked; the drawer opens from one of them
		// and is later found by its tag.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick();
			}
		}
		ShadowLooper.idleMainLooper();
		return main;
	}

	private static Dialog drawer(MainActivity main) {
		// The drawer is a DialogFragment tagged AppBottomDrawer; its views live in its dialog's
		// window, not in the activity's.
		return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppBottomDrawer")).getDialog();
	}

	/** Taps the drawer's user header and picks title in the popup menu it opens. */
	private static void chooseInUserMenu(MainActivity main, int title) {
		drawer(main).findViewById(R.id.userInfo).performClick();
		ShadowLooper.idleMainLooper();
		chooseInPopup(main, title);
	}

	/** Picks title in the popup menu that shows last. */
	private static void chooseInPopup(android.app.Activity main, int title) {
		// Reading the private mViews of WindowManagerGlobal gives every attached window root,
		// including popup windows that belong to no activity's view tree.
		List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
				ReflectionHelpers.loadClass(ProfileMenuTest.class.getClassLoader(), "android.view.WindowManagerGlobal"),
				"getInstance"), "mViews");
		// Roots are walked from the last attached, so the newest popup is searched before older
		// windows that may also hold a ListView.
		for (int r = roots.size() - 1; r >= 0; r--) {
			ListView list = find(roots.get(r), ListView.class);
			if (list != null) {
				Adapter adapter = list.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					// Items are matched by title text, with each adapter item cast to MenuItem;
					// the first match is tapped and the search ends.
					if (main.getString(title).contentEquals(((MenuItem) adapter.getItem(i)).getTitle())) {
						list.performItemClick(null, i, adapter.getItemId(i));
						ShadowLooper.idleMainLooper();
						return;
					}
				}
			}
		}
		// Reached only when no shown list in any window has the title.
		throw new AssertionError("no menu item " + main.getString(title));
	}

	/** The first shown view of the type in view's tree. */
	private static <T extends View> T find(View view, Class<T> type) {
		// Only shown views count, so lists in hidden or older windows are skipped; the search is
		// depth-first, with a parent checked before its children.
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The activity that the menu item title starts, created from the started intent. */
	private static <T extends android.app.Activity> T startFromMenu(MainActivity main, int title, Class<T> type) {
		chooseInUserMenu(main, title);
		// getNextStartedActivity takes the next started intent, and the check ensures the menu
		// item started this activity type.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		// The activity is built from the very intent that was fired, so its extras reach it.
		T activity = Robolectric.buildActivity(type, started).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Work on Dispatchers.Default: runs the main looper until done holds. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of an idle plus a 10 ms sleep, about five seconds; if done never holds
		// it returns anyway and leaves the following assertions to fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		ShadowLooper.idleMainLooper();
	}

	private static SharedPreferences cache() {
		// Mode 0 is Context.MODE_PRIVATE.
		return App.instance.getSharedPreferences("APP_SHARED_PREFERENCES", 0);
	}

	/**
	 * setText goes through the view, so any text watchers on the field run as they would for typed
	 * input.
	 */
	private static void type(android.app.Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Reads isSuccessful at once, so it needs the sign-in task to be complete when returned; a
	 * success leaves that account as the current user.
	 */
	private static boolean signsIn(String email, String password) {
		FirebaseAuth.getInstance().m();
		return FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential(email, password)).isSuccessful();
	}

	private static CharSequence errorOf(android.app.Activity activity, int inputId) {
		return ((TextInputLayout) activity.findViewById(inputId)).getError();
	}

	@Test
	public void signOutFromMenuClearsTheUserAndSignsInAnonymouslyAgain() throws InterruptedException {
		String email = signUp();
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		MainActivity main = startWithDrawer();
		assertEquals(email, ((TextView) drawer(main).findViewById(R.id.txtEmail)).getText().toString());
		// The poll id carries the uid so the stored participation belongs to this user; sign out
		// has to drop the whole key.
		CacheStoreKt.addParticipatedPoll(App.instance, "poll-" + uid, "yes");

		chooseInUserMenu(main, R.string.action_signOut);
		// Sign out clears the cache off the main thread, so the test waits until the poll key is
		// gone.
		await(() -> !cache().contains("__participated_poll_ids"));
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(App.instance.getSessionStore().getValue());
		assertNull(App.instance.getSessionStore().userId.getValue());
		assertFalse(cache().contains("__participated_poll_ids"));
		// With no user, the drawer header's e-mail shows empty.
		assertEquals("", ((TextView) drawer(main).findViewById(R.id.txtEmail)).getText().toString());

		// After sign out the floating action button starts a new anonymous session, whose uid must
		// differ from the old one and reach the session store.
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
		assertNotEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
		assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), App.instance.getSessionStore().userId.getValue());
		// Tapping the header as an anonymous user opens LoginActivity instead of the user menu.
		drawer(main).findViewById(R.id.userInfo).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void afterSignOutTheNextMainScreenHoldsNoneOfThePreviousUsersSemesters() throws InterruptedException {
		signUp();
		// Returns the uuid of the current semester made for the signed-in user, checked as the
		// first list entry below.
		String semester = PlannerSession.signInWithCurrentSemester();
		MainActivity main = openDrawer(SchoolLists.open(R.id.itemSemesters));
		// The semesters LiveData is kept across the sign out so the test can see that the same
		// object gets emptied.
		LiveData semesters = (LiveData) App.instance.reportState.getValue();
		assertEquals(semester, ((Semester) ((List) semesters.getValue()).get(0)).uuid);
		chooseInUserMenu(main, R.string.action_signOut);
		main.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
		SchoolLists.close();

		MainActivity next = SchoolLists.open(R.id.itemTasks);
		// Five rounds of a 100 ms sleep and a 500 ms looper idle give the reload off the main
		// thread time to finish.
		for (int i = 0; i < 5; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
		assertNull(App.instance.getCurrentSemester().getValue());
		assertEquals(List.of(), semesters.getValue());
		// Started intents are cleared so the null check below sees only what the button does; with
		// no semester it shows AddSemesterDialog instead.
		shadowOf(next).clearNextStartedActivities();
		next.findViewById(R.id.floatingActionButton).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(next).getNextStartedActivity());
		assertTrue(next.getSupportFragmentManager().findFragmentByTag("AddSemesterDialog") instanceof DialogFragment);
		SchoolLists.close();
	}

	@Test
	public void changePasswordFromMenuLetsTheNewPasswordSignIn() {
		String email = signUp();
		ChangePasswordActivity change = startFromMenu(startWithDrawer(), R.string.title_changePassword,
				ChangePasswordActivity.class);
		type(change, R.id.editCurrentPassword, PASSWORD);
		type(change, R.id.editNewPassword, "better2");
		change.findViewById(R.id.btnChangePassword).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(change.isFinishing());
		assertEquals(change.getString(R.string.toast_passwordChanged), ShadowToast.getTextOfLatestToast());
		// The old password no longer signs in and the new one does; each signsIn call changes the
		// current user.
		assertFalse(signsIn(email, PASSWORD));
		assertTrue(signsIn(email, "better2"));
	}

	@Test
	public void profileFromMenuSavesTheNameThatTheDrawerShows() {
		signUp();
		MainActivity main = startWithDrawer();
		ProfileActivity profile = startFromMenu(main, R.string.title_profile, ProfileActivity.class);
		// nanoTime keeps the name unique, so a display name left from another run can't match by
		// chance.
		String name = "Grace " + System.nanoTime();
		// Typed with surrounding spaces, the name is expected to be saved trimmed.
		type(profile, R.id.editName, "  " + name + " ");
		profile.findViewById(R.id.btnSave).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(profile.isFinishing());
		assertEquals(profile.getString(R.string.toast_profileSaved), ShadowToast.getTextOfLatestToast());
		assertEquals(name, FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
		// The drawer of the still-running MainActivity shows the new name without being reopened.
		assertEquals(name, ((TextView) drawer(main).findViewById(R.id.txtName)).getText().toString());
	}

	/** The avatar button opens the picker; a picked avatar is saved and checked when the picker opens again. */
	@Test
	public void profileAvatarIsPickedSavedAndCheckedInThePicker() {
		signUp();
		ProfileActivity profile = startFromMenu(startWithDrawer(), R.string.title_profile, ProfileActivity.class);
		profile.findViewById(R.id.btnAvatar).performClick();
		ShadowLooper.idleMainLooper();
		RecyclerView avatars = avatarList(profile);
		// Tapping the third card picks that avatar and closes the picker at once.
		avatars.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardAvatar).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(profile.getSupportFragmentManager().findFragmentByTag("AvatarPickerDialog"));
		type(profile, R.id.editName, "Ada");
		profile.findViewById(R.id.btnSave).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(profile.isFinishing());
		// backupState holds a LiveData of the saved avatar; index 2 of Avatar.values() matches the
		// tapped position, so the cards follow the enum's order.
		assertEquals(Avatar.values()[2], ((LiveData<?>) App.instance.backupState.getValue()).getValue());

		ProfileActivity again = Robolectric.setupActivity(ProfileActivity.class);
		again.findViewById(R.id.btnAvatar).performClick();
		ShadowLooper.idleMainLooper();
		// With an avatar saved, the avatar button opens a menu, and the change-avatar item opens
		// the picker.
		chooseInPopup(again, R.string.action_changeAvatar);
		RecyclerView shown = avatarList(again);
		assertEquals(View.VISIBLE, shown.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgSelected).getVisibility());
		assertEquals(View.GONE, shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSelected).getVisibility());
	}

	/** "Remove avatar" in the avatar button's menu clears the saved avatar; the header and the button show none. */
	@Test
	public void profileAvatarRemovedFromItsMenuIsSavedAsNone() {
		signUp();
		((MutableLiveData<Avatar>) App.instance.backupState.getValue()).setValue(Avatar.values()[1]);
		MainActivity main = startWithDrawer();
		ImageView header = drawer(main).findViewById(R.id.imgAvatar);
		ProfileActivity profile = startFromMenu(main, R.string.title_profile, ProfileActivity.class);
		ImageButton button = profile.findViewById(R.id.btnAvatar);
		button.performClick();
		ShadowLooper.idleMainLooper();
		chooseInPopup(profile, R.string.action_removeAvatar);
		// Right after removal, and before saving, the button already shows the empty-avatar
		// drawable.
		assertEquals(R.drawable.ic_profile_avatar_empty, shadowOf(button.getDrawable()).getCreatedFromResId());
		type(profile, R.id.editName, "Ada");
		profile.findViewById(R.id.btnSave).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(profile.isFinishing());
		// Saving stores null as the avatar, and the header built earlier loses its drawable.
		assertNull(((LiveData<?>) App.instance.backupState.getValue()).getValue());
		assertNull(header.getDrawable());
		ProfileActivity again = Robolectric.setupActivity(ProfileActivity.class);
		again.findViewById(R.id.btnAvatar).performClick();
		ShadowLooper.idleMainLooper();
		// With none saved, the button opens the picker directly with no menu, and no card is
		// marked.
		assertEquals(View.GONE, avatarList(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgSelected).getVisibility());
	}

	private static RecyclerView avatarList(ProfileActivity profile) {
		DialogFragment picker = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("AvatarPickerDialog");
		RecyclerView list = find(picker.getDialog().getWindow().getDecorView(), RecyclerView.class);
		// Measuring and laying out at a fixed size makes the RecyclerView bind view holders, so
		// findViewHolderForAdapterPosition can return them.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	@Test
	public void deleteAccountFromProfileRemovesTheUserAndTheCache() {
		String email = signUp();
		ProfileActivity profile = startFromMenu(startWithDrawer(), R.string.title_profile, ProfileActivity.class);
		// The poll entry is made after the profile opens so the deletion has to clear it.
		CacheStoreKt.addParticipatedPoll(App.instance, "poll-" + email, "yes");

		profile.findViewById(R.id.btnDeleteAccount).performClick();
		ShadowLooper.idleMainLooper();
		DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
		((TextView) dialog.getDialog().findViewById(R.id.txtText)).setText(PASSWORD);
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertTrue(profile.isFinishing());
		assertEquals(profile.getString(R.string.toast_accountDeleted), ShadowToast.getTextOfLatestToast());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertNull(App.instance.getSessionStore().getValue());
		assertFalse(cache().contains("__participated_poll_ids"));
		// With the account deleted, its e-mail and password no longer sign in.
		assertFalse(signsIn(email, PASSWORD));
	}

	@Test
	public void wrongOrMissingInputChangesNothing() {
		String email = signUp();
		ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
		change.findViewById(R.id.btnChangePassword).performClick();
		ShadowLooper.idleMainLooper();
		// Two empty fields give two errors: the current password is empty and the new one too
		// short.
		assertEquals(change.getString(R.string.error_emptyField), errorOf(change, R.id.inputCurrentPassword));
		assertEquals(change.getString(R.string.error_passwordTooShort), errorOf(change, R.id.inputNewPassword));
		type(change, R.id.editCurrentPassword, "wrong12");
		type(change, R.id.editNewPassword, "better2");
		change.findViewById(R.id.btnChangePassword).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(change.isFinishing());
		// The sign-in failure shows as a toast with this text, the activity stays open, and the
		// button is enabled again for another try.
		assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
		assertTrue(change.findViewById(R.id.btnChangePassword).isEnabled());

		ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
		// A name of spaces alone counts as empty.
		type(profile, R.id.editName, "  ");
		profile.findViewById(R.id.btnSave).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(profile.getString(R.string.error_emptyField), errorOf(profile, R.id.inputName));
		assertFalse(profile.isFinishing());

		profile.findViewById(R.id.btnDeleteAccount).performClick();
		ShadowLooper.idleMainLooper();
		DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("DeleteAccountDialog");
		AlertDialog alert = (AlertDialog) dialog.getDialog();
		((TextView) alert.findViewById(R.id.txtText)).setText("abc");
		// Three characters keep the confirm button disabled; the seven-character "wrong12" enables
		// it and reaches the password check.
		assertFalse(alert.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
		((TextView) alert.findViewById(R.id.txtText)).setText("wrong12");
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(profile.isFinishing());
		assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
		assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
		// The account survived the failed deletion and still signs in with its own password.
		assertTrue(signsIn(email, PASSWORD));

		FirebaseAuth.getInstance().m();
		// An anonymous user has no e-mail password, so changing it ends with the generic error
		// toast and the screen stays open.
		FirebaseAuth.getInstance().signInAnonymously();
		ChangePasswordActivity anonymous = Robolectric.setupActivity(ChangePasswordActivity.class);
		type(anonymous, R.id.editCurrentPassword, PASSWORD);
		type(anonymous, R.id.editNewPassword, "better2");
		anonymous.findViewById(R.id.btnChangePassword).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(anonymous.getString(R.string.toast_unexpectedError), ShadowToast.getTextOfLatestToast());
		assertFalse(anonymous.isFinishing());
	}
}
