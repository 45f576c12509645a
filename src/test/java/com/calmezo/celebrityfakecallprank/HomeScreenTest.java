/*
 * Checks the home screen's four buttons under Robolectric, reading each outbound intent back from
 * the activity's started-activity queue. Rate, share and more-apps each depend on the connectivity
 * check, so the offline test removes the active network and expects a centred toast in place of
 * any intent. A missing market app is simulated by turning on activity resolution checks.
 */
package com.calmezo.celebrityfakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private static final String PACKAGE = "com.calmezo.celebrityfakecallprank";
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own fully
	 * set-up home screen.
	 */
	private final MainActivity home = Robolectric.setupActivity(MainActivity.class);

	/**
	 * Returns the intent the click started, or null when it started none.
	 */
	private Intent click(int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void startShowsFourButtons() {
		assertEquals("Select Celebrity", ((Button) home.findViewById(R.id.selectCelebarity)).getText());
		assertEquals("Rate This App", ((Button) home.findViewById(R.id.rateThisApp)).getText());
		assertEquals("Share This App", ((Button) home.findViewById(R.id.shareThisApp)).getText());
		assertEquals("More Apps", ((Button) home.findViewById(R.id.moreApps)).getText());
	}

	@Test
	public void rateOpensMarketPage() {
		Intent market = click(R.id.rateThisApp);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + PACKAGE, market.getDataString());
	}

	@Test
	public void rateWithoutMarketAppSaysSo() {
		// With activity checking on, starting an intent that no installed activity resolves throws
		// ActivityNotFoundException, which the screen turns into a toast instead of a started
		// activity.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(click(R.id.rateThisApp));
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensChooserWithMessage() {
		Intent chooser = click(R.id.shareThisApp);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		Intent page = click(R.id.moreApps);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", page.getDataString());
	}

	@Test
	public void offlineLinksShowCentredToastAndOpenNothing() {
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the connectivity check report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int id : new int[] {R.id.rateThisApp, R.id.shareThisApp, R.id.moreApps}) {
			assertNull(click(id));
			Toast toast = ShadowToast.getLatestToast();
			assertEquals("Internet Connection is Not Available", ShadowToast.getTextOfLatestToast());
			assertEquals(Gravity.CENTER, toast.getGravity());
		}
		// Three toasts in total means each click showed exactly one.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void backClosesHome() {
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
