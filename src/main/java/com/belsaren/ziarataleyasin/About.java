/*
 * Shows one TextView whose text starts as the prayer's description and is replaced by the string
 * tied to whichever of three image buttons is tapped.
 */
package com.belsaren.ziarataleyasin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** About screen: its three buttons switch the text between help, about us and about the prayer. */
public class About extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		final TextView txtabout = (TextView) findViewById(R.id.txtabout);
		txtabout.setText(R.string.aboutdoa);
		showOnClick(txtabout, R.id.ivhelpapp, R.string.helpapp);
		showOnClick(txtabout, R.id.ivaboutus, R.string.aboutus);
		showOnClick(txtabout, R.id.ivaboutdoa, R.string.aboutdoa);
	}

	/**
	 * Looks the button up in the inflated layout, so it must run after setContentView; each
	 * listener keeps its own string id, and tapping the button already shown just sets the same
	 * text again.
	 */
	private void showOnClick(final TextView txtabout, int buttonId, final int textId) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtabout.setText(textId);
			}
		});
	}
}
