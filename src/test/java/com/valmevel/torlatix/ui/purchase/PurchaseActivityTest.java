package com.valmevel.torlatix.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.valmevel.torlatix.App;
import com.valmevel.torlatix.PlannerSession;
import com.valmevel.torlatix.R;

import java.util.HashMap;
import java.util.Map;

import app.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The premium screen: locked while billing answers unpaid, active once a paid purchase is recorded. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

	@Test
	public void unpaidStaysLockedPaidShowsPremium() {
		FirebaseAuth.getInstance().m();
		FirebaseAuth.getInstance().signInAnonymously();
		ShadowLooper.idleMainLooper();
		PurchaseActivity activity = Robolectric.setupActivity(PurchaseActivity.class);
		App.instance.getPremiumState().observeForever(value -> { });
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		String thanks = activity.getString(R.string.title_thanksForSupport);
		assertNotNull(PlannerSession.findText(root, activity.getString(R.string.text_featureMultipleNotifications, 5)));
		assertNull(PlannerSession.findText(root, thanks));
		assertNotEquals(Boolean.TRUE, App.instance.getPremiumState().getValue());

		// Test code only: the record the backend keeps for a paid lifetime purchase of this user.
		Map<String, Object> purchase = new HashMap<>();
		purchase.put("userId", FirebaseAuth.getInstance().getCurrentUser().getUid());
		purchase.put("isVoided", false);
		purchase.put("productType", "iap");
		purchase.put("expiryDate", null);
		purchase.put("productId", "premium_lifetime");
		Backend.firestore().collection("purchases").document().set(purchase);
		ShadowLooper.idleMainLooper();
		assertEquals(Boolean.TRUE, App.instance.getPremiumState().getValue());
		assertNotNull(PlannerSession.findText(root, thanks));
	}
}
