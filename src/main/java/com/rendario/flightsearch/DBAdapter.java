/*
 * Wraps a SQLite database holding one RealTime table of flight status rows, each a set of text
 * columns plus an autoincrement id. Callers construct the adapter, call open() to get a writable
 * handle, run inserts, queries, updates or deletes, and then call close(). Every data method uses
 * the handle set by open() and throws NullPointerException if open() was never called. Queries
 * return Cursors that the caller owns and must move through and close.
 */
package com.rendario.flightsearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter 
{

	/**
	 * These are the column names used in DATABASE_CREATE; the from and to columns are named ffrom
	 * and too, so callers reading cursors by name should use these constants.
	 */
	public static final String KEY_ROWID = "id";
	public static final String KEY_FLIGHTNAME = "flightname";
	public static final String KEY_SCHEDULED = "scheduled";
	public static final String KEY_FROM = "ffrom";
	public static final String KEY_TO = "too";
	public static final String KEY_DEPARTURE_DESTINATION = "departure_destination";
	public static final String KEY_ARRIVAL_DESTINATION = "arrival_destination";
	public static final String KEY_DEPARTURE_TIME = "departure_time";
	public static final String KEY_DEPARTURE_TERMINAL = "departure_terminal";
	public static final String KEY_DEPARTURE_GATE = "departure_gate";
	public static final String KEY_ARRIVAL_TIME = "arrival_time";
	public static final String KEY_ARRIVAL_TERMINAL = "arrival_terminal";
	public static final String KEY_ARRIVAL_GATE = "arrival_gate";
	public static final String KEY_PROGRESS = "f_progress";
	

	private static final String TAG = "DBAdapter";

	private static final String DATABASE_NAME = "RealTimeDB";
	private static final String DATABASE_TABLE = "RealTime";
	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
	 * is opened.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Every column except the id is text, so times, gates and progress are stored as strings. "if
	 * not exists" lets the statement run against a database that already has the table.
	 */
	private static final String DATABASE_CREATE =
	    "create table if not exists RealTime (id integer primary key autoincrement,flightname VARCHAR, scheduled VARCHAR,ffrom VARCHAR,too VARCHAR,departure_destination VARCHAR,arrival_destination VARCHAR,departure_time VARCHAR,departure_terminal VARCHAR,departure_gate VARCHAR,arrival_time VARCHAR,arrival_terminal VARCHAR,arrival_gate VARCHAR,f_progress VARCHAR);";
	
	private final Context context; 
    
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    public DBAdapter(Context ctx) 
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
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
        	// A failed create is only printed, so the helper still records the version, and later
        	// queries fail on the missing table.
        	try {
            db.execSQL(DATABASE_CREATE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        }
        
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion 
                    + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS contacts");
            onCreate(db);
        }
    }    
    
    
    public DBAdapter open() throws SQLException 
    {
        // getWritableDatabase creates the database or runs onCreate or onUpgrade as needed, and
        // throws if the database cannot be opened.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close() 
    {
        // Closing the helper also closes the database handle, so open() must be called again
        // before further use.
        DBHelper.close();
    }
    
    public void delete_database()
    {
    	// Removes every row but keeps the table. With AUTOINCREMENT, new ids continue after the
    	// highest id ever used instead of restarting at 1.
    	db.delete(DATABASE_TABLE,null,null);
    }

    /**
     * The parameters take arrival_time before departure_terminal, an order that differs from
     * updateRecord, and each value is put under its named column. Returns the new row id, or -1 if
     * the insert fails.
     */
    public long insertRecord(String flightname, String scheduled, String from, 
    		String to, String departure_destination,String arrival_destination,
    		String departure_time,String arrival_time,String departure_terminal,
    		String arrival_terminal,String departure_gate,String arrival_gate,String progress) 
    {
        ContentValues args = new ContentValues();
        args.put(KEY_FLIGHTNAME, flightname);
        args.put(KEY_SCHEDULED, scheduled);
        args.put(KEY_FROM, from);
        args.put(KEY_TO, to);
        args.put(KEY_DEPARTURE_DESTINATION, departure_destination);
        args.put(KEY_ARRIVAL_DESTINATION, arrival_destination);
        args.put(KEY_DEPARTURE_TIME, departure_time);
        args.put(KEY_DEPARTURE_TERMINAL, departure_terminal);
        args.put(KEY_DEPARTURE_GATE, departure_gate);
        args.put(KEY_ARRIVAL_TIME, arrival_time);
        args.put(KEY_ARRIVAL_TERMINAL, arrival_terminal);
        args.put(KEY_ARRIVAL_GATE, arrival_gate);
        args.put(KEY_PROGRESS, progress);
        return db.insert(DATABASE_TABLE, null, args);
    }
	
    //---deletes a particular record---
    public boolean deleteRecord(long rowId) 
    {
        // The id is placed directly into the where clause; the method returns true only if at
        // least one row was removed.
        return db.delete(DATABASE_TABLE, KEY_ROWID + 
        		"=" + rowId, null) > 0;
    }
    
    //---retrieves the distinct flight names---
    public Cursor getDistinctFlightNames() 
    {
        // This is a distinct query grouped by flightname, so each name appears once. There is no
        // ORDER BY, so rows come back in whatever order SQLite returns.
        return db.query(true,DATABASE_TABLE,new String[] {
        		KEY_FLIGHTNAME,},null, null, KEY_FLIGHTNAME, null, null,null);
    }
    
    public void deleteFlight(String flight) throws SQLException {
    	
    	// The name is passed as a bound argument. Every row with exactly that name is removed, and
    	// finding no match is not an error.
    	String sql = "flightname=?";
    	String[] args = {flight};
    	
    	db.delete(DATABASE_TABLE, sql, args);
    }
    
    //---retrieves all the records---
    public Cursor getAllRecords() 
    {
        // Columns come back in this order, with id at index 0 through f_progress at index 13, so
        // index-based reads depend on it. With no selection, every row is returned in no set
        // order.
        return db.query(DATABASE_TABLE, new String[] {
        		KEY_ROWID, 
                KEY_FLIGHTNAME, 
                KEY_SCHEDULED,
                KEY_FROM,
                KEY_TO,
                KEY_DEPARTURE_DESTINATION,
                KEY_ARRIVAL_DESTINATION,
                KEY_DEPARTURE_TIME,
                KEY_DEPARTURE_TERMINAL,
                KEY_DEPARTURE_GATE,
                KEY_ARRIVAL_TIME,
                KEY_ARRIVAL_TERMINAL,
                KEY_ARRIVAL_GATE,
                KEY_PROGRESS}, 
                null, 
                null, 
                null, 
                null, 
                null);
    }

    //---retrieves a particular flight from database---  
    public Cursor getRecord(long rowId) throws SQLException 
    {
        Cursor mCursor =
                db.query(true, DATABASE_TABLE, new String[] {
                		KEY_ROWID, 
                        KEY_FLIGHTNAME,
                        KEY_SCHEDULED,
                        KEY_FROM,
                        KEY_TO,
                        KEY_DEPARTURE_DESTINATION,
                        KEY_ARRIVAL_DESTINATION,
                        KEY_DEPARTURE_TIME,
                        KEY_DEPARTURE_TERMINAL,
                        KEY_DEPARTURE_GATE,
                        KEY_ARRIVAL_TIME,
                        KEY_ARRIVAL_TERMINAL,
                        KEY_ARRIVAL_GATE,
                        KEY_PROGRESS},  
                		KEY_ROWID + "=" + rowId, 
                		null,
                		null, 
                		null, 
                		null, 
                		null);
        if (mCursor != null) 
        {
            // This moves to the only matching row. If no row has that id, moveToFirst returns
            // false and the cursor is empty, so callers should check getCount before reading.
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    //---updates a record---
    public boolean updateRecord(long rowId, String flightname, String scheduled, 
    		String arrived,String from,String to,String departure_destination, 
    		String arrival_destination,String departure_time,
        		String departure_terminal,String departure_gate,String arrival_time,
        		String arrival_terminal,String arrival_gate,String progress) 
    {
        // Every column except the id is overwritten with the given values; the method returns true
        // if a row with that id was changed.
        ContentValues args = new ContentValues();
        args.put(KEY_FLIGHTNAME, flightname);
        args.put(KEY_SCHEDULED, scheduled);
        args.put(KEY_FROM,from);
        args.put(KEY_TO,to);
        args.put(KEY_DEPARTURE_DESTINATION, departure_destination);
        args.put(KEY_ARRIVAL_DESTINATION, arrival_destination);
        args.put(KEY_DEPARTURE_TIME, departure_time);
        args.put(KEY_DEPARTURE_TERMINAL, departure_terminal);
        args.put(KEY_DEPARTURE_GATE, departure_gate);
        args.put(KEY_ARRIVAL_TIME, arrival_time);
        args.put(KEY_ARRIVAL_TERMINAL, arrival_terminal);
        args.put(KEY_ARRIVAL_GATE, arrival_gate);
        args.put(KEY_PROGRESS, progress);
        return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
    }
}
