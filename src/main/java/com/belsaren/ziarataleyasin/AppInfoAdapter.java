/*
 * Turns a list of AppInfo rows into list-item views and styles each one from the shared static
 * settings at the moment it is drawn. Typefaces are loaded once per adapter from the font paths,
 * so a font change shows only after a new adapter is built. Size, spacing, visibility and
 * highlight are read on every getView, so they show on the next redraw.
 */
package com.belsaren.ziarataleyasin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Builds the prayer rows from layout listview. The reading settings are statics that Splash
 * restores and MainActivity and Selectedsound change; a new adapter picks them up.
 */
public class AppInfoAdapter extends BaseAdapter {
	// Added to the base text sizes, in sp.
	public static int PROGRESSARABIC, PROGRESSFARSI;
	// View.VISIBLE or View.GONE for the Persian rows.
	public static int VISIBILITYFARSI;
	// Asset paths of the fonts.
	public static String FONTARABIC, FONTFARSI;
	/**
	 * Line spacing multiplier, passed to setLineSpacing with no extra spacing added.
	 */
	public static float LineSpacing;
	// The row being recited, highlighted; -1 for none.
	private static int selectedItem = -1;

	/**
	 * Base sizes in sp; the stored offsets are added to them, so an Arabic offset of 2 gives 24
	 * sp.
	 */
	private static final int ARABIC_SIZE = 22, FARSI_SIZE = 16;

	private final Context context;
	private final List<AppInfo> list;
	private final Typeface faceArabic, faceFarsi;

	public AppInfoAdapter(Context context, List<AppInfo> list) {
		this.context = context;
		this.list = list;
		// FONTARABIC and FONTFARSI must already hold asset paths when the adapter is built.
		faceArabic = Typeface.createFromAsset(context.getAssets(), FONTARABIC);
		faceFarsi = Typeface.createFromAsset(context.getAssets(), FONTFARSI);
	}

	public static void setSelectedItem(int position) {
		selectedItem = position;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.listview, parent, false);
		AppInfo info = list.get(position);
		TextView tvArabic = (TextView) row.findViewById(R.id.tvArabic);
		tvArabic.setText(info.arabic);
		tvArabic.setTypeface(faceArabic);
		tvArabic.setTextSize(TypedValue.COMPLEX_UNIT_SP, ARABIC_SIZE + PROGRESSARABIC);
		tvArabic.setLineSpacing(0, LineSpacing);
		TextView tvPersion = (TextView) row.findViewById(R.id.tvPersion);
		tvPersion.setText(info.persian);
		tvPersion.setTypeface(faceFarsi);
		tvPersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, FARSI_SIZE + PROGRESSFARSI);
		tvPersion.setVisibility(VISIBILITYFARSI);
		View place = row.findViewById(R.id.place);
		// Both branches set the background, so a recycled view that was once highlighted is
		// cleared.
		if (position == selectedItem)
			place.setBackgroundResource(R.drawable.pressed);
		else
			place.setBackgroundColor(Color.TRANSPARENT);
		return row;
	}
}
