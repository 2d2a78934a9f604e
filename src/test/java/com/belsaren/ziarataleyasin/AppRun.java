/*
 * Test helpers that drive the real launch path under Robolectric. Splash is built and the main
 * looper's clock is advanced until Splash starts MainActivity, and that intent is used to build
 * the main screen. Sound sources are registered with ShadowMediaPlayer first, so MediaPlayer can
 * prepare them.
 */
package com.belsaren.ziarataleyasin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Starts the app as Android does, from Splash, and reads what it shows. */
final class AppRun {
	/**
	 * Length reported for every registered sound, long enough to cover the 19600 ms mark that the
	 * recitation tests reach.
	 */
	static final int SOUND_MS = 33000;

	static SharedPreferences prefs() {
		// The same preferences file that the app reads and writes, so tests can seed values or
		// inspect them.
		return RuntimeEnvironment.getApplication().getSharedPreferences("m", Context.MODE_PRIVATE);
	}

	static void dismissHelp() {
		// commit rather than apply, so the value is written before the activity reads it.
		prefs().edit().putBoolean("showhelp", false).commit();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Splash, then the intent that it starts after 1.5 s. */
	static Intent splash() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		idle(1500);
		return shadowOf(splash).getNextStartedActivity();
	}

	/** The main screen, started from Splash's intent; the device's decoder accepts the four sounds. */
	static ActivityController<MainActivity> main() {
		for (int raw : new int[] { R.raw.samavati, R.raw.halvaji, R.raw.farahmand2, R.raw.mahdisedqi })
			ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
		return Robolectric.buildActivity(MainActivity.class, splash()).setup();
	}

	static DataSource sound(int raw) {
		// The URI must equal what the app passes to MediaPlayer, or ShadowMediaPlayer has no info
		// for it.
		return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw);
	}

	/** The activity that {@code from} started, which must be of class {@code type}, brought up. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** The list row that the adapter draws highlighted, or -1. */
	static int highlighted(ListView lv) {
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Builds a fresh view for each row with no recycled view, so the result reflects the
			// adapter's current highlight, not what is on screen.
			Drawable background = lv.getAdapter().getView(i, null, lv).findViewById(R.id.place).getBackground();
			if (background != null && resId(background) == R.drawable.pressed)
				return i;
		}
		return -1;
	}
}
