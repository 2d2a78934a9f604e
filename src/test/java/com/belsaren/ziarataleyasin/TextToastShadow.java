/*
 * Both makeText overloads end in the CharSequence one, which builds the toast first and then
 * attaches a TextView that holds the same text.
 */
package com.belsaren.ziarataleyasin;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, not the app's: Android gives a text toast a view for targets below 30, while
 * Robolectric's ShadowToast never builds one. This shadow sets a TextView as the view, so the
 * app's toast.getView() works as on a device.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// ShadowToast builds the toast first, so getTextOfLatestToast and getLatestToast still
		// read it in the tests.
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView view = new TextView(context);
		view.setText(text);
		toast.setView(view);
		return toast;
	}

	@Implementation
	protected static Toast makeText(Context context, int resId, int duration) {
		// Resolves the resource to its text here, so both overloads attach the same kind of view.
		return makeText(context, context.getResources().getText(resId), duration);
	}
}
