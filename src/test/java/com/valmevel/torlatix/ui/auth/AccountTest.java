/*
 * Drives the registration, sign-in and profile screens under Robolectric against the shared
 * FirebaseAuth instance. Each test types into the screens' text views, clicks their buttons, and
 * then checks whether the screen finished, its result code, the latest toast and the field errors.
 * Both tests begin with an anonymous user, and registering is expected to keep that user's uid, so
 * the uid is captured first and compared later. After each click the main looper is idled for up
 * to three seconds so that queued auth callbacks run before anything is asserted.
 */
package com.valmevel.torlatix.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.profile.ProfileActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account: create an e-mail account, sign in again, a wrong password, the profile; missing
 * fields, a taken or unknown e-mail, and registering with no user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Casts the found view to TextView, so the id must name a TextView or a subclass such as an
	 * EditText; an id missing from the layout fails with a NullPointerException.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Registers while anonymous, then checks that the profile shows the new e-mail and name. A
	 * wrong password must leave login open with a toast, and the right one must restore the same
	 * uid.
	 */
	@Test
	public void registerSignInAndProfile() {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.m();
		auth.signInAnonymously();
		// The uid is captured here because both the registered account and the later sign-in must
		// keep it.
		String uid = auth.getCurrentUser().getUid();
		// The nanoTime suffix gives each run a new address, so the backend has never seen it
		// before.
		String email = "ada" + System.nanoTime() + "@example.org";

		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		type(register, R.id.editName, "Ada");
		type(register, R.id.editEmail, email);
		type(register, R.id.editPassword, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		// Without this idle, the checks below would run before the register task's callbacks
		// finish the screen.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(register.isFinishing());
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(register).getResultCode());
		assertEquals(email, auth.getCurrentUser().getEmail());
		assertEquals(uid, auth.getCurrentUser().getUid());

		ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
		// Idling lets the profile's loads deliver before its fields are read.
		ShadowLooper.idleMainLooper();
		assertEquals(email, ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
		assertEquals("Ada", ((TextView) profile.findViewById(R.id.editName)).getText().toString());

		auth.m();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.editEmail, email);
		// This differs from the registered "secret1", so the sign-in must be refused.
		type(login, R.id.editPassword, "wrong12");
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// A refused sign-in leaves no current user and keeps the screen open for another try.
		assertNull(auth.getCurrentUser());
		assertFalse(login.isFinishing());
		assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());

		// The same login screen is reused, and only the password is retyped; the e-mail field
		// still holds the address.
		type(login, R.id.editPassword, "secret1");
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(uid, auth.getCurrentUser().getUid());
		assertTrue(login.isFinishing());
	}

	/**
	 * inputId must name the TextInputLayout wrapping the field, not the field itself; the result
	 * is null when no error is set.
	 */
	private static CharSequence errorOf(Activity activity, int inputId) {
		return ((TextInputLayout) activity.findViewById(inputId)).getError();
	}

	/**
	 * Covers empty fields, a too-short password, a taken address, an unknown address, a reset
	 * request for it, and registering after auth.m().
	 */
	@Test
	public void registerAndSignInRefuseMissingOrWrongInput() {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.m();
		auth.signInAnonymously();
		String taken = "taken" + System.nanoTime() + "@example.org";
		// Linking this credential makes the address exist before the register screen tries it; a
		// second anonymous user is then made for the refusal checks.
		auth.getCurrentUser().linkWithCredential(EmailAuthProvider.getCredential(taken, "secret1"));
		auth.m();
		auth.signInAnonymously();
		String uid = auth.getCurrentUser().getUid();

		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		// With only "short" typed, validation must flag all three fields at once, where the
		// seven-character "secret1" is accepted elsewhere.
		type(register, R.id.editPassword, "short");
		register.findViewById(R.id.btnRegister).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(register.getString(R.string.error_emptyField), errorOf(register, R.id.inputName));
		assertEquals(register.getString(R.string.error_emptyField), errorOf(register, R.id.inputEmail));
		assertEquals(register.getString(R.string.error_passwordTooShort), errorOf(register, R.id.inputPassword));
		type(register, R.id.editName, "Ada");
		type(register, R.id.editEmail, taken);
		type(register, R.id.editPassword, "secret2");
		register.findViewById(R.id.btnRegister).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("Another account already uses this e-mail address.", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		// A refused register keeps the anonymous user and re-enables the button so the user can
		// retry.
		assertTrue(auth.getCurrentUser().isAnonymous());
		assertTrue(register.findViewById(R.id.btnRegister).isEnabled());

		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(login.getString(R.string.error_emptyField), errorOf(login, R.id.inputEmail));
		assertEquals(login.getString(R.string.error_emptyField), errorOf(login, R.id.inputPassword));
		type(login, R.id.editEmail, "nobody" + System.nanoTime() + "@example.org");
		type(login, R.id.editPassword, "secret1");
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("No account uses this e-mail address.", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// Unlike the refused sign-in in the first test, this user is still present with the same
		// uid after the failure.
		assertEquals(uid, auth.getCurrentUser().getUid());

		// While the unknown address is still typed, the dialog's positive button must give the
		// same "no account" toast.
		login.findViewById(R.id.btnForgotPassword).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
		reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("No account uses this e-mail address.", ShadowToast.getTextOfLatestToast());

		// The register screen opened after auth.m() must show the generic unexpected-error toast
		// and leave getCurrentUser null.
		auth.m();
		RegisterActivity signedOut = Robolectric.setupActivity(RegisterActivity.class);
		type(signedOut, R.id.editName, "Ada");
		type(signedOut, R.id.editEmail, "ada" + System.nanoTime() + "@example.org");
		type(signedOut, R.id.editPassword, "secret1");
		signedOut.findViewById(R.id.btnRegister).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(signedOut.getString(R.string.toast_unexpectedError), ShadowToast.getTextOfLatestToast());
		assertNull(auth.getCurrentUser());
	}
}
