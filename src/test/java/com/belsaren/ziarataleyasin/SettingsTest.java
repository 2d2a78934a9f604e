/*
 * Covers the settings controls: the first-run help overlay and how it leads into Selectedsound,
 * the text-size buttons and their bounds, the translation toggle, the font choice, Selectedsound's
 * tabs in both orientations, the double back press to exit, and the rotation layout. Each test
 * checks the visible change and also what is written to preferences or to the shared statics.
 */
package com.belsaren.ziarataleyasin;

import static com.belsaren.ziarataleyasin.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Builds a fresh view for one row through the adapter, so it reflects the adapter's current
	 * settings rather than what the list last drew.
	 */
	private static TextView row(MainActivity main, int position, int textView) {
		ListView lv = (ListView) main.findViewById(R.id.listviewdoa);
		return (TextView) lv.getAdapter().getView(position, null, lv).findViewById(textView);
	}

	/**
	 * A long press on the player button opens Selectedsound; next checks that the started activity
	 * is of that class.
	 */
	private static Selectedsound openSelectedsound(MainActivity main) {
		main.findViewById(R.id.ivmediaplayer).performLongClick();
		return next(main, Selectedsound.class);
	}

	@Test
	public void firstRunHelpOpensTheReciterScreenAndOkDismissesIt() {
		// No dismissHelp here, so showhelp is unset and the first-run overlay appears.
		MainActivity main = main().get();
		Dialog overlay = ShadowDialog.getLatestDialog();
		assertTrue(overlay.isShowing());
		View helpPlayer = overlay.findViewById(R.id.ivmediaplayer);
		Button ok = (Button) overlay.findViewById(R.id.btnokhelpshow);
		// OK stays hidden until the long press has been done.
		assertEquals(View.GONE, ok.getVisibility());
		helpPlayer.performClick();
		assertEquals("دوست عزیز لطفا دکمه را 3 ثانیه نگه دار", ShadowToast.getTextOfLatestToast());
		helpPlayer.performLongClick();
		Selectedsound select = next(main, Selectedsound.class);
		// When opened from the help, Selectedsound shows only its help panel.
		assertEquals(View.VISIBLE, select.findViewById(R.id.Linhelp).getVisibility());
		assertEquals(View.GONE, select.findViewById(R.id.Linsound).getVisibility());
		assertEquals(View.GONE, select.findViewById(R.id.Linfont).getVisibility());
		assertEquals(View.VISIBLE, ok.getVisibility());
		ok.performClick();
		assertFalse(prefs().getBoolean("showhelp", true));
		// OK saves showhelp as false and restarts the main screen, which is then built from the
		// intent it started.
		assertTrue(main.isFinishing());
		Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		// The rebuilt screen opens no new dialog, so the latest one is still the dismissed
		// overlay.
		assertSame(overlay, ShadowDialog.getLatestDialog());
		assertFalse(overlay.isShowing());
	}

	@Test
	public void textSizeButtonsResizeBothTextsKeepTheScrollPositionAndSave() {
		dismissHelp();
		MainActivity main = main().get();
		ListView lv = (ListView) main.findViewById(R.id.listviewdoa);
		// Scrolls to row 3 so the test can check that a resize keeps that row at the top.
		lv.setSelectionFromTop(3, 0);
		idle(10);
		main.findViewById(R.id.ivfontincrease).performClick();
		idle(10);
		assertEquals(3, lv.getFirstVisiblePosition());
		// One press adds 2 sp to Arabic and 1 sp to Persian: 22 + 2 = 24 and 16 + 1 = 17.
		assertEquals(24, row(main, 0, R.id.tvArabic).getTextSize(), 0);
		assertEquals(17, row(main, 0, R.id.tvPersion).getTextSize(), 0);
		assertEquals(2, prefs().getInt("fontsizearabic", 0));
		assertEquals(1, prefs().getInt("fontsizefarsi", 0));
		main.findViewById(R.id.ivfontdecrease).performClick();
		// Decrease reverses the same step and brings the Arabic offset back to 0.
		assertEquals(22, row(main, 0, R.id.tvArabic).getTextSize(), 0);
		assertEquals(0, prefs().getInt("fontsizearabic", -1));
	}

	@Test
	public void textSizeStopsAtItsBounds() {
		dismissHelp();
		MainActivity main = main().get();
		for (int i = 0; i < 20; i++)
			main.findViewById(R.id.ivfontincrease).performClick();
		// Twenty presses would give 40 and 20, but both offsets stop after 13 presses, at 26 and
		// 13, which is 48 and 29 sp.
		assertEquals(26, AppInfoAdapter.PROGRESSARABIC);
		assertEquals(13, AppInfoAdapter.PROGRESSFARSI);
		for (int i = 0; i < 30; i++)
			main.findViewById(R.id.ivfontdecrease).performClick();
		// Going down, Arabic stops at -6 (16 sp) and Persian at -5 (11 sp).
		assertEquals(-6, AppInfoAdapter.PROGRESSARABIC);
		assertEquals(-5, AppInfoAdapter.PROGRESSFARSI);
	}

	@Test
	public void translationButtonHidesAndShowsThePersianRows() {
		dismissHelp();
		MainActivity main = main().get();
		ImageView translate = (ImageView) main.findViewById(R.id.ivtranslate);
		// translatepush is shown while the translation is visible, and translatemain while it is
		// hidden.
		assertEquals(R.drawable.translatepush, resId(translate.getDrawable()));
		translate.performClick();
		assertEquals(R.drawable.translatemain, resId(translate.getDrawable()));
		for (int i = 0; i < 8; i++)
			assertEquals(View.GONE, row(main, i, R.id.tvPersion).getVisibility());
		// The saved value is the View visibility constant itself, which Splash restores into
		// VISIBILITYFARSI.
		assertEquals(View.GONE, prefs().getInt("showtranslate", -1));
		assertFalse(prefs().getBoolean("ivtranslateimagestore", true));
		translate.performClick();
		assertEquals(R.drawable.translatepush, resId(translate.getDrawable()));
		assertEquals(View.VISIBLE, row(main, 0, R.id.tvPersion).getVisibility());
		assertEquals(View.VISIBLE, prefs().getInt("showtranslate", -1));
		assertTrue(prefs().getBoolean("ivtranslateimagestore", false));
	}

	@Test
	public void aFontButtonSavesItsFontAndTheListIsRebuiltOnReturn() {
		dismissHelp();
		ActivityController<MainActivity> controller = main();
		MainActivity main = controller.get();
		Selectedsound select = openSelectedsound(main);
		// Choosing this font saves the Arabic font together with a matching Persian font and a
		// line spacing of 1.6.
		select.findViewById(R.id.btnfontAlQalam).performClick();
		assertTrue(select.isFinishing());
		assertEquals("fonts/Al Qalam New.ttf", prefs().getString("selectedfontarabicdoa", null));
		assertEquals("fonts/nassim-regular.ttf", prefs().getString("selectedfontfarsidoa", null));
		assertEquals(1.6f, prefs().getFloat("fontlinespacing", 0), 0);
		// The new font and spacing show only after pause and resume, when a new adapter loads
		// them.
		controller.pause().resume();
		TextView arabic = row(main, 0, R.id.tvArabic);
		assertEquals(1.6f, arabic.getLineSpacingMultiplier(), 0);
		assertEquals("fonts/Al Qalam New.ttf", ((ShadowTypeface) Shadow.extract(arabic.getTypeface())).getFontDescription().getFamilyName());
		assertEquals(0, Selectedsound.DATABASEREFERESH);
	}

	@Test
	public void selectedsoundTabsSwitchThePanels() {
		dismissHelp();
		Selectedsound select = openSelectedsound(main().get());
		View sound = select.findViewById(R.id.Linsound), font = select.findViewById(R.id.Linfont);
		Button soundTab = (Button) select.findViewById(R.id.btnchangesound);
		Button fontTab = (Button) select.findViewById(R.id.btnchangefont);
		// Opened from the main screen, Selectedsound starts on the sound tab.
		assertEquals(View.VISIBLE, sound.getVisibility());
		assertEquals(View.GONE, font.getVisibility());
		assertEquals(View.GONE, select.findViewById(R.id.Linhelp).getVisibility());
		assertEquals(R.drawable.change_soundpush, resId(soundTab.getBackground()));
		fontTab.performClick();
		assertEquals(View.GONE, sound.getVisibility());
		assertEquals(View.VISIBLE, font.getVisibility());
		// Each tab has a pushed and a plain drawable, and only the active tab shows its pushed
		// one.
		assertEquals(R.drawable.change_sound, resId(soundTab.getBackground()));
		assertEquals(R.drawable.change_fontpush, resId(fontTab.getBackground()));
		soundTab.performClick();
		assertEquals(View.VISIBLE, sound.getVisibility());
		assertEquals(View.GONE, font.getVisibility());
		assertEquals(R.drawable.change_font, resId(fontTab.getBackground()));
	}

	@Test
	@Config(qualifiers = "land")
	public void inLandscapeTheTabsUseTheirOwnDrawables() {
		dismissHelp();
		Selectedsound select = openSelectedsound(main().get());
		// The landscape layout puts the panels in a HorizontalScrollView and uses
		// orientation-specific tab drawables.
		assertTrue(select.findViewById(R.id.H_scrollview) instanceof HorizontalScrollView);
		Button fontTab = (Button) select.findViewById(R.id.btnchangefont);
		fontTab.performClick();
		assertEquals(View.VISIBLE, select.findViewById(R.id.Linfont).getVisibility());
		assertEquals(R.drawable.change_fontpushorientation, resId(fontTab.getBackground()));
		select.findViewById(R.id.btnchangesound).performClick();
		assertEquals(View.VISIBLE, select.findViewById(R.id.Linsound).getVisibility());
		assertEquals(R.drawable.change_fontorientation, resId(fontTab.getBackground()));
	}

	@Test
	public void backTwiceWithinThreeSecondsExits() {
		dismissHelp();
		MainActivity main = main().get();
		// While the main screen runs, the accelerometer rotation setting is 1; it reads 0 after
		// exit.
		assertEquals(1, Settings.System.getInt(main.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
		// Starts playback so the test can check that exiting stops it.
		main.findViewById(R.id.ivmediaplayer).performClick();
		main.onBackPressed();
		assertEquals(main.getString(R.string.toastexit), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.toast, resId(ShadowToast.getLatestToast().getView().getBackground()));
		// After 3000 ms the first press has expired, so the next press only starts a new window.
		idle(3000);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		// A second press inside that window finishes the activity.
		main.onBackPressed();
		assertEquals(main.getString(R.string.toasyaali), ShadowToast.getTextOfLatestToast());
		assertTrue(main.isFinishing());
		assertFalse(MainActivity.mediaPlayer.isPlaying());
		assertEquals(0, Settings.System.getInt(main.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
	}

	/**
	 * Rotates the main screen to landscape and back, as Android calls onConfigurationChanged for
	 * the changes that the manifest declares, and checks the buttons and the list's padding.
	 */
	private static void assertRotation(int landLeft, int landRight, int portPadding) {
		dismissHelp();
		ActivityController<MainActivity> controller = main();
		MainActivity main = controller.get();
		LinearLayout buttons = (LinearLayout) main.findViewById(R.id.Linbuttons);
		View lv = main.findViewById(R.id.listviewdoa);
		// Copies the current configuration so that orientation is the only change passed to
		// configurationChange.
		Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		// In landscape the buttons form a column and the list gets unequal side padding.
		assertEquals(LinearLayout.VERTICAL, buttons.getOrientation());
		assertEquals(landLeft, lv.getPaddingLeft());
		assertEquals(landRight, lv.getPaddingRight());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(config);
		assertEquals(LinearLayout.HORIZONTAL, buttons.getOrientation());
		assertEquals(portPadding, lv.getPaddingLeft());
		assertEquals(portPadding, lv.getPaddingRight());
	}

	@Test
	public void rotationTurnsTheButtonsRowIntoAColumnAndPadsTheList() {
		// Phone layout: 15 on the left and 45 on the right in landscape, and 15 on each side in
		// portrait, in pixels at mdpi.
		assertRotation(15, 45, 15);
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge-port-mdpi")
	public void rotationOnTheTabletLayout() {
		// Tablet layout: 55 and 115 in landscape, and 60 on each side in portrait.
		assertRotation(55, 115, 60);
	}
}
