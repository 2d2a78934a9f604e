/*
 * Pair of strings that AppInfoAdapter reads field by field to fill one list row.
 */
package com.belsaren.ziarataleyasin;

/**
 * One row of the prayer: the Arabic text and its Persian translation (columns 1 and 2 of the
 * database table).
 */
public class AppInfo {
	final String arabic;
	final String persian;

	public AppInfo(String arabic, String persian) {
		this.arabic = arabic;
		this.persian = persian;
	}
}
