/*
 * Shows flight search results that arrive in the launching intent and lets a long-press on a row
 * fetch and store live status for that flight. Four parallel lists of single-key maps are merged
 * into RowItem objects, and each days string is split by position into seven per-weekday character
 * lists for the adapter. The context menu builds a search URL from a preference plus the flight
 * name. getRealTime then scrapes that page with Jsoup off the main thread and counts its "Depart"
 * entries. For one to three of them, AddingTask writes rows through DBAdapter, then opens RealTime
 * and finishes.
 */
package com.rendario.flightsearch;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The URL field is shared state: addtorealtime must set it before getRealTime reads it on its
 * background thread.
 */
public class SearchResults extends TabGroupActivity implements AdapterView.OnItemClickListener {

	/**
	 * Each list holds one map per flight, keyed "Start", "Reach", "days" and "Flights"
	 * respectively; maps at the same index describe the same flight.
	 */
	ArrayList<HashMap<String, String>> startList;
	ArrayList<HashMap<String, String>> reachList;
	ArrayList<HashMap<String, String>> daysList;
	ArrayList<HashMap<String, String>> flightsList;

	List<RowItem> rowItems;
	ListView listView;
	String URL;
    Context context;
	int ind;
	/**
	 * Each weekday list gets one character per daysList entry, taken from a fixed position of its
	 * days string: 0 for sun through 6 for sat.
	 */
	List<Character> sun = new ArrayList<Character>();
	List<Character> mon = new ArrayList<Character>();
	List<Character> tue = new ArrayList<Character>();
	List<Character> wed = new ArrayList<Character>();
	List<Character> thu = new ArrayList<Character>();
	List<Character> fri = new ArrayList<Character>();
	List<Character> sat = new ArrayList<Character>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		setContentView(R.layout.searchresults);
		listView = (ListView) findViewById(R.id.list);
		// getSerializableExtra returns null for a missing extra, which is what the check below
		// catches.
		startList = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("Start");
		reachList = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("Reach");
		daysList = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("Days");
		flightsList = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("Flights");

		// When any list is absent, only a toast appears and the list view gets no adapter.
		if ((startList == null || reachList == null || daysList == null || flightsList == null))
			Toast.makeText(getApplicationContext(), "No flight found",
					Toast.LENGTH_SHORT).show();
		else {
			rowItems = new ArrayList<RowItem>();

			for (int i = 0; i < flightsList.size(); i++) {
				// All four lists are indexed by the same i, so each must be at least as long as
				// flightsList or get(i) throws.
				HashMap<String, String> map = startList.get(i);
				HashMap<String, String> map1 = reachList.get(i);
				HashMap<String, String> map2 = daysList.get(i);
				HashMap<String, String> map3 = flightsList.get(i);
				for (int j = 0; j < startList.size(); j++) {
					Log.i("startList", startList.get(i).get("Start"));

				}
				RowItem rowItem = new RowItem(map3.get("Flights"),
						map.get("Start"), map1.get("Reach"), map2.get("days"), i);
				rowItems.add(rowItem);
			}
			// Each days string needs at least seven characters or charAt throws; for "ABCDEFG",
			// sun gets 'A' and sat gets 'G'.
			for (int i = 0; i < daysList.size(); i++) {
				Log.i("days list", "" + daysList.get(i).get("days"));
				sun.add(daysList.get(i).get("days").charAt(0));
				mon.add(daysList.get(i).get("days").charAt(1));
				tue.add(daysList.get(i).get("days").charAt(2));
				wed.add(daysList.get(i).get("days").charAt(3));
				thu.add(daysList.get(i).get("days").charAt(4));
				fri.add(daysList.get(i).get("days").charAt(5));
				sat.add(daysList.get(i).get("days").charAt(6));
			}
			Log.i("sundays", "" + sun);
			Log.i("mondays", "" + mon);
			Log.i("tuedays", "" + tue);
			Log.i("weddays", "" + wed);
			Log.i("thudays", "" + thu);
			Log.i("fridays", "" + fri);
			Log.i("satdays", "" + sat);
			listView = (ListView) findViewById(R.id.list);
			CustomListViewAdapter adapter = new CustomListViewAdapter(this,
					R.layout.list_item, rowItems, sun, mon, tue, wed, thu, fri,
					sat);
			// Together with registerForContextMenu, this makes a long press open the menu built in
			// onCreateContextMenu.
			listView.setLongClickable(true);
			listView.setAdapter(adapter);

           registerForContextMenu(listView);

			listView.setOnItemClickListener(this);
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.stock_item_menu, menu);
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Stays false for any other item id, so Android keeps handling that menu event elsewhere.
		boolean bResultVal = false;

		// The data from the menu item.
		AdapterView.AdapterContextMenuInfo info;

		// Figure out which menu item was pressed.
		switch (item.getItemId()) {
		case R.id.add_to_realtime:
			// The cast holds because the menu is registered on a ListView, whose context info is
			// an AdapterContextMenuInfo.
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			// The position in the adapter matches the index in flightsList, because row items were
			// built in that same order.
			ind = info.position;
			Log.i("selected flight name", "" + flightsList.get(ind).get("Flights"));
			String flightname = flightsList.get(ind).get("Flights");
			// Spaces are encoded so the name can be appended to a URL, e.g. "AB 123" becomes
			// "AB%20123".
			flightname = flightname.replaceAll(" ", "%20");
			this.addtorealtime(flightname);
			bResultVal = true;
			break;
		}
		return bResultVal;
	}

	public void addtorealtime(String flightname) {
		// The encoded name is appended straight to the "search_url" preference, so that value must
		// end where a query value belongs.
		URL = PreferenceManager.getDefaultSharedPreferences(this).getString("search_url", "https://www.google.co.in/search?q=")+flightname;
		Log.d("URL", URL);
		// The fetch runs in an AsyncTask because Android rejects network access on the main
		// thread.
		new getRealTime().execute();
	}

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

      

    }

	 
	/**
	 * Inserts count rows of 13 fields, running on AddingTask's background thread. Field 0 is the
	 * first scraped text and the second field is result.get(j) for j from 1 to count. Ten paired
	 * fields start at count+1 and step by 2*count, and the last field is at j+11*count. For count
	 * 3 that is 4,5,10,11,...,28,29 and then 34.
	 */
	public void addRecord(ArrayList<String> result,int count)
	{
		int i=0;
		
		DBAdapter db = new DBAdapter(this);
        int j=1;
        for(j = 1; j < result.size(); j++)
        {
        		Log.d("from db"+j,result.get(j));
        }
        // j restarts at 1 so row n takes the nth entry after index 0.
        j=1;
        // The offsets depend on how many departure entries the scraped page contained
        if(count==3)
        { 
        	while(count > 0)
        	{
        		// The database is opened and closed around every single insert.
        		db.open();
        		db.insertRecord(result.get(0), result.get(j), result.get(i+4),result.get(i+5),result.get(i+10),result.get(i+11),result.get(i+16),result.get(i+17),result.get(i+22),result.get(i+23),result.get(i+28),result.get(i+29),result.get(j+33));
        		Log.d("check progrss",result.get(j+33));
        		Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+4)+" "+result.get(i+5)+" "+result.get(i+10)+" "+result.get(i+11)+" "+result.get(i+16)+" "+result.get(i+17)+" "+result.get(i+22)+" "+result.get(i+23)+" "+result.get(i+28)+" "+result.get(i+29)+result.get(j+33));
        		// Moving i by 2 shifts each row to the next pair inside every block of 2*count
        		// values.
        		i=i+2;
        		j=j+1;
        		count--;
        		Log.i("i & count", "i:"+i+"count"+count);
        		Log.d("check progrss",result.get(i+21));
        		db.close();
        	}
        }
        else if(count==2)
        {
        	while(count > 0)
        	{
        		db.open();
        		// For count 2, the first row uses 3,4,7,8,11,12,15,16,19,20 and 23; the second row
        		// uses 5,6,9,10,...,21,22 and 24.
        		db.insertRecord(result.get(0), result.get(j), result.get(i+3),result.get(i+4),result.get(i+7),result.get(i+8),result.get(i+11),result.get(i+12),result.get(i+15),result.get(i+16),result.get(i+19),result.get(i+20),result.get(j+22));
        		Log.d("check progrss",result.get(j+22));
        		Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+3)+" "+result.get(i+4)+" "+result.get(i+7)+" "+result.get(i+8)+" "+result.get(i+11)+" "+result.get(i+12)+" "+result.get(i+15)+" "+result.get(i+16)+" "+result.get(i+19)+" "+result.get(i+20)+result.get(j+22));
        		i=i+2;
        		j=j+1;
        		count--;
        		Log.i("i & count", "i:"+i+"count"+count);
        		db.close();
        	}

        }
        else if(count==1)
        {
        	while(count > 0)
        	{
        		db.open();
        		// With one leg, the single pass reads indices 2 to 11 consecutively and then 12.
        		db.insertRecord(result.get(0), result.get(j), result.get(i+2),result.get(i+3),result.get(i+4),result.get(i+5),result.get(i+6),result.get(i+7),result.get(i+8),result.get(i+9),result.get(i+10),result.get(i+11),result.get(j+11));
        		Log.d("check progrss",result.get(j+11));
        		Log.d("DB", " "+result.get(0)+" "+result.get(j)+" "+result.get(i+2)+" "+result.get(i+3)+" "+result.get(i+4)+" "+result.get(i+5)+" "+result.get(i+6)+" "+result.get(i+7)+" "+result.get(i+8)+" "+result.get(i+9)+" "+result.get(i+10)+" "+result.get(i+11)+result.get(j+11));
        		i=i+2;
        		j=j+1;
        		count--;
        		Log.i("i & count", "i:"+i+"count"+count);
        		db.close();
        	}
        }
      
	}
	
	/**
	 * Copies until read returns -1, then closes both streams itself, so callers must not reuse
	 * them.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	@Override
	public void onBackPressed() {
		// Calls finish directly instead of the superclass back handling.
		finish();
	}
	
	/**
	 * Keeps database writes off the main thread; onPostExecute then runs on the main thread to
	 * switch screens.
	 */
	class AddingTask extends AsyncTask<Void, Integer, Void> {
		ArrayList<String> result;
		int count;
		public AddingTask(ArrayList<String> result,int count) {
			this.result=result;
			this.count=count;
		}
		
		
		@Override
		protected Void doInBackground(Void... params) {
			addRecord(result,count);
			return null;
		}
		
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			 Intent i = new Intent(SearchResults.this, RealTime.class);
				startActivity(i);
				// Finishing here means back from RealTime does not return to these results.
				finish();
			
		}
		
		
		
	}
	
	/**
	 * The selector order below fixes the index layout of the returned list that addRecord relies
	 * on: title text first, then each class group in turn, then bar widths.
	 */
	class getRealTime extends AsyncTask<Void, Void, ArrayList<String>> {

		/**
		 * Filled once per task instance; an AsyncTask can execute only once, so each fetch uses a
		 * new instance.
		 */
		ArrayList<String> arr_linkText = new ArrayList<String>();

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			Document doc;
			try {
				doc = Jsoup.connect(URL)
						.get();
				Log.d("URL1", ""+URL);
				// An [class=...] selector matches the whole attribute string exactly, so the same
				// classes in another order or with extras do not match.
				Elements divs = doc.select("div[class=kno-ecr-pt vk_h vk_gy]");

				for (Element div : divs) {
					arr_linkText.add(div.text());
				}

				Elements span1 = doc.select("span[class=vk_gn]");
				for (Element div : span1) {
					arr_linkText.add(div.text());
				}
				Elements span2 = doc.select("td[class=vk_ans vk_bk]");
				for (Element div : span2) {
					arr_linkText.add(div.text());
				}
				Elements span3 = doc.select("div[class=vk_gy vk_sh]");
				for (Element div : span3) {
					arr_linkText.add(div.text());
				}
				Elements span4 = doc.select("td[class=vk_h vk_bk]");
				for (Element div : span4) {
					arr_linkText.add(div.text());
				}
				Elements span5 = doc.select("td[class=vk_h vk_gy]");
				for (Element div : span5) {
					arr_linkText.add(div.text());
				}
				Elements divs1 = doc.select("div[class=vk_c] ol li table.ts tr td div div");

				// Keep the trailing width value of the bar's style attribute
				for (Element div : divs1) {
					if (div.attr("style").contains(
							"height:30px;min-width:6px;position:relative;width:")) {
						// Keeps two or three trailing characters depending on digit count, e.g.
						// "width:80%" yields "80%" while "width:8%" has ":8%" as its last three
						// and yields "8%".
						if (div.attr("style").substring(div.attr("style").length() - 3)
								.contains(":")) {
							arr_linkText.add(div.attr("style").substring(div.attr("style").length() - 2));
						} else {
							arr_linkText.add(div.attr("style").substring(div.attr("style").length() - 3));
						}
					}

				}

			} catch (Exception e) {
				// A failed fetch keeps nothing, so no partial status is stored.
				arr_linkText.clear();
			}
			return arr_linkText;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			
			// An entry counts when it contains "Depart" anywhere; this count picks which offset
			// layout addRecord uses.
			int count=0;
			for(String s: result)
			{
				if(s.indexOf("Depart")!=-1)
				{
					count=count+1;
				}
			}
			
			Log.d("result",""+result);
			Log.d("Count",""+count);
			// A result without 1, 2 or 3 legs has nothing to store, so no database work starts and
			// only a message is shown.
			if(count>=1 && count<=3)
			{
			new AddingTask(result,count).execute();
			}
			else{
				Toast.makeText(getApplicationContext(), "No Track information for this", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
