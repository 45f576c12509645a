/*
 * Drives the prank's whole flow under Robolectric: home screen to celebrity list, list row to time
 * screen, time choice to alarm, fired alarm to ringing screen, then answering and ending the call.
 * The helpers chain in that order, and each one checks the intent the previous screen started
 * before building the next activity, so a wrong target fails at the step that caused it. The
 * screens pass data through default shared preferences, the alarm manager and the application's
 * started-activity queue, and the tests read all three back. Private players and the ad are
 * reached by reflection on their field names.
 */
package com.calmezo.celebrityfakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
	/**
	 * Index into the list's laid-out children: 3 is the fourth row, and the same index is what
	 * gets stored as mp3_file_id.
	 */
	private static final int ROW = 3;

	@Before
	public void deviceMedia() {
		// Registers a default MediaInfo for every data source, so each setDataSource call the
		// screens make has media info under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * Fails unless the intent names the expected activity class, then runs that activity through
	 * create, start and resume with that same intent, so the screen sees the extras the app
	 * passed.
	 */
	private static <T extends Activity> T follow(Intent next, Class<T> expected) {
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	private static CelebarityActivity openList() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.selectCelebarity).performClick();
		return follow(shadowOf(home).getNextStartedActivity(), CelebarityActivity.class);
	}

	private static SelectTimeActivity chooseRow() {
		CelebarityActivity list = openList();
		((ListView) list.findViewById(R.id.list)).getChildAt(ROW).performClick();
		return follow(shadowOf(list).getNextStartedActivity(), SelectTimeActivity.class);
	}

	private static ShadowAlarmManager alarms() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Checks the first time choice, then fires the alarm it scheduled instead of waiting. Idling
	 * the main looper delivers the receiver's broadcast. The call intent is read from the
	 * application because the receiver starts it from a plain context, which is also why NEW_TASK
	 * must be set.
	 */
	private static FakeRingingActivity ring() {
		SelectTimeActivity time = chooseRow();
		((RadioButton) time.findViewById(R.id.radio0)).setChecked(true);
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return follow(call, FakeRingingActivity.class);
	}

	/**
	 * Reads a private field declared on the activity's own class; getDeclaredField does not search
	 * superclasses, so a renamed or inherited field makes these tests throw NoSuchFieldException.
	 */
	private static Object field(Activity activity, String name) throws Exception {
		Field field = activity.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}

	private static MediaPlayer ringtone(FakeRingingActivity call) throws Exception {
		return (MediaPlayer) field(call, "ringtonePlayer");
	}

	@Test
	public void browseShowsFifteenAnimatedRows() {
		ListView rows = openList().findViewById(R.id.list);
		assertEquals(15, rows.getAdapter().getCount());
		View first = rows.getChildAt(0);
		assertEquals("Imran Khan", ((TextView) first.findViewById(R.id.textview)).getText());
		assertEquals(R.drawable.imran_khan, shadowOf(((ImageView) first.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
		// A fresh view from the adapter, not one already on screen, still carries an animation, so
		// each getView call attaches one.
		assertNotNull(rows.getAdapter().getView(0, null, rows).getAnimation());
	}

	@Test
	public void choosingRowStoresItAndShowsPictureAndAd() throws Exception {
		SelectTimeActivity time = chooseRow();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(time);
		assertEquals("Madhuri Dixit", prefs.getString("celebratity_name", null));
		assertEquals(R.drawable.madhuri_pick_phone, prefs.getInt("selected_image", 0));
		// The stored sound index equals the list position clicked, 3 here.
		assertEquals(ROW, prefs.getInt("mp3_file_id", -1));
		ImageView picture = time.findViewById(R.id.selectedImageView);
		assertEquals(R.drawable.madhuri_pick_phone, shadowOf(picture.getBackground()).getCreatedFromResId());
		// The ad load is posted to the main looper; setup has already run it, so the interstitial
		// reports loaded.
		assertTrue(((InterstitialAd) field(time, "interstitial")).isLoaded());
	}

	@Test
	public void eachChoiceReplacesTheOneAlarm() {
		SelectTimeActivity time = chooseRow();
		long before = System.currentTimeMillis();
		((RadioButton) time.findViewById(R.id.radio0)).setChecked(true);
		assertEquals("Your fake call time has been set", ShadowToast.getTextOfLatestToast());
		((RadioButton) time.findViewById(R.id.radio3)).setChecked(true);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		// Two choices leave one alarm, so scheduling the second replaced the first instead of
		// adding to it.
		assertEquals(1, scheduled.size());
		assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
		// Trigger time minus 600,000 ms, ten minutes, must fall inside the click's time window: a
		// click at time t gives a trigger at t + 600,000.
		long delay = scheduled.get(0).triggerAtTime - 600_000;
		assertTrue(delay >= before && delay <= System.currentTimeMillis());
	}

	@Test
	public void nothingCheckedSchedulesNothing() {
		SelectTimeActivity time = chooseRow();
		// Calls setTime directly with no radio checked, reaching the guard that refuses to
		// schedule.
		time.setTime();
		assertEquals("You must select a time", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void alarmRingsWithChosenCelebrity() throws Exception {
		FakeRingingActivity call = ring();
		assertTrue(((TextView) call.findViewById(R.id.textView1)).getText().toString().startsWith("Incoming call"));
		assertEquals("Madhuri Dixit", ((TextView) call.findViewById(R.id.chosenfakename)).getText());
		assertEquals("+011-91-24963508", ((TextView) call.findViewById(R.id.chosenfakenumber)).getText());
		ImageView picture = call.findViewById(R.id.imageView1);
		assertEquals(R.drawable.madhuri_pick_phone, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertTrue(ringtone(call).isPlaying());
		// Back is swallowed while ringing, so the call screen stays until it is answered or ended.
		call.onBackPressed();
		assertFalse(call.isFinishing());
	}

	@Test
	public void answerPlaysClipWithTimerThenEndCloses() throws Exception {
		FakeRingingActivity call = ring();
		View bottom = call.findViewById(R.id.bottomLayout);
		TextView timer = call.findViewById(R.id.timerValue);
		// The first press answers: the ringtone stops, the bottom bar changes colour, and the
		// chosen row's raw clip loops with a visible timer.
		call.findViewById(R.id.answercall).performClick();
		assertFalse(ringtone(call).isPlaying());
		assertEquals(0xFF850B0B, ((ColorDrawable) bottom.getBackground()).getColor());
		assertEquals(R.raw.madhuri_pick_phone, call.resID);
		assertTrue(call.voicePlayer.isPlaying());
		assertTrue(call.voicePlayer.isLooping());
		assertEquals(View.VISIBLE, timer.getVisibility());
		// Moves the clock 75 seconds, which the timer must show as minutes and seconds, 01:15.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
		// The screen's redraw may come before the timer's first tick.
		for (int i = 0; i < 3 && timer.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("01:15", timer.getText());

		// Tapping the bottom bar ends the call, stopping the clip and finishing the screen.
		bottom.performClick();
		assertFalse(call.voicePlayer.isPlaying());
		assertTrue(call.isFinishing());

		// Delivers the alarm broadcast again by hand with an empty intent; the new screen rings
		// with its timer hidden, so nothing from the ended call carries over.
		new FakeCallReceiver().onReceive(call.getApplicationContext(), new Intent());
		FakeRingingActivity next = follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), FakeRingingActivity.class);
		assertEquals(View.INVISIBLE, next.findViewById(R.id.timerValue).getVisibility());
		assertTrue(ringtone(next).isPlaying());
	}

	@Test
	public void rotationReleasesOldPlayersAndNewScreenAnswers() throws Exception {
		ActivityController<FakeRingingActivity> screen = Robolectric.buildActivity(FakeRingingActivity.class).setup();
		FakeRingingActivity ringing = screen.get();
		// Recreate destroys and rebuilds the activity as a configuration change does; both players
		// of the old instance must reach END, meaning they were released.
		screen.recreate();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone(ringing)).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing.voicePlayer).getState());
		screen.get().findViewById(R.id.answercall).performClick();
		screen.recreate();
		FakeRingingActivity rotated = screen.get();
		// The press before the second recreate answered, yet this press on the rebuilt screen must
		// start the clip and not finish, so answered state does not survive recreation.
		rotated.findViewById(R.id.answercall).performClick();
		assertFalse(rotated.isFinishing());
		assertTrue(rotated.voicePlayer.isPlaying());
	}

	@Test
	public void callWithoutDefaultRingtoneStillAnswersAndEnds() {
		Context app = RuntimeEnvironment.getApplication();
		// Makes setting the default ringtone URI as a data source throw IOException, so the screen
		// must run with no ringtone.
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new IOException("no ringtone"));
		FakeRingingActivity call = Robolectric.setupActivity(FakeRingingActivity.class);
		call.findViewById(R.id.answercall).performClick();
		assertTrue(call.voicePlayer.isPlaying());
		// A second press on the same answer button ends the call.
		call.findViewById(R.id.answercall).performClick();
		assertTrue(call.isFinishing());
	}

	/**
	 * Sets device qualifiers for the rest of the test, then reads the picture's layout height in
	 * pixels from a freshly built time screen.
	 */
	private static int imageHeightOn(String screen) {
		RuntimeEnvironment.setQualifiers(screen);
		SelectTimeActivity time = Robolectric.setupActivity(SelectTimeActivity.class);
		return time.findViewById(R.id.selectedImageView).getLayoutParams().height;
	}

	@Test
	public void imageHeightFollowsDensityAndWidth() {
		// Expected heights: 200 px at mdpi and 320dp wide, 500 px at xhdpi and 360dp, and still
		// 500 px at xxhdpi with only 190dp of width.
		assertEquals(200, imageHeightOn("w320dp-h480dp-mdpi"));
		assertEquals(500, imageHeightOn("w360dp-h640dp-xhdpi"));
		assertEquals(500, imageHeightOn("w190dp-h320dp-xxhdpi"));
	}
}
