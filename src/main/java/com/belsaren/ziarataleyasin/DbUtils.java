/*
 * Makes sure a writable copy of the bundled SQLite file exists, then opens it and keeps the handle
 * in a static field for the rest of the app. createDatabaseIfNotExists must run before
 * getStaticDb, which returns null until then.
 */
package com.belsaren.ziarataleyasin;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled database, asset MainActivity.dbName: copied out of the assets on first use, then
 * opened from the app's database folder.
 */
public class DbUtils {
	private static SQLiteDatabase staticDb;

	public static void createDatabaseIfNotExists(Context context) throws IOException {
		File file = context.getDatabasePath(MainActivity.dbName);
		// An existing file is kept as it is, so a newer asset is never copied over an earlier
		// copy.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			InputStream in = context.getAssets().open(MainActivity.dbName);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
			} finally {
				in.close();
				out.close();
			}
		}
		staticDb = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	public static SQLiteDatabase getStaticDb() {
		return staticDb;
	}
}
