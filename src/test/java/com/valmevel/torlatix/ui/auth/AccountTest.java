package com.valmevel.torlatix.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.profile.ProfileActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account: create an e-mail account, sign in again, a wrong password, the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	@Test
	public void registerSignInAndProfile() {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.m();
		auth.signInAnonymously();
		String uid = auth.getCurrentUser().getUid();
		String email = "ada" + System.nanoTime() + "@example.org";

		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		type(register, R.id.editName, "Ada");
		type(register, R.id.editEmail, email);
		type(register, R.id.editPassword, "secret1");
		register.findViewById(R.id.btnRegister).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(register.isFinishing());
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(register).getResultCode());
		assertEquals(email, auth.getCurrentUser().getEmail());
		assertEquals(uid, auth.getCurrentUser().getUid());

		ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
		ShadowLooper.idleMainLooper();
		assertEquals(email, ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
		assertEquals("Ada", ((TextView) profile.findViewById(R.id.editName)).getText().toString());

		auth.m();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.editEmail, email);
		type(login, R.id.editPassword, "wrong12");
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(auth.getCurrentUser());
		assertFalse(login.isFinishing());
		assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());

		type(login, R.id.editPassword, "secret1");
		login.findViewById(R.id.btnLogin).performClick();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(uid, auth.getCurrentUser().getUid());
		assertTrue(login.isFinishing());
	}
}
