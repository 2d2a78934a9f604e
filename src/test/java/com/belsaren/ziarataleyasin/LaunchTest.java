/*
 * Checks the launch path and the static screens. It covers Splash's timing, its
 * orientation-specific image, its locale and its restoring of saved settings into the shared
 * statics. It also checks that the main list shows all eight database rows with default styling on
 * both phone and tablet layouts, and that the About screen's buttons switch its text.
 */
package com.belsaren.ziarataleyasin;

import static com.belsaren.ziarataleyasin.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void splashOpensMainAfterOneAndAHalfSecondsAndRestoresSettings() {
		// Seeds every saved setting with a non-default value, so each restored static can be told
		// apart from its default; 8 is View.GONE.
		prefs().edit().putInt("fontsizearabic", 4).putInt("fontsizefarsi", 2).putInt("showtranslate", 8)
				.putBoolean("ivtranslateimagestore", false).putString("selectedfontarabicdoa", "fonts/taha.otf")
				.putFloat("fontlinespacing", 1.1f).putString("selectedsounddoa", "arabi")
				.putString("soundtimerestore", "arabi").putBoolean("showhelp", false).commit();
		// Taken before setup, so the 1400 ms mark is measured from the activity's start and not
		// from after setup.
		long start = SystemClock.uptimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(R.drawable.splashmain, resId(splash.findViewById(R.id.splashlayout).getBackground()));
		assertEquals("fa", Locale.getDefault().getLanguage());
		// Advances to 100 ms before the 1.5 s delay ends, then 200 ms more, so the start must fall
		// between 1400 and 1600 ms.
		idle(start + 1400 - SystemClock.uptimeMillis());
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(200);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(4, AppInfoAdapter.PROGRESSARABIC);
		assertEquals(2, AppInfoAdapter.PROGRESSFARSI);
		assertEquals(8, AppInfoAdapter.VISIBILITYFARSI);
		assertFalse(MainActivity.ivtranslateimagestore);
		assertEquals("fonts/taha.otf", AppInfoAdapter.FONTARABIC);
		// The Persian font was not seeded, so this is the default that Splash restores.
		assertEquals("fonts/nassim-bold.ttf", AppInfoAdapter.FONTFARSI);
		assertEquals(1.1f, AppInfoAdapter.LineSpacing, 0);
		assertEquals("arabi", MainActivity.SOUNDTIME);
		assertEquals("arabi", Selectedsound.SOUNDAPP);
		assertFalse(MainActivity.SHOWHELP);
	}

	@Test
	@Config(qualifiers = "land")
	public void splashShowsTheLandscapeImageInLandscape() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(R.drawable.splashmainorientation, resId(splash.findViewById(R.id.splashlayout).getBackground()));
	}

	@Test
	public void mainListsEveryDatabaseRowInThePhoneLayout() {
		dismissHelp();
		MainActivity main = main().get();
		ListView lv = (ListView) main.findViewById(R.id.listviewdoa);
		// Eight rows, the same as the bundled database; row 7 is the last one.
		assertEquals(8, lv.getAdapter().getCount());
		TextView arabic = (TextView) lv.getAdapter().getView(7, null, lv).findViewById(R.id.tvArabic);
		TextView persian = (TextView) lv.getAdapter().getView(7, null, lv).findViewById(R.id.tvPersion);
		assertEquals("اَلسَّلامُ عَلَیْکَ یا بَقِیَّةَ اللهِ فی اَرْضِهِ", arabic.getText().toString());
		assertEquals("سلام بر تو ای باقی‌مانده خدا در زمینش", persian.getText().toString());
		// With offsets of 0 the sizes are the adapter's 22 and 16 sp, and at the default mdpi
		// density one sp is one pixel, so getTextSize returns them unchanged.
		assertEquals(22, arabic.getTextSize(), 0);
		assertEquals(16, persian.getTextSize(), 0);
		// 1.2 is the line spacing used when none is saved.
		assertEquals(1.2f, arabic.getLineSpacingMultiplier(), 0);
		// The player button's width tells the layouts apart: 48 on the phone layout and 72 on the
		// tablet one.
		assertEquals(48, main.findViewById(R.id.ivmediaplayer).getLayoutParams().width);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-mdpi")
	public void aNineInchScreenGetsTheTabletLayout() {
		dismissHelp();
		MainActivity main = main().get();
		assertEquals(72, main.findViewById(R.id.ivmediaplayer).getLayoutParams().width);
		assertEquals(8, ((ListView) main.findViewById(R.id.listviewdoa)).getAdapter().getCount());
	}

	@Test
	public void aboutOpensAndItsButtonsSwitchTheText() {
		dismissHelp();
		MainActivity main = main().get();
		main.findViewById(R.id.ivabout).performClick();
		// next asserts that the click started About before it builds that activity.
		About about = next(main, About.class);
		TextView text = (TextView) about.findViewById(R.id.txtabout);
		assertEquals(about.getString(R.string.aboutdoa), text.getText().toString());
		about.findViewById(R.id.ivhelpapp).performClick();
		assertEquals(about.getString(R.string.helpapp), text.getText().toString());
		about.findViewById(R.id.ivaboutus).performClick();
		assertEquals(about.getString(R.string.aboutus), text.getText().toString());
		about.findViewById(R.id.ivaboutdoa).performClick();
		assertEquals(about.getString(R.string.aboutdoa), text.getText().toString());
	}
}
