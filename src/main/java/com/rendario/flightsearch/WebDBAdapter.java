package com.rendario.flightsearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the Sites table of the SitesDB database: each airline's name, site and favourite flag.
 * open() must be called before any query or change, since db is null until then.
 */
public class WebDBAdapter
{
	public static final String KEY_ROWID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_LINK = "link";
	public static final String KEY_FLAG = "flag";

	private static final String DATABASE_NAME = "SitesDB";
	private static final String DATABASE_TABLE = "Sites";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Row ids count from 1 in insertion order, which CustomWebList relies on.
	 */
	private static final String DATABASE_CREATE =
	    "create table if not exists Sites (id integer primary key autoincrement, name VARCHAR, link VARCHAR, flag VARCHAR);";

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public WebDBAdapter(Context ctx)
	{
		DBHelper = new DatabaseHelper(ctx);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// "if not exists" makes this harmless when the table is already there.
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
		}
	}

	public WebDBAdapter open() throws SQLException
	{
		// Creates the database and table on first use, and throws SQLException if it cannot be
		// opened for writing.
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close()
	{
		// Closes the helper's database; call open() again before any further use.
		DBHelper.close();
	}

	public long insertRecord(String name, String link, String flag)
	{
		ContentValues args = new ContentValues();
		args.put(KEY_NAME, name);
		args.put(KEY_LINK, link);
		args.put(KEY_FLAG, flag);
		// The new row id, or -1 if the insert failed.
		return db.insert(DATABASE_TABLE, null, args);
	}

	//---retrieves all the records, in insertion order---
	public Cursor getAllRecords()
	{
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_LINK, KEY_FLAG},
				null, null, null, null, KEY_ROWID);
	}

	//---updates a record---
	public boolean updateRecord(long rowId, String name, String link, String flag)
	{
		ContentValues args = new ContentValues();
		args.put(KEY_NAME, name);
		args.put(KEY_LINK, link);
		args.put(KEY_FLAG, flag);
		// True only when a row with that id was changed; an unknown id gives false.
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=?", new String[] {String.valueOf(rowId)}) > 0;
	}
}
