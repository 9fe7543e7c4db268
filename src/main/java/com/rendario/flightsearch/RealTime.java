/*
 * Shows a list of tracked flights stored in a local database and keeps it current by fetching a
 * search results page for each flight and scraping text from it. onResume rebuilds rowItems from
 * DBAdapter and notifies the adapter. refreshItems and addflight start refresh_realtime tasks,
 * whose background step scrapes the page and hands the strings to addRecord, and whose completion
 * calls onResume again. delete_flag is shared by these tasks: the first addRecord call after a
 * refresh empties the table, and later ones only insert. Deleting from the context menu also runs
 * in the background and reloads the list when done.
 */
package com.rendario.flightsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RealTime extends Activity{
	
	ListView listView;
	/**
	 * rowItems is refilled in place in onResume rather than reassigned, since this adapter was
	 * built over that list object.
	 */
	CustomListViewAdapter1 adapter;
	List<RowItem1> rowItems = new ArrayList<RowItem1>();
	public static final int MENU_REFRESH = Menu.FIRST + 0; 
	public static final int MENU_ADD = Menu.FIRST + 1; 
	Context mContext;
	static String URL_refresh;
	/**
	 * A value of 1 means the next addRecord call wipes the table first; refreshItems sets it to 1,
	 * addflight sets it to 0, and addRecord resets it to 0 after wiping.
	 */
	int delete_flag = 1;
	/**
	 * Row position taken from the last context-menu delete.
	 */
	int ind;
	String URL;
	private static final int DIALOG_LOGIN = 1;
	/**
	 * Static reference set to the latest instance in onCreate.
	 */
	public static Activity realtime;

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.realtime);
	  mContext = this;
	  realtime = this;
	  listView = (ListView) findViewById(R.id.list);
	  
	  adapter = new CustomListViewAdapter1(this, R.layout.realtime_list_one,
	    rowItems);
	  listView.setAdapter(adapter);
	  // A long press on a row opens realtime_menu through onCreateContextMenu.
	  registerForContextMenu(listView);
	 }
	 
	 @Override
	 protected void onResume() {
		 super.onResume();
		 RowItem1 item;
		 
		 DBAdapter db = new DBAdapter(this);
		 db.open();
		 Cursor c1 = db.getAllRecords();
		 // ssize drives the do-while, so --ssize>0 stops after exactly getCount() rows; with 3
		 // rows the body runs at ssize 3, 2 and 1.
		 int ssize=c1.getCount();
		 if (!rowItems.isEmpty()){
				rowItems.clear();
			}
		 if (c1.moveToFirst())
         {
             do
             {
            	 // Column 0 is skipped and columns 1 to 13 follow constructor order, so column 5
            	 // becomes the departure destination and column 6 the arrival destination, with
            	 // the times, terminals and gates after them.
            	 item = new RowItem1(c1.getString(1),c1.getString(2),c1.getString(3),c1.getString(4),
            						c1.getString(5),c1.getString(6),c1.getString(7),c1.getString(8),
            						c1.getString(9),c1.getString(10),c1.getString(11),c1.getString(12),
            						c1.getString(13));
            	 rowItems.add(item);
            	 Log.d("items"+ssize," "+c1.getString(1)+" "+c1.getString(2)+" "+c1.getString(3)+" "+c1.getString(4)+" "+
            			 				c1.getString(5)+" "+c1.getString(6)+" "+
            			 				c1.getString(7)+" "+c1.getString(8)+" "+c1.getString(9)+" "+
            			 				c1.getString(10)+" "+c1.getString(11)+" "+c1.getString(12)+" "+
            			 				c1.getString(13));
            	 c1.moveToNext();
             } while (--ssize>0);
         }
		 c1.close();
		 db.close();
		 adapter.notifyDataSetChanged();
	 }

	 @Override
	 public void onCreateContextMenu(ContextMenu menu, View v,
				ContextMenu.ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.realtime_menu, menu);
			Log.i("context menu","clicked");
		}
			 
	 @Override
	 public boolean onContextItemSelected(MenuItem item) {
			boolean handled = false;
			switch (item.getItemId()) {
			case R.id.delete_from_realtime:
				// The menu position indexes rowItems directly, while the database delete is keyed
				// by the flight name at that position, not by the position.
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
				ind = info.position;
				delete_entry(rowItems.get(ind).getFlight());
				handled = true;
				break;
			case R.id.refresh_realtime:
				refreshItems();
				handled = true;
				break;
			}
			return handled;
		}
	 
	 @Override
	 protected Dialog onCreateDialog(int id) {
			 // Returns null for any id other than DIALOG_LOGIN.
			 AlertDialog dialogDetails = null;
			 switch (id) {
			 case DIALOG_LOGIN:
			 LayoutInflater inflater = LayoutInflater.from(this);
			 final View dialogview = inflater.inflate(R.layout.selectfood, null);
			 AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
			 dialogbuilder.setTitle("");
			 dialogbuilder.setView(dialogview);
			 dialogDetails = dialogbuilder.create();
			 break;
			 }
			 return dialogDetails;
			 }

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		 switch (id) {
		 case DIALOG_LOGIN:
		 final AlertDialog alertDialog = (AlertDialog) dialog;
		 
		 final Button cancelbutton = (Button) alertDialog.findViewById(R.id.btn_cancel);
		 final Button loginbutton = (Button) alertDialog.findViewById(R.id.btn_login);
		 final EditText userName = (EditText) alertDialog.findViewById(R.id.txt_name);
		 loginbutton.setOnClickListener(new View.OnClickListener() {
		 public void onClick(View v) {
		   if(userName.getText().toString().length()>0)
		   {
			   
			   addflight(userName.getText().toString());
		   }
		   else
		   {
			   Toast toast = Toast.makeText(getApplicationContext(), "Incorrect Flight Number.\n Please Try Again", Toast.LENGTH_SHORT);
			   toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
			   toast.show();
		   }
		   }
			 });
			 cancelbutton.setOnClickListener(new View.OnClickListener() { 
			 public void onClick(View v) {
				 alertDialog.dismiss();
			 }
		 });
		 break;
		 } 
		 }
	 
	 /**
	  * Adds one flight without clearing the stored ones, since delete_flag 0 makes addRecord skip
	  * the wipe; spaces become %20, so "AI 101" is appended to the search_url preference, or its
	  * default, as "AI%20101".
	  */
	 private void addflight(String name) {
		 
		 delete_flag=0;
		 // This local variable shadows the static URL_refresh field, and the task gets its own
		 // copy through its constructor.
		 String URL_refresh=PreferenceManager.getDefaultSharedPreferences(this).getString("search_url", "https://www.google.co.in/search?q=")+name.replaceAll(" ", "%20");
		 new refresh_realtime(URL_refresh).execute();
		 
	 }
	 
	 /**
	  * Re-fetches every distinct stored flight name with one background task per name; the names
	  * are read and the cursor closed before any task starts changing the table.
	  */
	 private void refreshItems() {
		 
		 DBAdapter db = new DBAdapter(this);
		 db.open();
		 Cursor cursor=db.getDistinctFlightNames();
		 ArrayList<String> flightlist=new ArrayList<String>();
		 if(cursor.moveToFirst())
		 {
			 do
			 {
				 flightlist.add(cursor.getString(0));
				 Log.d("FlightList",cursor.getString(0)+"");

			 }while(cursor.moveToNext());
		 }
		 cursor.close();
		// The flag is set to 1 before the tasks are queued, so whichever fetch reaches addRecord
		// first empties the table and clears the flag for the rest.
		delete_flag=1;
		 // array_size counts down while k walks up the list; with no stored flights, no task
		 // starts.
		 int array_size=flightlist.size(),k=0;
			 while(array_size>0)
			 {
				 String my_str=flightlist.get(k);
				 Log.d("my_str", my_str+"");
				 String my_new_str=my_str.replaceAll(" ", "%20");
				 // This writes to the static field, but each task copies the value in its
				 // constructor, so later iterations do not change the URLs of earlier tasks.
				 URL_refresh=PreferenceManager.getDefaultSharedPreferences(this).getString("search_url", "https://www.google.co.in/search?q=")+my_new_str;
				 new refresh_realtime(URL_refresh).execute();
				 Log.d("URL_REFRESH",URL_refresh);
				 k++;
				 array_size--;
			 }
		db.close();
	}
	 
	 public void delete_entry(final String flight) {
			 // The delete runs off the main thread; onPostExecute runs on the main thread, where
			 // onResume can touch the list and the adapter.
			 new AsyncTask<Void, Void, Void>() {
				 @Override
				 protected Void doInBackground(Void... params) {
					 Log.i("delete flight",flight);
					 DBAdapter db = new DBAdapter(mContext);
					 db.open();
					 db.deleteFlight(flight);
					 db.close();
					 return null;
					 }
				 @Override
				 protected void onPostExecute(Void result) {
					 onResume();
					 }
			 }.execute();
			 }
		/**
		 * Fetches one results page and turns it into a flat list of strings whose positions
		 * addRecord depends on; selectors are queried in a fixed order, and all matches of one
		 * selector are appended before the next selector runs.
		 */
		class refresh_realtime extends AsyncTask<Void, Void, ArrayList<String>> {

			ArrayList<String> arr_linkText = new ArrayList<String>();
			String URL_R;

			public refresh_realtime(String url) {
				URL_R=url;
			}

			@Override
			protected ArrayList<String> doInBackground(Void... params) {
				try {
					// This is a blocking network fetch, and it runs on the background thread.
					Document doc2 = Jsoup.connect(URL_R).get();
					Log.d("URL_REFRESH inside",""+URL_R);
					// An attribute selector matches the whole class attribute as one string, not
					// as separate classes, so the same classes in another order or with an extra
					// class are not matched.
					Elements links2 = doc2.select("div[class=kno-ecr-pt vk_h vk_gy]");
					for(Element link:links2)
					{
						arr_linkText.add(link.text());
					}
					Elements links = doc2.select("span[class=vk_gn]");
					for(Element link:links)
					{
						arr_linkText.add(link.text());
					}
					Elements links1= doc2.select("td[class=vk_ans vk_bk]");
					for(Element link:links1)
					{
						arr_linkText.add(link.text());
					}
					Elements links3= doc2.select("div[class=vk_gy vk_sh]");
					for(Element link:links3)
					{
						arr_linkText.add(link.text());
					}
					Elements links4= doc2.select("td[class=vk_h vk_bk]");
					for(Element link:links4)
					{
						arr_linkText.add(link.text());
					}
					Elements links5= doc2.select("td[class=vk_h vk_gy]");
					for(Element link:links5)
					{
						arr_linkText.add(link.text());
					}
					Elements links6= doc2.select("div[class=vk_c] ol li table.ts tr td div div");
					for(Element link:links6)
					{
						// Keeps only divs whose inline style contains this height and width
						// prefix, and from each takes the tail of the style: if the last three
						// characters contain a colon the last two are kept, else the last three; a
						// style ending "width:45" gives "45" and one ending "width:100" gives
						// "100".
						if(link.attr("style").contains("height:30px;min-width:6px;position:relative;width:"))
						{
							if ((link.attr("style").substring((link.attr("style").length()-3))).contains(":")){
								arr_linkText.add(link.attr("style").substring((link.attr("style").length()-2)));
							}
							else{
								arr_linkText.add(link.attr("style").substring((link.attr("style").length()-3)));
							}
						}
					}
				}
				catch (Exception e) {
					// A page that cannot be fetched leaves the stored flights as they are.
					return arr_linkText;
						}

				// count is the number of collected strings that contain "Depart", and addRecord
				// treats it as the number of records on the page; it inserts rows only for 1, 2 or
				// 3.
				int count=0;

				for(String url1 : arr_linkText){
					if(url1.indexOf("Depart")!=-1){
						count++;
					}
				}
				Log.d("result", ""+arr_linkText);
				Log.d("Count", ""+count);

				// This is called on the background thread, so the database writes happen off the
				// main thread.
				addRecord(arr_linkText,count);

				return arr_linkText;

			}

			@Override
			protected void onPostExecute(ArrayList<String> result) {
				Log.d("Done!", "Done");
				onResume();
			}
		}
		/**
		 * Maps the flat string list into count records: index 0 is shared by all of them, j picks
		 * each record's own second field and last field, and i, stepping by 2, picks the pairs in
		 * between. Any count other than 1, 2 or 3 inserts nothing, though the wipe below may
		 * already have run.
		 */
		public void addRecord(ArrayList<String> result,int count) {
				int i = 0,j=1;
				DBAdapter db = new DBAdapter(this);
				if (delete_flag == 1){
					db.open();
					db.delete_database();
					db.close();
					delete_flag = 0;					
				}
				db.open();
				for(int k=1;k<result.size();k++){
					Log.d("from real time db"+k, result.get(k));
				}
				Log.i("count real time refresh", ""+count);
				// With three records the pairs sit 6 apart: i=0, j=1 reads indices 1, 4, 5, 10,
				// 11, 16, 17, 22, 23, 28, 29 and 34, and the second record (i=2, j=2) reads 2, 6,
				// 7, 12, 13, 18, 19, 24, 25, 30, 31 and 35.
				if (count == 3){
					while(count>0)
					{
						db.open();
						db.insertRecord(result.get(0),result.get(j),result.get(i+4),result.get(i+5),result.get(i+10),
								result.get(i+11),result.get(i+16),result.get(i+17),result.get(i+22)
								,result.get(i+23),result.get(i+28),result.get(i+29),result.get(j+33));
						Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+4)
								+" "+result.get(i+5)+" "+result.get(i+10)+" "+result.get(i+11)
								+" "+result.get(i+16)+" "+result.get(i+17)+" "+result.get(i+22)+" "+result.get(i+23)
								+" "+result.get(i+28)+" "+result.get(i+29)+result.get(j+33));
						i=i+2;
						j++;
						count--;
						db.close();
						}	
				}
				else if (count == 2){
					while(count>0)
					{
						db.open();
						db.insertRecord(result.get(0),result.get(j),result.get(i+3),result.get(i+4),
								result.get(i+7), result.get(i+8),result.get(i+11),result.get(i+12),result.get(i+15),
								result.get(i+16),result.get(i+19),result.get(i+20),result.get(j+22));
						Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+3)
								+" "+result.get(i+4)+" "+result.get(i+7)+" "+result.get(i+8)
								+" "+result.get(i+11)+" "+result.get(i+12)+" "+result.get(i+15)+" "+result.get(i+16)
								+" "+result.get(i+19)+" "+result.get(i+20)+result.get(i+21));
						i=i+2;
						j++;
						count--;
						db.close();
						}
				}
				else if(count == 1){
					while(count>0)
					{
						db.open();
						db.insertRecord(result.get(0),result.get(j),result.get(i+2),result.get(i+3),
								result.get(i+4), result.get(i+5),result.get(i+6),result.get(i+7),result.get(i+8),
								result.get(i+9),result.get(i+10),result.get(i+11),result.get(j+11));
						Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+2)
								+" "+result.get(i+3)+" "+result.get(i+4)+" "+result.get(i+5)
								+" "+result.get(i+6)+" "+result.get(i+7)+" "+result.get(i+8)+" "+result.get(i+9)
								+" "+result.get(i+10)+" "+result.get(i+11)+result.get(j+11));
						i=i+2;
						j++;
						count--;
						db.close();
						}
				}
				db.close();
			}
		 /**
		  * Copies the data in 1024-byte chunks until read returns 0 or -1, then closes both
		  * streams, so the caller cannot reuse them.
		  */
		 public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, length);
				}
				inputStream.close();
				outputStream.close();
			}

			/**
			 * Reads column 0 of the cursor's current row, so the cursor must already be positioned
			 * on a row.
			 */
			public void DisplayRecord(Cursor c) {
				Toast.makeText(this, "Flight " + c.getString(0), Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.main, menu);
				return true;
			}

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				boolean handled = false;
				switch (item.getItemId()) {
				case R.id.refresh:
					refreshItems();
					handled = true;
					break;
				case R.id.add:
					final Dialog dialog = new Dialog(RealTime.this.getParent());
					dialog.setContentView(R.layout.selectfood);
					dialog.setTitle("Custom Dialog");
					final Button cancelbutton = (Button) dialog.findViewById(R.id.btn_cancel);
					final Button loginbutton = (Button) dialog.findViewById(R.id.btn_login);
					final EditText userName = (EditText) dialog.findViewById(R.id.textinput);
					dialog.show();
					loginbutton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if(userName.getText().toString().length()>0)
							{
								addflight(userName.getText().toString());
							}
							else
							{
								Toast.makeText(mContext, "Incorrect Flight Number.\n Please Try Again", Toast.LENGTH_SHORT).show();
							}
							dialog.dismiss();
						}
					});
					cancelbutton.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					handled = true;
					break;
				default:
					handled = super.onOptionsItemSelected(item);
				}
				return handled;
			}

			@Override
			public void onBackPressed() {
				finish();	
			}
}
