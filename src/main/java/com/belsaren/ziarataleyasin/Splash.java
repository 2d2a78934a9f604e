/*
 * Shows an animated splash screen with an orientation-specific background, forces the Persian
 * locale, and after 1.5 seconds starts MainActivity and closes itself. In that same delayed step
 * it loads the saved reading, font and sound settings from the "m" preferences file into static
 * fields of AppInfoAdapter, MainActivity and Selectedsound, with defaults for keys never written.
 */
package com.belsaren.ziarataleyasin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.Locale;

public class Splash extends Activity {
    /**
     * Created with the activity on the main thread, so the delayed runnable also runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Configuration configuration = getResources().getConfiguration();
        LinearLayout splashimage = (LinearLayout) findViewById(R.id.splashlayout);

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            splashimage.setBackgroundResource(R.drawable.splashmain);

        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashimage.setBackgroundResource(R.drawable.splashmainorientation);

        }


        // Setting "fa" on both the default locale and this context's configuration before
        // MainActivity starts makes resource lookups use Persian whatever the device language.
        Locale locale = new Locale("fa");
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        // Start timer and launch main activity
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_right_in);

        final LinearLayout ll = (LinearLayout) findViewById(R.id.splashlayout);

        // Any running animation is cleared first so the slide-in always plays from its start.
        ll.clearAnimation();
        ll.startAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // startActivity only queues the launch; MainActivity's onCreate runs on this
                // thread after run() returns, so the statics restored below are set before it can
                // read them.
                Intent i = new Intent(Splash.this, MainActivity.class);
                startActivity(i);
                //the animation for start activity
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();

                // restore previous state
                AppInfoAdapter.PROGRESSARABIC = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getInt("fontsizearabic", 0);
                AppInfoAdapter.PROGRESSFARSI = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getInt("fontsizefarsi", 0);
                AppInfoAdapter.VISIBILITYFARSI = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getInt("showtranslate", View.VISIBLE);
                MainActivity.ivtranslateimagestore = getSharedPreferences("m",
                        Context.MODE_WORLD_READABLE).getBoolean("ivtranslateimagestore",
                        true);
                AppInfoAdapter.FONTARABIC = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getString("selectedfontarabicdoa",
                        "fonts/nassim-bold.ttf");
                AppInfoAdapter.FONTFARSI = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getString("selectedfontfarsidoa",
                        "fonts/nassim-bold.ttf");
                AppInfoAdapter.LineSpacing = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getFloat("fontlinespacing", 1.2f);

                MainActivity.SOUNDTIME = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getString("soundtimerestore",
                        "samavati");
                Selectedsound.SOUNDAPP = getSharedPreferences("m",
                        Context.MODE_PRIVATE).getString("selectedsounddoa",
                        "samavati");

                // Help defaults to shown when no value has been saved, which makes Selectedsound
                // open on its help panel.
                MainActivity.SHOWHELP = getSharedPreferences("m",
                        Context.MODE_WORLD_READABLE).getBoolean("showhelp",
                        true);
            }
        }, 1500L); // 1.5 second

    }

    // Leaving the splash, with back for example, cancels the pending start of MainActivity.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


}
