package com.Brimerex.glubus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper. Each row of Juego is one open level; the count of rows is what the menu and the
 * levels read.
 */
public class datos extends SQLiteOpenHelper {

	public datos(Context contexto, String nombre, CursorFactory factory, int version) {
		super(contexto, nombre, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Juego (nivel INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
		// Only version 1 exists, so there is nothing to upgrade.
	}
}
