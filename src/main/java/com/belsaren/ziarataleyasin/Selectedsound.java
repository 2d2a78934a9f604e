/*
 * Presents a screen for choosing the recitation track and the Arabic text font, and writes each
 * choice both into static fields read elsewhere and into the "m" preferences file, which Splash
 * reads back at start-up. onCreate inflates a portrait or landscape layout, then shows either the
 * help panel or the sound panel depending on MainActivity.SHOWHELP. Two tab buttons swap which
 * panel is visible and which background marks the active tab. Each font or sound button stores its
 * values and closes the activity; sound buttons also replace MainActivity.mediaPlayer, so
 * MainActivity must already have created that player and its list view before this screen opens.
 */
package com.belsaren.ziarataleyasin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class Selectedsound extends Activity {

	Button btnsoundsamavati, btnsoundarabi, btnsoundfarahmand2,
			btnsoundmahdisedqi, btnsoundkhalaj, btnsoundbasemkarbalayi;
	Button btnchangesound, btnchangefont;

	Button btnfontfarsi, btnfontarabime_quran, btnfontarabiislamic,
			btnfontarabitaha, btnfontfar_naskh, btnfontAlQalam;
	TextView tvarabic;
	/**
	 * Key of the chosen track, assigned by each sound button and restored from "selectedsounddoa"
	 * by Splash; being static, it outlives this activity.
	 */
	public static String SOUNDAPP;
	/**
	 * Always assigned the same key as SOUNDAPP here, then copied into MainActivity.SOUNDTIME and
	 * persisted under "soundtimerestore".
	 */
	private String SOUNDTIME;
	LinearLayout Linsound, Linfont, Linhelp;
	/**
	 * Starts at 0 and is set to 1 by every font button; nothing in this class sets it back.
	 */
	static int DATABASEREFERESH = 0;

	ProgressDialog mProgressDialog;
	InputStream input = null;
	OutputStream output = null;
	HttpURLConnection connection = null;
	String sounddownload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation picks the layout here and is checked again in each tab handler, so both
		// places must agree on which layout and drawables belong to which orientation.
		Configuration configuration = getResources().getConfiguration();

		if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(R.layout.selectsound);

		} else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.selectsoundorientation);

			// Deferred by 100 ms so the scroll view has been laid out first; calling fullScroll
			// before its children are measured would leave it nothing to scroll across.
			final HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.H_scrollview);
			hsv.postDelayed(new Runnable() {
				@Override
				public void run() {
					hsv.fullScroll(View.FOCUS_RIGHT);
				}
			}, 100L);

		}

		// One typeface loaded from assets is shared by all ten buttons styled below, four sound
		// buttons and six font buttons.
		Typeface facebtnfont_sound = Typeface.createFromAsset(getAssets(),
				"fonts/nassim-bold.ttf");

		btnchangesound = (Button) findViewById(R.id.btnchangesound);
		btnchangefont = (Button) findViewById(R.id.btnchangefont);
		Linsound = (LinearLayout) findViewById(R.id.Linsound);
		Linfont = (LinearLayout) findViewById(R.id.Linfont);
		Linhelp = (LinearLayout) findViewById(R.id.Linhelp);

		// With help flagged, only the help panel shows and neither tab is marked pressed;
		// otherwise the sound panel opens with its tab marked. In landscape the help panel keeps
		// whatever visibility the layout gives it.
		if (MainActivity.SHOWHELP) {
			Linhelp.setVisibility(View.VISIBLE);
			Linsound.setVisibility(View.GONE);
			Linfont.setVisibility(View.GONE);
		} else {
			btnchangesound.setBackgroundResource(R.drawable.change_soundpush);

			Linsound.setVisibility(View.VISIBLE);
			Linfont.setVisibility(View.GONE);

			if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
				Linhelp.setVisibility(View.GONE);
		}

		btnsoundsamavati = (Button) findViewById(R.id.btnsoundsamavati);
		btnsoundarabi = (Button) findViewById(R.id.btnsoundarabi);
		btnsoundfarahmand2 = (Button) findViewById(R.id.btnsoundfarahmand2);
		btnsoundmahdisedqi = (Button) findViewById(R.id.btnsoundmahdisedqi);

		btnsoundsamavati.setTypeface(facebtnfont_sound);
		btnsoundarabi.setTypeface(facebtnfont_sound);
		btnsoundfarahmand2.setTypeface(facebtnfont_sound);
		btnsoundmahdisedqi.setTypeface(facebtnfont_sound);

		btnfontfarsi = (Button) findViewById(R.id.btnfontfarsi);
		btnfontarabime_quran = (Button) findViewById(R.id.btnfontarabime_quran);
		btnfontarabiislamic = (Button) findViewById(R.id.btnfontarabiislamic);
		btnfontarabitaha = (Button) findViewById(R.id.btnfontarabitaha);
		btnfontfar_naskh = (Button) findViewById(R.id.btnfontfar_naskh);
		btnfontAlQalam = (Button) findViewById(R.id.btnfontAlQalam);
		tvarabic = (TextView) findViewById(R.id.tvArabic);

		btnfontfarsi.setTypeface(facebtnfont_sound);
		btnfontarabime_quran.setTypeface(facebtnfont_sound);
		btnfontarabiislamic.setTypeface(facebtnfont_sound);
		btnfontarabitaha.setTypeface(facebtnfont_sound);
		btnfontAlQalam.setTypeface(facebtnfont_sound);
		btnfontfar_naskh.setTypeface(facebtnfont_sound);

		// Shows the sound panel and marks its tab; in landscape the font tab gets its
		// orientation-specific drawable and the help panel is left alone.
		btnchangesound.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Configuration configuration = getResources()
						.getConfiguration();

				if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
					Linfont.setVisibility(View.GONE);
					Linhelp.setVisibility(View.GONE);
					Linsound.setVisibility(View.VISIBLE);
					btnchangesound.setBackgroundResource(R.drawable.change_soundpush);
					btnchangefont.setBackgroundResource(R.drawable.change_font);
				} else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					Linfont.setVisibility(View.GONE);
					Linsound.setVisibility(View.VISIBLE);
					btnchangesound.setBackgroundResource(R.drawable.change_soundpush);
					btnchangefont
							.setBackgroundResource(R.drawable.change_fontorientation);
				}

			}
		});

		// Mirror of the sound tab: shows the font panel, unmarks the sound tab and uses the pushed
		// font drawable for the current orientation.
		btnchangefont.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Configuration configuration = getResources()
						.getConfiguration();

				if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
					Linsound.setVisibility(View.GONE);
					Linhelp.setVisibility(View.GONE);
					Linfont.setVisibility(View.VISIBLE);
					btnchangesound.setBackgroundResource(R.drawable.change_sound);
					btnchangefont
							.setBackgroundResource(R.drawable.change_fontpush);
				} else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					Linsound.setVisibility(View.GONE);
					Linfont.setVisibility(View.VISIBLE);
					btnchangesound.setBackgroundResource(R.drawable.change_sound);
					btnchangefont
							.setBackgroundResource(R.drawable.change_fontpushorientation);
				}
			}
		});

		// font selection
		btnfontfarsi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each font button sets the Arabic face, the Farsi face and a line spacing paired
				// with that face (here 1.3), persists all three under the keys Splash reads at
				// start-up, then closes the screen.
				AppInfoAdapter.FONTARABIC = "fonts/nassim-bold.ttf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				AppInfoAdapter.LineSpacing = 1.3f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				// Three separate edits each commit synchronously, so all values are on disk before
				// finish() is requested.
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				// finish() only schedules the close, so the flag assignment below still runs in
				// this same click.
				Selectedsound.this.finish();

				// Records through a static that a font was chosen during this session.
				DATABASEREFERESH = 1;

			}

		});

		btnfontarabime_quran.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same sequence as the first font button with spacing 1.0; every font button keeps
				// the Farsi face at nassim-regular and changes only the Arabic face and spacing.
				AppInfoAdapter.FONTARABIC = "fonts/me_quran.ttf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				AppInfoAdapter.LineSpacing = 1.0f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				Selectedsound.this.finish();

				DATABASEREFERESH = 1;
			}
		});

		btnfontarabiislamic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppInfoAdapter.FONTARABIC = "fonts/islamic.ttf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				// Tightest spacing of the six choices, 0.9, paired with this face.
				AppInfoAdapter.LineSpacing = 0.9f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				Selectedsound.this.finish();

				DATABASEREFERESH = 1;
			}
		});

		btnfontarabitaha.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppInfoAdapter.FONTARABIC = "fonts/taha.otf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				// Spacing 1.1 for this face; the stored path keeps its .otf extension, unlike the
				// other choices.
				AppInfoAdapter.LineSpacing = 1.1f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				Selectedsound.this.finish();

				DATABASEREFERESH = 1;
			}
		});

		btnfontfar_naskh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppInfoAdapter.FONTARABIC = "fonts/Far_Naskh.ttf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				// Widest spacing of the six choices, 2.1, paired with this face.
				AppInfoAdapter.LineSpacing = 2.1f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				Selectedsound.this.finish();

				DATABASEREFERESH = 1;
			}
		});

		btnfontAlQalam.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppInfoAdapter.FONTARABIC = "fonts/Al Qalam New.ttf";
				AppInfoAdapter.FONTFARSI = "fonts/nassim-regular.ttf";
				// Spacing 1.6 for this face; the asset path contains spaces and is passed on as
				// written.
				AppInfoAdapter.LineSpacing = 1.6f;

				// save the font selected to shared
				SharedPreferences prefs = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs.edit()
						.putString("selectedfontarabicdoa",
								AppInfoAdapter.FONTARABIC).commit();
				prefs.edit()
						.putString("selectedfontfarsidoa",
								AppInfoAdapter.FONTFARSI).commit();
				prefs.edit()
						.putFloat("fontlinespacing", AppInfoAdapter.LineSpacing)
						.commit();
				Selectedsound.this.finish();

				DATABASEREFERESH = 1;
			}
		});

		// sound doa
		btnsoundsamavati.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops and releases the current player and resets the icon to "play" before a new
				// player replaces it, so the old track does not keep sounding behind the new selection.
				MainActivity.mediaPlayer.stop();
				MainActivity.mediaPlayer.release();
				MainActivity.ivmediaplayer
						.setImageResource(R.drawable.mediaplayerplay);
				// The new player is created from the raw resource but not started, matching the
				// play icon set just above.
				MainActivity.mediaPlayer = MediaPlayer.create(getApplication(),
						R.raw.samavati);

				SOUNDAPP = "samavati";// store to the static var and shared

				SOUNDTIME = "samavati";
				// Writing the key straight into MainActivity lets the running main screen see the
				// new choice without reloading preferences.
				MainActivity.SOUNDTIME = SOUNDTIME;
				SharedPreferences prefs1 = getSharedPreferences("m",
						MODE_PRIVATE);
				// Stored under the same keys Splash restores, so the choice survives a restart of
				// the app.
				prefs1.edit().putString("selectedsounddoa", SOUNDAPP).commit();
				prefs1.edit().putString("soundtimerestore", SOUNDTIME).commit();
				Selectedsound.this.finish();
				// Still runs after finish() is requested; it moves MainActivity's list back to its
				// first row, placed 100 pixels below the list's top edge.
				MainActivity.lv.setSelectionFromTop(0, 100);

			}
		});

		// Same replace-and-persist sequence as the first sound button, loading R.raw.halvaji and
		// storing the key "arabi".
		btnsoundarabi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.mediaPlayer.stop();
				MainActivity.mediaPlayer.release();
				MainActivity.ivmediaplayer
						.setImageResource(R.drawable.mediaplayerplay);
				MainActivity.mediaPlayer = MediaPlayer.create(getApplication(),
						R.raw.halvaji);

				SOUNDAPP = "arabi"; // store to the static var and shared

				SOUNDTIME = "arabi";
				MainActivity.SOUNDTIME = SOUNDTIME;
				SharedPreferences prefs1 = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs1.edit().putString("selectedsounddoa", SOUNDAPP).commit();
				prefs1.edit().putString("soundtimerestore", SOUNDTIME).commit();
				Selectedsound.this.finish();
				MainActivity.lv.setSelectionFromTop(0, 100);

			}
		});

		// Same sequence, loading R.raw.farahmand2 and storing the key "farahmand2" in both fields
		// and preferences.
		btnsoundfarahmand2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.mediaPlayer.stop();
				MainActivity.mediaPlayer.release();
				MainActivity.ivmediaplayer
						.setImageResource(R.drawable.mediaplayerplay);
				MainActivity.mediaPlayer = MediaPlayer.create(getApplication(),
						R.raw.farahmand2);

				SOUNDAPP = "farahmand2"; // store to the static var and shared

				SOUNDTIME = "farahmand2";
				MainActivity.SOUNDTIME = SOUNDTIME;
				SharedPreferences prefs1 = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs1.edit().putString("selectedsounddoa", SOUNDAPP).commit();
				prefs1.edit().putString("soundtimerestore", SOUNDTIME).commit();
				Selectedsound.this.finish();
				MainActivity.lv.setSelectionFromTop(0, 100);

			}
		});

		// Same sequence, loading R.raw.mahdisedqi and storing the key "mahdisedqi" in both fields
		// and preferences.
		btnsoundmahdisedqi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.mediaPlayer.stop();
				MainActivity.mediaPlayer.release();
				MainActivity.ivmediaplayer
						.setImageResource(R.drawable.mediaplayerplay);
				MainActivity.mediaPlayer = MediaPlayer.create(getApplication(),
						R.raw.mahdisedqi);

				SOUNDAPP = "mahdisedqi"; // store to the static var and shared

				SOUNDTIME = "mahdisedqi";
				MainActivity.SOUNDTIME = SOUNDTIME;
				SharedPreferences prefs1 = getSharedPreferences("m",
						MODE_PRIVATE);
				prefs1.edit().putString("selectedsounddoa", SOUNDAPP).commit();
				prefs1.edit().putString("soundtimerestore", SOUNDTIME).commit();
				Selectedsound.this.finish();
				MainActivity.lv.setSelectionFromTop(0, 100);
			}
		});

	}
}
