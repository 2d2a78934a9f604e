/*
 * Shows the rows of a SQLite table as a list, plays one of several bundled audio tracks, and
 * follows playback by highlighting and scrolling to the row being heard, using a per-track timing
 * asset. onCreate picks a layout by screen diagonal and fills the list. It then binds the toolbar,
 * restores the chosen track through restoresound, and only afterwards loads the timing entries,
 * because choicetimedoa reads the SOUNDTIME value restoresound sets. Progress is followed by a
 * chain of Handler posts in startPlayProgressUpdater, each delayed until the next timed segment
 * starts. Font sizes and translation visibility live in static fields of AppInfoAdapter, are saved
 * to the "m" preferences, and are applied by rebuilding the adapter through database(). A
 * first-run overlay shows the long press on the play button and restarts the activity once
 * dismissed.
 */
package com.belsaren.ziarataleyasin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	/**
	 * Set at the start of onCreate and returned by getInstance, so it refers to the instance whose
	 * onCreate ran last.
	 */
	static MainActivity mainActivity;
	// databasename, time ;
	static String dbName;
	/**
	 * Rows read by database(), each built from columns 1 and 2 of the table; replaced with a new
	 * list on every call.
	 */
	private List<AppInfo> listAppInfo;
	/**
	 * timehandeler is the delay in milliseconds before the next progress tick, where 0 runs the
	 * tick at once; time holds the start of the entry last parsed by the updater.
	 */
	public static int timehandeler, time;
	/**
	 * End time in milliseconds of the segment being tested, taken from the entry that follows it.
	 */
	private int time1;
	/**
	 * Created while the activity is built on the main thread, so both the exit timer and the
	 * progress ticks run there and may touch views.
	 */
	private Handler handler = new Handler();
	/**
	 * Player position in milliseconds, sampled again for each entry during a tick.
	 */
	private int current;
	private SQLiteDatabase sqlDB;
	/**
	 * True for 3 seconds after a first back press; a second press inside that window exits.
	 */
	private boolean doubleBackToExitPressedOnce = false;
	/**
	 * Auto-rotate system setting as read by screenforceorientation before it forces rotation on;
	 * onBackPressed writes it back.
	 */
	public int orientationstate;
	// time of sounddoa
	private String strTimeR = "";
	/**
	 * Timing entries of the form "row,millis" in file order, as split by choicetimedoa.
	 */
	private String strSplit[];
	// sound and view variable
	public static ListView lv;
	public static MediaPlayer mediaPlayer;
	public static ImageView ivmediaplayer;
	private ImageView ivabout, ivtranslate, ivfontdecrease, ivfontincrease;
	// restore sound and splitor
	private Cursor table;
	public String restoresounddoa;
	public static String SOUNDTIME;
	/**
	 * Row index of the entry last parsed by the progress updater.
	 */
	public static int pos;
	// for handler and showing help
	public static Boolean SHOWHELP = true;
	/**
	 * Chooses the translate icon when the buttons are bound; it is unboxed there, so it needs a
	 * value before imageviewclick runs.
	 */
	public static Boolean ivtranslateimagestore;
	private Button btnok;
	private PhoneStateListener phoneStateListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!SHOWHELP)
			screenforceorientation();
		// Assigned before the screensize calls below, which go through getInstance and would
		// otherwise reach an earlier instance or null.
		mainActivity = this;
		Configuration config = getResources().getConfiguration();
		// Both orientations choose the same way: a diagonal under 6.7 inches gets the phone layout
		// with the orientation tweaks of onConfigurationChanged applied at once, while larger
		// screens get the tablet layout unchanged. In every case the screen is kept on.
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (MainActivity.getInstance().screensize() < 6.7) {
				setContentView(R.layout.main);
				onConfigurationChanged(config);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				setContentView(R.layout.maintablet);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

		} else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (MainActivity.getInstance().screensize() < 6.7) {
				setContentView(R.layout.main);
				onConfigurationChanged(config);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				setContentView(R.layout.maintablet);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
		// Order matters: database needs the list from the layout, imageviewclick needs the views
		// found by Assignmentobject and calls restoresound, and choicetimedoa comes after because
		// it reads the SOUNDTIME that restoresound sets.
		database();
		Assignmentobject();
		imageviewclick();
		choicetimedoa();
		showhelp();
		pausedoaaftercall();
	}

	// ----------------------------------------------------------------------------------------------------------------------//
	public void choicetimedoa() {
		// Picks the timing asset named after SOUNDTIME and falls back to the samavati file for any
		// other key; SOUNDTIME must be non-null here.
		if (SOUNDTIME.equals("samavati"))
			strTimeR = readFile(getBaseContext(), "timesamavati.txt");
		else if (SOUNDTIME.equals("arabi"))
			strTimeR = readFile(getBaseContext(), "timearabi.txt");
		else if (SOUNDTIME.equals("khalaj"))
			strTimeR = readFile(getBaseContext(), "timekhalaj.txt");
		else if (SOUNDTIME.equals("farahmand2"))
			strTimeR = readFile(getBaseContext(), "timefarahmand2.txt");
		else if (SOUNDTIME.equals("mahdisedqi"))
			strTimeR = readFile(getBaseContext(), "timemahdisedqi.txt");
		else
			strTimeR = readFile(getBaseContext(), "timesamavati.txt");
		// Dropping newlines lets entries sit one per line: "0,0;\n1,5200;\n2,9800" becomes
		// "0,0;1,5200;2,9800" and splits into three entries.
		strTimeR = strTimeR.replace("\n", "");
		strSplit = strTimeR.split(";");
		lv = (ListView) findViewById(R.id.listviewdoa);

	}

	// Showing Database class-------------------------------------
	// -------------------------------------------------------------------------------------------------------//
	private void database() {
		// Table name used by the query below, also kept in the static dbName.
		dbName = "ziaratealeyasin";
		listAppInfo = new ArrayList<AppInfo>();
		// Looks the list up again so the new adapter lands on the list of the current layout.
		lv = (ListView) findViewById(R.id.listviewdoa);
		// DbUtils prepares the database and hands over the handle that the query below uses.
		try {
			DbUtils.createDatabaseIfNotExists(getBaseContext());
			sqlDB = DbUtils.getStaticDb();
		} catch (IOException e) {
		}
		// Rows come in id order, so list position n is the n-th row, the same position numbers the
		// timing entries and the long-press lookup use.
		table = sqlDB.rawQuery("SELECT * FROM " + dbName + " order by id ", null);
		table.moveToFirst();
		while (!table.isAfterLast()) {
			listAppInfo.add(new AppInfo(table.getString(1), table.getString(2)));
			table.moveToNext();
		}
		// Cursor and database are closed before the adapter is set; the adapter receives only the
		// copied AppInfo list.
		table.close();
		sqlDB.close();
		// The font and translation handlers call this method after changing AppInfoAdapter's
		// static fields, so the list is redrawn with a fresh adapter.
		lv.setAdapter(new AppInfoAdapter(getBaseContext(), listAppInfo));
	}

	/**
	 * Caches the toolbar views in fields; imageviewclick relies on these being set.
	 */
	private void Assignmentobject() {
		ivfontdecrease = (ImageView) findViewById(R.id.ivfontdecrease);
		ivfontincrease = (ImageView) findViewById(R.id.ivfontincrease);
		ivmediaplayer = (ImageView) findViewById(R.id.ivmediaplayer);
		ivtranslate = (ImageView) findViewById(R.id.ivtranslate);
		ivabout = (ImageView) this.findViewById(R.id.ivabout);

	}

	private void imageviewclick() {
		ivabout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent about = new Intent(MainActivity.this, About.class);
				startActivity(about);
			}
		});
		ivfontdecrease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves the first visible row and its pixel offset below the list padding, so the
				// scroll position survives the adapter rebuild; with no child view the offset is
				// 0.
				int index = MainActivity.lv.getFirstVisiblePosition();
				View v1 = MainActivity.lv.getChildAt(0);
				int top = (v1 == null) ? 0 : (v1.getTop() - MainActivity.lv.getPaddingTop());
				// The limit is tested before the step. The casts truncate toward zero, so step
				// sizes vary: Arabic 10 becomes (int)7.5 = 7 and Farsi 0 becomes (int)-1.5 = -1.
				// Both results are stored under fontsizearabic and fontsizefarsi.
				if (AppInfoAdapter.PROGRESSARABIC > -6) {
					AppInfoAdapter.PROGRESSFARSI = (int) (AppInfoAdapter.PROGRESSFARSI - 1.5);
					AppInfoAdapter.PROGRESSARABIC = (int) (AppInfoAdapter.PROGRESSARABIC - 2.5);
					database();
					lv.setSelectionFromTop(index, top);
					getSharedPreferences("m", Activity.MODE_PRIVATE).edit()
							.putInt("fontsizearabic", AppInfoAdapter.PROGRESSARABIC).commit();
					getSharedPreferences("m", Activity.MODE_PRIVATE).edit()
							.putInt("fontsizefarsi", AppInfoAdapter.PROGRESSFARSI).commit();
				}

			}
		});
		ivfontincrease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int index = MainActivity.lv.getFirstVisiblePosition();
				View v1 = MainActivity.lv.getChildAt(0);
				int top = (v1 == null) ? 0 : (v1.getTop() - MainActivity.lv.getPaddingTop());
				// Same scheme upward: Arabic 10 becomes (int)12.5 = 12 and Farsi 4 becomes
				// (int)5.5 = 5, with the bound of 25 tested on the value before the step.
				if (AppInfoAdapter.PROGRESSARABIC < 25) {
					AppInfoAdapter.PROGRESSFARSI = (int) (AppInfoAdapter.PROGRESSFARSI + 1.5);
					AppInfoAdapter.PROGRESSARABIC = (int) (AppInfoAdapter.PROGRESSARABIC + 2.5);
					database();
					lv.setSelectionFromTop(index, top);
					getSharedPreferences("m", Activity.MODE_PRIVATE).edit()
							.putInt("fontsizearabic", AppInfoAdapter.PROGRESSARABIC).commit();
					getSharedPreferences("m", Activity.MODE_PRIVATE).edit()
							.putInt("fontsizefarsi", AppInfoAdapter.PROGRESSFARSI).commit();
				}

			}
		});

		// Sets the translate icon from the stored flag before any click happens.
		if (ivtranslateimagestore)
			ivtranslate.setImageResource(R.drawable.translatepush);
		else
			ivtranslate.setImageResource(R.drawable.translatemain);
		ivtranslate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int index = MainActivity.lv.getFirstVisiblePosition();
				View v1 = MainActivity.lv.getChildAt(0);
				int top = (v1 == null) ? 0 : (v1.getTop() - MainActivity.lv.getPaddingTop());
				// Toggles only between GONE and VISIBLE; any other value leaves visibility and the
				// icon as they are but still rebuilds and saves.
				if (AppInfoAdapter.VISIBILITYFARSI == View.GONE) {
					AppInfoAdapter.VISIBILITYFARSI = View.VISIBLE;
					ivtranslate.setImageResource(R.drawable.translatepush);
					ivtranslateimagestore = true;

				} else if (AppInfoAdapter.VISIBILITYFARSI == View.VISIBLE) {
					AppInfoAdapter.VISIBILITYFARSI = View.GONE;
					ivtranslate.setImageResource(R.drawable.translatemain);
					ivtranslateimagestore = false;
				}
				// The list is rebuilt before the scroll is restored, and the visibility int and
				// the icon flag are saved together so they stay in step.
				database();
				getSharedPreferences("m", Activity.MODE_PRIVATE).edit()
						.putInt("showtranslate", AppInfoAdapter.VISIBILITYFARSI).commit();
				getSharedPreferences("m", Activity.MODE_WORLD_READABLE).edit()
						.putBoolean("ivtranslateimagestore", ivtranslateimagestore).commit();
				lv.setSelectionFromTop(index, top);
			}
		});

		// Loads the player before the play listeners are attached, since they call mediaPlayer
		// directly, and sets SOUNDTIME for choicetimedoa.
		restoresound();
		ivmediaplayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);
				} else {
					// A zero delay makes the first progress tick run at once, so the highlight
					// catches up with the current position right away.
					timehandeler = 0;
					mediaPlayer.start();
					ivmediaplayer.setImageResource(R.drawable.mediaplayerpuse);
					startPlayProgressUpdater();

				}
			}
		});
		ivmediaplayer.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Pauses playback and resets the icon before opening Selectedsound.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
				ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);
				Intent selectsound = new Intent(MainActivity.this, Selectedsound.class);
				startActivity(selectsound);
				return false;
			}
		});
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Finds the entry whose row number equals the pressed position and starts playback
				// at its time; for example, entry "3,15400" on row 3 seeks to 15400 ms. Any entry
				// that fails to split or parse is passed over by the catch.
				for (int i = 0; i < strSplit.length + 1; i++) {
					try {
						String entry[] = strSplit[i].split(",");
						if (entry[0].equals(String.valueOf(position))) {
							mediaPlayer.start();
							mediaPlayer.seekTo(Integer.valueOf(entry[1]));
							Log.i(entry[0], entry[1]);
						}
					} catch (Exception e) {
					}
				}
				// Runs even when no entry matched; if the player was idle it stays idle, and the
				// immediate tick then sees that and puts the play icon back.
				timehandeler = 0;
				startPlayProgressUpdater();
				ivmediaplayer.setImageResource(R.drawable.mediaplayerpuse);

				return false;
			}
		});
	}

	// Playing Sound
	// ----------------------------------------------------------------------------------------//

	public MediaPlayer restoresound() {
		// The stored track key decides both the audio resource and SOUNDTIME, so the timing file
		// read in choicetimedoa always matches the loaded track. An unknown or missing key falls
		// back to samavati. A player left by an earlier instance of this activity is released first.
		if (mediaPlayer != null)
			mediaPlayer.release();
		restoresounddoa = getSharedPreferences("m", Activity.MODE_PRIVATE).getString("selectedsounddoa", "samavati");
		SOUNDTIME = getSharedPreferences("m", Activity.MODE_PRIVATE).getString("soundtimerestore", "samavati");

		if (restoresounddoa.equals("samavati")) {
			mediaPlayer = MediaPlayer.create(this, R.raw.samavati);
			SOUNDTIME = "samavati";
		} else if (restoresounddoa.equals("arabi")) {
			mediaPlayer = MediaPlayer.create(this, R.raw.halvaji);
			SOUNDTIME = "arabi";
		} else if (restoresounddoa.equals("farahmand2")) {
			mediaPlayer = MediaPlayer.create(this, R.raw.farahmand2);
			SOUNDTIME = "farahmand2";
		} else if (restoresounddoa.equals("mahdisedqi")) {
			mediaPlayer = MediaPlayer.create(this, R.raw.mahdisedqi);
			SOUNDTIME = "mahdisedqi";
		}else {
			mediaPlayer = MediaPlayer.create(this, R.raw.samavati);
			SOUNDTIME = "samavati";
		}
		return mediaPlayer;
	}

	// onBackPressed----------------------------------------------------------------------//
	// ----------------------------------------------------------------------------------------------------------------//
	@Override
	public void onBackPressed() {
		// On a second press inside the window the activity finishes with a slide transition and
		// playback stops. Once help is done, the auto-rotate value read at startup is written
		// back, so a 0 that screenforceorientation turned on is set to 0 again.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			Toast toast = Toast.makeText(getApplicationContext(), R.string.toasyaali, Toast.LENGTH_SHORT);
			View view = toast.getView();
			view.setBackgroundResource(R.drawable.toast);
			toast.setGravity(Gravity.BOTTOM, 0, 50);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			} catch (Exception e) {
			}
			if (!MainActivity.SHOWHELP) {

				// orientationstate is read only when SHOWHELP was false in onCreate, which this
				// guard matches.
				if (orientationstate == 1)
					android.provider.Settings.System.putInt(this.getContentResolver(),
							android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
				else
					android.provider.Settings.System.putInt(this.getContentResolver(),
							android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
			}
			return;
		}

		// First press: sets the flag, shows the exit toast 50 px above the bottom, and clears the
		// flag after 3000 ms.
		this.doubleBackToExitPressedOnce = true;

		Toast toast = Toast.makeText(getApplicationContext(), R.string.toastexit, Toast.LENGTH_SHORT);
		View view = toast.getView();
		view.setBackgroundResource(R.drawable.toast);
		toast.setGravity(Gravity.BOTTOM, 0, 50);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 3000);
	}

	// startPlayProgressUpdator--handler--------------------------------------------------------------------//
	// -----------------------------------------------------------------------------------------------//
	public void startPlayProgressUpdater() {
		// Each tick scans consecutive entry pairs for the segment [start, next start) that holds
		// the player position. For example, with "2,9800;3,15400" and a position of 12000 ms, row
		// 2 is highlighted and timehandeler becomes 15400 - 12000 = 3400, so the next tick lands
		// when row 3 begins.
		Runnable notification = new Runnable() {
			@Override
			public void run() {

				if (mediaPlayer.isPlaying()) {

					for (int i = 0; i < strSplit.length + 1; i++) {
						try {
							current = mediaPlayer.getCurrentPosition();
							String split[] = strSplit[i].split(",");
							String split1[] = strSplit[i + 1].split(",");

							pos = Integer.valueOf(split[0]);
							time = Integer.valueOf(split[1]);
							time1 = Integer.valueOf(split1[1]);

							if (time <= current && current < time1) {
								timehandeler = time1 - current;
								// Marks the row as selected in the adapter and redraws the visible
								// rows so the highlight moves.
								lv.requestFocusFromTouch();
								AppInfoAdapter.setSelectedItem(pos);
								lv.invalidateViews();

								// Places the row below the top edge by an offset that grows with
								// the diagonal, from 55 dp under 4 inches to 130 dp at 9 inches
								// and more.
								if (screensize() < 4.0)
									lv.setSelectionFromTop(pos, convertdptopx(55));
								if (screensize() >= 4.0 && screensize() < 5.0)
									lv.setSelectionFromTop(pos, convertdptopx(65));
								if (screensize() >= 5.0 && screensize() < 6.0)
									lv.setSelectionFromTop(pos, convertdptopx(75));
								if (screensize() >= 6.0 && screensize() < 7.0)
									lv.setSelectionFromTop(pos, convertdptopx(100));
								if (screensize() >= 7.0 && screensize() < 8.0)
									lv.setSelectionFromTop(pos, convertdptopx(110));
								if (screensize() >= 8.0 && screensize() < 9.0)
									lv.setSelectionFromTop(pos, convertdptopx(120));
								if (screensize() >= 9.0)
									lv.setSelectionFromTop(pos, convertdptopx(130));

								lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
							} else if (timehandeler == 0) {
								// A tick that began with no delay waits a second for the next one
								// unless a later segment matches, so a position outside every
								// segment does not repost at once.
								timehandeler = 1000;
							}
						} catch (Exception e) {
						}

					}

					// Schedules the next tick with the delay just computed, so the chain continues
					// only while the player keeps playing.
					startPlayProgressUpdater();
				} else {
					// When playback has stopped or paused, the chain ends here and the icon
					// returns to play.
					ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);
				}

			}

		};
		// The first tick waits for the current timehandeler, which is why callers set it to 0 to
		// get an immediate tick.
		handler.postDelayed(notification, timehandeler);
	}

	public String readFile(Context ctx, String FileName) {
		// Reads the whole asset into one buffer sized by available() and decodes it with the
		// platform default charset; on IOException the trace is printed and null is returned.
		String contents = null;
		try {
			AssetManager am = ctx.getAssets();
			InputStream is = am.open(FileName);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			contents = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return contents;
	}

	// showhelp
	// ----------------------------------------------------------------------------//
	// -------------------------------------------------------------------------------------------------------------//
	// -------------------------------------------------------------------------------------------------------------//
	private void showhelp() {
		if (SHOWHELP) {

			// Portrait is locked only while help is shown; the instance restarted by OK does not
			// lock it.
			MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// A full-screen, transparent and undimmed dialog, so the real screen stays visible
			// under the help views.
			final Dialog overlayInfo = new Dialog(MainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
			overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			overlayInfo.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			overlayInfo.setContentView(R.layout.overlay_view);

			final TextView tvhelp = (TextView) overlayInfo.findViewById(R.id.tvhelp);
			Typeface face = Typeface.createFromAsset(getAssets(), "fonts/nassim-bold.ttf");
			tvhelp.setTypeface(face);
			btnok = (Button) overlayInfo.findViewById(R.id.btnokhelpshow);
			// OK stays hidden until the user long-presses the overlay's play icon.
			btnok.setVisibility(View.GONE);
			btnok.setTypeface(face);
			overlayInfo.show();
			final ImageView ivmediaplayerhelp = (ImageView) overlayInfo.findViewById(R.id.ivmediaplayer);
			Animation firstAnimation = AnimationUtils.loadAnimation(this, R.anim.helpapp);
			ivmediaplayerhelp.startAnimation(firstAnimation);
			final ImageView ivflesh = (ImageView) overlayInfo.findViewById(R.id.ivhelpflesh);
			Animation firstAnimationflesh = AnimationUtils.loadAnimation(this, R.anim.flesh);
			ivflesh.startAnimation(firstAnimationflesh);

			// Back cannot dismiss the overlay, so OK is the only way out.
			overlayInfo.setCancelable(false);
			btnok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clearing SHOWHELP, saving it as "showhelp" and restarting this activity
					// without animation makes the new onCreate skip the overlay and force
					// auto-rotate instead.
					overlayInfo.cancel();

					SHOWHELP = false;
					getSharedPreferences("m", Activity.MODE_WORLD_READABLE).edit().putBoolean("showhelp", SHOWHELP)
							.commit();
					Intent intent = new Intent(MainActivity.this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intent);
					MainActivity.getInstance().finish();
				}
			});
			ivmediaplayerhelp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A short tap only shows a toast 200 px above the bottom; the long press is
					// what moves the help forward.
					Toast toast = Toast.makeText(getApplicationContext(),
							"دوست عزیز لطفا دکمه را 3 ثانیه نگه دار", Toast.LENGTH_LONG);
					View view = toast.getView();
					view.setBackgroundResource(R.drawable.toast);
					toast.setGravity(Gravity.BOTTOM, 0, 200);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.show();
				}
			});
			ivmediaplayerhelp.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					// Opens the track chooser, then shows OK and hides ivflesh, the help text and
					// the overlay icon.
					Intent intent = new Intent(MainActivity.this, Selectedsound.class);
					startActivity(intent);

					btnok.setVisibility(View.VISIBLE);
					Typeface facebtnok = Typeface.createFromAsset(getAssets(), "fonts/nassim-bold.ttf");
					btnok.setTypeface(facebtnok);
					ivflesh.setVisibility(View.GONE);
					tvhelp.setVisibility(View.GONE);
					ivmediaplayerhelp.setVisibility(View.GONE);
					return false;
				}
			});
		}

	}

	/**
	 * Returns the instance last assigned in onCreate, or null before any onCreate has run.
	 */
	public static MainActivity getInstance() {
		return mainActivity;
	}

	// this method gets the inches of screen
	public double screensize() {
		// Diagonal in inches from the pixel counts and the physical dpi of each axis; 1080 x 1920
		// at 440 dpi gives sqrt(2.45² + 4.36²) ≈ 5.01.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		Log.d("debug", "Screen inches : " + screenInches);
		return screenInches;
	}

	// Change LayOut and Listview in Landscape and portrate mode
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Views are looked up here rather than taken from the fields, because onCreate calls this
		// before Assignmentobject has run.
		super.onConfigurationChanged(newConfig);
		LinearLayout maintop = (LinearLayout) findViewById(R.id.maintop);
		LinearLayout linbuttons = (LinearLayout) findViewById(R.id.Linbuttons);
		RelativeLayout relativelayoutmain = (RelativeLayout) findViewById(R.id.relativelayoutmain);
		ImageView ivabout = (ImageView) this.findViewById(R.id.ivabout);
		ImageView ivtranslate = (ImageView) this.findViewById(R.id.ivtranslate);
		ImageView ivmediaplayer = (ImageView) findViewById(R.id.ivmediaplayer);
		ImageView ivfontincrease = (ImageView) findViewById(R.id.ivfontincrease);
		ImageView ivfontdecrease = (ImageView) findViewById(R.id.ivfontdecrease);
		ListView listviewdoa = (ListView) findViewById(R.id.listviewdoa);

		// Landscape: the buttons become a vertical column aligned to the parent's right, each icon
		// right-aligned, and the list gets more right padding than left. A 5.01 inch screen falls
		// in the 5 to 6 band: 25 dp left and 65 dp right.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// when orientation is landscape
			maintop.setBackgroundResource(R.drawable.mainorientationtop);
			relativelayoutmain.setBackgroundResource(R.drawable.mainorientation_bkg);
			linbuttons.setOrientation(LinearLayout.VERTICAL);
			linbuttons.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			linbuttons.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams paramsivabout = (LinearLayout.LayoutParams) ivabout.getLayoutParams();
			paramsivabout.gravity = Gravity.RIGHT;
			ivabout.setLayoutParams(paramsivabout);
			LinearLayout.LayoutParams paramsivtranslate = (LinearLayout.LayoutParams) ivtranslate.getLayoutParams();
			paramsivtranslate.gravity = Gravity.RIGHT;
			ivtranslate.setLayoutParams(paramsivtranslate);
			LinearLayout.LayoutParams paramsivmediaplayer = (LinearLayout.LayoutParams) ivmediaplayer.getLayoutParams();
			paramsivmediaplayer.gravity = Gravity.RIGHT;
			ivmediaplayer.setLayoutParams(paramsivmediaplayer);
			LinearLayout.LayoutParams paramsivfontincr = (LinearLayout.LayoutParams) ivfontincrease.getLayoutParams();
			paramsivfontincr.gravity = Gravity.RIGHT;
			ivfontincrease.setLayoutParams(paramsivfontincr);
			LinearLayout.LayoutParams paramsivfontdecr = (LinearLayout.LayoutParams) ivfontdecrease.getLayoutParams();
			paramsivfontdecr.gravity = Gravity.RIGHT;
			ivfontdecrease.setLayoutParams(paramsivfontdecr);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linbuttons.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			linbuttons.requestLayout();

			if (screensize() < 4.0)
				listviewdoa.setPadding(convertdptopx(15), convertdptopx(5), convertdptopx(45), convertdptopx(1));
			if (screensize() >= 4.0 && screensize() < 5.0)
				listviewdoa.setPadding(convertdptopx(20), convertdptopx(5), convertdptopx(55), convertdptopx(1));
			if (screensize() >= 5.0 && screensize() < 6.0)
				listviewdoa.setPadding(convertdptopx(25), convertdptopx(5), convertdptopx(65), convertdptopx(1));
			if (screensize() >= 6.0 && screensize() < 7.0)
				listviewdoa.setPadding(convertdptopx(40), convertdptopx(5), convertdptopx(85), convertdptopx(1));
			if (screensize() >= 7.0 && screensize() < 8.0)
				listviewdoa.setPadding(convertdptopx(45), convertdptopx(5), convertdptopx(95), convertdptopx(1));
			if (screensize() >= 8.0 && screensize() < 9.0)
				listviewdoa.setPadding(convertdptopx(50), convertdptopx(5), convertdptopx(105), convertdptopx(1));
			if (screensize() >= 9.0)
				listviewdoa.setPadding(convertdptopx(55), convertdptopx(5), convertdptopx(115), convertdptopx(1));
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait: the buttons form a horizontal row with bottom-aligned icons, and the list
			// gets equal side padding, from 15 dp under 4 inches to 60 dp at 9 inches and more.
			maintop.setBackgroundResource(R.drawable.maintop);
			relativelayoutmain.setBackgroundResource(R.drawable.main_bkg);
			linbuttons.setOrientation(LinearLayout.HORIZONTAL);
			linbuttons.setGravity(Gravity.CENTER);
			linbuttons.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			linbuttons.requestLayout();

			LinearLayout.LayoutParams paramsivabout = (LinearLayout.LayoutParams) ivabout.getLayoutParams();
			paramsivabout.gravity = Gravity.BOTTOM;
			ivabout.setLayoutParams(paramsivabout);
			LinearLayout.LayoutParams paramsivtranslate = (LinearLayout.LayoutParams) ivtranslate.getLayoutParams();
			paramsivtranslate.gravity = Gravity.BOTTOM;
			ivtranslate.setLayoutParams(paramsivtranslate);
			LinearLayout.LayoutParams paramsivmediaplayer = (LinearLayout.LayoutParams) ivmediaplayer.getLayoutParams();
			paramsivmediaplayer.gravity = Gravity.BOTTOM;
			ivmediaplayer.setLayoutParams(paramsivmediaplayer);
			LinearLayout.LayoutParams paramsivfontincr = (LinearLayout.LayoutParams) ivfontincrease.getLayoutParams();
			paramsivfontincr.gravity = Gravity.BOTTOM;
			ivfontincrease.setLayoutParams(paramsivfontincr);
			LinearLayout.LayoutParams paramsivfontdecr = (LinearLayout.LayoutParams) ivfontdecrease.getLayoutParams();
			paramsivfontdecr.gravity = Gravity.BOTTOM;
			ivfontdecrease.setLayoutParams(paramsivfontdecr);

			if (screensize() < 4.0)
				listviewdoa.setPadding(convertdptopx(15), convertdptopx(5), convertdptopx(15), convertdptopx(1));
			if (screensize() >= 4.0 && screensize() < 5.0)
				listviewdoa.setPadding(convertdptopx(18), convertdptopx(5), convertdptopx(18), convertdptopx(1));
			if (screensize() >= 5.0 && screensize() < 6.0)
				listviewdoa.setPadding(convertdptopx(20), convertdptopx(5), convertdptopx(20), convertdptopx(1));
			if (screensize() >= 6.0 && screensize() < 7.0)
				listviewdoa.setPadding(convertdptopx(30), convertdptopx(5), convertdptopx(30), convertdptopx(1));
			if (screensize() >= 7.0 && screensize() < 8.0)
				listviewdoa.setPadding(convertdptopx(40), convertdptopx(5), convertdptopx(40), convertdptopx(1));
			if (screensize() >= 8.0 && screensize() < 9.0)
				listviewdoa.setPadding(convertdptopx(50), convertdptopx(5), convertdptopx(50), convertdptopx(1));
			if (screensize() >= 9.0)
				listviewdoa.setPadding(convertdptopx(60), convertdptopx(5), convertdptopx(60), convertdptopx(1));

		}
	}

	// convert dp to pixels
	private int convertdptopx(int dp) {
		// Scales by display density and truncates, so 55 dp at density 2.75 gives 151.25 and
		// returns 151 px.
		float density = getApplication().getResources().getDisplayMetrics().density;
		return (int) (dp * density);
	}

	// when user gets a phone call pause media player
	private void pausedoaaftercall() {
		// Ringing and off-hook both pause a playing player; idle only resets the icon, so playback
		// does not resume by itself after a call.
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					if (mediaPlayer != null)
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);
						}
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);

				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					if (mediaPlayer != null) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.pause();
							ivmediaplayer.setImageResource(R.drawable.mediaplayerplay);
						}
					}
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		// If there is no TelephonyManager, no listener is registered.
		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}

	}

	// handler Screen orienation for showing help
	private void screenforceorientation() {
		// Reads auto-rotate, treating a missing setting as 0, and turns it on when it is off;
		// onBackPressed restores the saved value on exit.
		orientationstate = android.provider.Settings.System.getInt(this.getContentResolver(),
				android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
		if (orientationstate == 0) {
			android.provider.Settings.System.putInt(this.getContentResolver(),
					android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
		}
	}
	 @Override
	 public void onResume(){
	 // Rereads the timing file on each resume so it follows the current SOUNDTIME. The list is
	 // rebuilt only when Selectedsound.DATABASEREFERESH is 1, and the flag is then reset so the
	 // rebuild happens once.
	 super.onResume();
		 choicetimedoa();
		 if(Selectedsound.DATABASEREFERESH==1){
			 database();
			 Selectedsound.DATABASEREFERESH=0;
		 }
	 }

	// The call-state listener registered in onCreate is removed when this activity goes away.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (mgr != null)
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
}
