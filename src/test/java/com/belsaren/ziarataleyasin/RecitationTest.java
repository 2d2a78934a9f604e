/*
 * Exercises playback on the main screen. The player button toggles play and pause and swaps its
 * image, and the list highlight follows the reciter's timing file as the clock advances. A long
 * press on a row seeks to that row's start, choosing a reciter switches both the sound and its
 * timing file, and a ringing or answered call pauses playback.
 */
package com.belsaren.ziarataleyasin;

import static com.belsaren.ziarataleyasin.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest {
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private ImageView player;
	private ListView lv;

	/**
	 * Each test starts on a fresh main screen with the first-run help dismissed, so no overlay
	 * takes the clicks.
	 */
	@Before
	public void startWithHelpDismissed() {
		dismissHelp();
		controller = main();
		main = controller.get();
		player = (ImageView) main.findViewById(R.id.ivmediaplayer);
		lv = (ListView) main.findViewById(R.id.listviewdoa);
	}

	@Test
	public void playHighlightsTheRecitedRowAndPauseStopsIt() {
		player.performClick();
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		assertEquals(R.drawable.mediaplayerpuse, resId(player.getDrawable()));
		// Advances the clock a little so that the highlight reaches row 0.
		idle(10);
		assertEquals(0, highlighted(lv));
		// timesamavati.txt: row 1 from 3200 ms, row 5 from 19600 ms
		idle(3200);
		assertEquals(1, highlighted(lv));
		// 3200 + 16400 = 19600 ms, which is the start of row 5.
		idle(16400);
		assertEquals(5, highlighted(lv));
		// The list has scrolled to keep the recited row in view.
		assertTrue(lv.getFirstVisiblePosition() > 0);
		player.performClick();
		assertFalse(MainActivity.mediaPlayer.isPlaying());
		assertEquals(R.drawable.mediaplayerplay, resId(player.getDrawable()));
		// While paused, the highlight stays on row 5 however far the clock runs.
		idle(5000);
		assertEquals(5, highlighted(lv));
	}

	@Test
	public void longPressOnARowSeeksToItsStartAndPlays() {
		// Calls the listener directly with position and id 3 and no row view.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 3, 3);
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		assertEquals(R.drawable.mediaplayerpuse, resId(player.getDrawable()));
		idle(10);
		// timesamavati.txt: row 3 from 11300 ms
		assertEquals(11310, MainActivity.mediaPlayer.getCurrentPosition(), 10);
		assertEquals(3, highlighted(lv));
	}

	@Test
	public void theChosenReciterPlaysWithItsOwnTimingFile() {
		player.performLongClick();
		Selectedsound select = next(main, Selectedsound.class);
		select.findViewById(R.id.btnsoundarabi).performClick();
		assertTrue(select.isFinishing());
		assertEquals("arabi", prefs().getString("selectedsounddoa", null));
		assertEquals("arabi", prefs().getString("soundtimerestore", null));
		assertEquals(sound(R.raw.halvaji), shadowOf(MainActivity.mediaPlayer).getDataSource());
		// Takes MainActivity through pause and resume, as returning from Selectedsound does,
		// before playing.
		controller.pause().resume();
		player.performClick();
		// timearabi.txt: row 1 from 2500 ms (samavati's from 3200 ms)
		idle(2600);
		assertEquals(1, highlighted(lv));
	}

	@Test
	public void aCallPausesTheRecitation() {
		TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK }) {
			player.performClick();
			shadowOf(telephony).setCallState(state, "0");
			assertFalse(MainActivity.mediaPlayer.isPlaying());
			assertEquals(R.drawable.mediaplayerplay, resId(player.getDrawable()));
		}
	}
}
