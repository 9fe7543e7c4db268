/*
 * Takes a source and a destination from two text fields, checks them and the network, then builds
 * a web search query for flights between them and downloads the result page in the background.
 * RetrieveSiteData fetches the page, and its onPostExecute scrapes departure and arrival times,
 * weekday patterns and flight names into the four list fields, then starts MyTask. MyTask makes a
 * second Jsoup request and, when it finishes, closes the progress dialog that RetrieveSiteData
 * opened and hands the four lists to SearchResults. Both the dialog and the lists are shared
 * fields, so the two tasks must run in that order.
 */
package com.rendario.flightsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FlightsSearch extends Activity {
	TextView searchforflights;
	EditText from, to;
	Button search;
	int flag;
	String sfrom, sto;
	String URL;
	/**
	 * Filled by RetrieveSiteData.onPostExecute: startList holds Start times, reachList Reach times,
	 * daysList weekday strings, flightsList flight names; each row also carries a 1-based key.
	 */
	ArrayList<HashMap<String, String>> startList,reachList,daysList,flightsList;

	Document doc;
	WebView webView;
	ProgressDialog progressDialog;
	/**
	 * Set to this activity in onCreate; the toast shown for a failed search in
	 * RetrieveSiteData.onPostExecute uses it.
	 */
	Context context;
	/**
	 * Reused as a 1-based row counter by each scraping loop in RetrieveSiteData.onPostExecute and
	 * reset before every loop, so its value outside those loops means nothing.
	 */
	int alt;
	TextView textview;
	 TextView start;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fightsearch2);
	
 searchforflights = (TextView)this.findViewById(R.id.from);
 
		from = (EditText) this.findViewById(R.id.editText1);
		to = (EditText) this.findViewById(R.id.editText2);
		search = (Button) this.findViewById(R.id.imageButton1);

		// These early reads only see the text the layout starts with; the click handler reads both
		// fields again, and those values are what the search uses.
		sfrom = from.getText().toString();
		sto = to.getText().toString();
		Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/Aller_Lt.ttf");
		
		searchforflights.setTypeface(tf);
		searchforflights.setText("Search For Flights");
context =this;
		search.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				sfrom = from.getText().toString();
				sto = to.getText().toString();

				// The empty checks run on the untrimmed text, so input made only of spaces passes
				// them and is trimmed to an empty string just before the query is built.
				if (!sfrom.equals("")) {

					if (!sto.equals("")) {
						if(!haveNetworkConnection())
						{
							// Every dialog here is built on the grandparent activity, so this
							// activity only works when it is embedded two levels deep, as inside a
							// tab group of an activity group.
							AlertDialog alertDialog = new AlertDialog.Builder(getParent().getParent()).create();
							alertDialog.setTitle("Network Error");
							alertDialog.setMessage("No internet available");
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
							    public void onClick(DialogInterface dialog, int which) {
							   }
							});

							// Showing Alert Message
							alertDialog.show();
						}
						else
						{
						
							 sfrom = sfrom.trim();
								 sto =sto.trim();
					  	 Log.d("from",sfrom);
					  	 Log.d("to",sto);
							 // The base comes from the search_url preference. Each city is encoded
							 // on its own, so spaces become '+'. For example, New Delhi to Mumbai
							 // gives base + "flights%20from%20New+Delhi%20to%20Mumbai".
							 URL = PreferenceManager.getDefaultSharedPreferences(FlightsSearch.this).getString("search_url", "http://www.google.co.in/search?q=")+"flights%20from%20"+URLEncoder.encode(sfrom)+"%20to%20"+  URLEncoder.encode(sto);
										Log.d("URL flight search",URL);
										 // The task's onPreExecute shows the progress dialog on
										 // the UI thread before the download starts.
										 new 
										 RetrieveSiteData().execute(URL);
										 
								
						}
					} else {
						AlertDialog alertDialog = new AlertDialog.Builder(getParent().getParent()).create();
						alertDialog.setTitle("Invalid destination");
						alertDialog.setMessage("Please enter a valid destination");
						alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int which) {
						   }
						});

						// Showing Alert Message
						alertDialog.show();

					}
				} else {
					
					AlertDialog alertDialog = new AlertDialog.Builder(getParent().getParent()).create();
					alertDialog.setTitle("Invalid source");
					alertDialog.setMessage("Please enter a valid source");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) {
					   }
					});

					// Showing Alert Message
					alertDialog.show();

				}
			}
		});

	}
	  /**
	   * Returns true as soon as any network whose type name is WIFI or MOBILE, in any letter case,
	   * reports connected; networks of other types are ignored.
	   */
	  private boolean haveNetworkConnection() {
		    boolean haveConnectedWifi = false;
		    boolean haveConnectedMobile = false;

		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		    for (NetworkInfo ni : netInfo) {
		        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
		            if (ni.isConnected())
		                haveConnectedWifi = true;
		        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
		            if (ni.isConnected())
		                haveConnectedMobile = true;
		    }
		    return haveConnectedWifi || haveConnectedMobile;
		}


	/**
	 * Runs only after RetrieveSiteData.onPostExecute has filled the four list fields, and it
	 * relies on the progress dialog that task opened still being shown.
	 */
	class MyTask extends AsyncTask<Void, Void, ArrayList<String>> {

		ArrayList<String> arr_linkText = new ArrayList<String>();

		@Override
		protected ArrayList<String> doInBackground(Void... arg0) {

			try {
				Document doc = Jsoup.connect(URL)
					    .userAgent("Mozilla")
					    .get();
			          Elements links = doc.select("div[class=h3]");
			          
		            for(Element linksEle: links) {
		            	arr_linkText.add(linksEle.text());   	
		            }

	            // Only the last three characters of the second matched div's style are logged. Any
	            // exception, such as fewer than two matches, is caught and ignored, and the link
	            // texts gathered so far are returned.
	            Elements links11 = doc.select("div[class=vk_c] ol li table.ts tr td div div ");
		            Log.i("Elements",""+links11.get(1).attr("style")); 

          
			String str = links11.get(1).attr("style");
			String newStr = str.substring(str.length()-3);
			Log.i("New str",""+newStr);
			
			} 
			catch (Exception e) 
			{
			}
			return arr_linkText;

		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			// SearchResults receives the four list fields rather than this task's result list.
			progressDialog.dismiss();
			
		Intent myIntent = new Intent(getBaseContext(), SearchResults.class);
			

			myIntent.putExtra("Start", startList);
			myIntent.putExtra("Reach", reachList); 
			myIntent.putExtra("Days", daysList); 
			myIntent.putExtra("Flights", flightsList); 
			startActivity(myIntent);
			
			
		}
	}

	public class RetrieveSiteData extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// for Progress Dialog
			progressDialog = new ProgressDialog(getParent().getParent());
			progressDialog.setMessage("Searching Flights...");
			progressDialog.setIndeterminate(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();

		}

		// Perform action in background

		@Override
		protected String doInBackground(String... arg0) {
			// The bodies of all given URLs go into one builder, and lines are joined without
			// separators, so the regexes below see the page as a single line. On failure the stack
			// trace is printed and whatever text was already appended is kept.
			StringBuilder content = new StringBuilder(100000);
			for (String url : arg0) {
      
				DefaultHttpClient client = new DefaultHttpClient();
				try {
	

					HttpGet httpGet = new HttpGet(url);
					httpGet.setHeader("User-Agent","Mozilla/5.0 (Windows NT 6.2; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/28.0.1500.72 Safari/537.36");
					HttpResponse execute = client.execute(httpGet);

					InputStream content1 = execute.getEntity().getContent();
					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content1));

					String s = "";
					while ((s = buffer.readLine()) != null) {
						content.append(s);
					}

		

      
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Shutting the connection manager down closes the connection and its stream.
					client.getConnectionManager().shutdown();
				}
			}
			return content.toString();
		}

		@Override
		protected void onPostExecute(String result) {
		String days="";
			// Fresh lists for each search, so rows from an earlier search never mix in, even when
			// this one fails.
			startList = new ArrayList<HashMap<String, String>>();
			reachList = new ArrayList<HashMap<String, String>>();
			daysList = new ArrayList<HashMap<String, String>>();
			flightsList = new ArrayList<HashMap<String, String>>();
			
		// A page without this marker counts as no result: the dialog is closed, a toast asks for a
		// correct city, and MyTask never runs.
		if(result.contains("Valid through"))
		{
	
			Log.i("result f search", result);
			
			
			// Scraping starts at the first marker, so matches earlier in the page are ignored.
			String scrappedresult = result.substring((result.indexOf("Valid through")));
		      
		
				// The quoted prefix and suffix match the page's literal backslash-escaped text,
				// not decoded characters. The group captures a one- or two-digit hour, a colon,
				// two-digit minutes, a space and lowercase am or pm, such as 9:05 pm.
				String regexString = Pattern.quote("nowrap\\x22\\x3e") 
				+ "((([01][0-9])|[0-9])[:]([0-9][0-9])([ ])([a][m]|[p][m]))" 
				+ Pattern.quote("\\x3ctd");
				Pattern pattern =  		Pattern.compile(regexString);
      
				Matcher matcher = pattern.matcher(scrappedresult);

				alt=1;
				int key=1,key1=1;
				// Matches alternate between departure and arrival. With 6:00 am, 8:15 am and 1:00
				// pm, start row 1 gets 6:00 am, reach row 1 gets 8:15 am and start row 2 gets 1:00
				// pm, so an odd count leaves one more start than reach.
				while(matcher.find()) {
				    String resultString = matcher.group(1);
				
				    if(alt%2==0) //for Reach
				    {
				    	HashMap<String, String> map = new HashMap<String, String>(); 
					    map.put("Key", key1+""); 
					    map.put("Reach", resultString); 

					    reachList.add(map);  
					    key1++;
				    }
				    else  //for Start
				    {
				    	HashMap<String, String> map = new HashMap<String, String>(); 
					    map.put("Key", key+""); 
					    map.put("Start", resultString); 

					    startList.add(map);  
					    key++;
				    }
				 	
				    alt++;
				}
				// for days
	
				
				String regexString2 = Pattern.quote("top\\x22\\x3e") 
				+ "([SMTWTF-])" 
				+ Pattern.quote("\\x3ctd");
				// Each match is a single character from S, M, T, W, F or a dash, and every seven
				// consecutive matches form one weekday pattern.
				Pattern pattern2 =  		Pattern.compile(regexString2);
        
				Matcher matcher2 = pattern2.matcher(scrappedresult);
				int cnt=1;
				alt=1;
				while(matcher2.find()) {
				    String resultString = matcher2.group(1);
				    		   
				    
				    // With matches S, M, -, W, -, F, -, the first six are accumulated and the
				    // seventh completes "SM-W-F-", stored as row 1. A trailing group of fewer than
				    // seven is never stored.
				    if(cnt%7!=0)
				    {
				    	 days =days+ resultString;
				    }
				    else
				    {
				    	HashMap<String, String> map = new HashMap<String, String>(); 
				    	days = days+resultString;
				    	map.put("key", ""+alt); 
					    map.put("days", days); 
					    daysList.add(map);  
					    days="";
					    alt++;
				    }
				   cnt++;
				}

				
				
				
				// Captures a possibly empty run of letters, digits, dashes and spaces between the
				// same escaped prefix and an escaped row-start suffix; each match becomes one
				// flight row.
				String regexString3 = Pattern.quote("top\\x22\\x3e") 
				+ "(([A-Z]|[a-z]|[-]|[ ]|[0-9])*)" 
				+ Pattern.quote("\\x3ctr\\x3e");
				Pattern pattern3 =  		Pattern.compile(regexString3);
      
				Matcher matcher3 = pattern3.matcher(scrappedresult);
				alt=1;
				while(matcher3.find()) {
				    String resultString = matcher3.group(1);
				 
				    HashMap<String, String> map = new HashMap<String, String>(); 
				    map.put("key", ""+alt); 
				    map.put("Flights", resultString); 
				    flightsList.add(map);  
				    alt++;
				}
				

// These matches are only logged. Because the page is one line, the greedy group runs to the last
// </h3> after each start.
String regexString4 = Pattern.quote("class=r>") 
		+ "(.*)" 
		+ Pattern.quote("</h3>");
Pattern pattern4 =  		Pattern.compile(regexString4);

Matcher matcher4 = pattern4.matcher(scrappedresult);
alt=1;
while(matcher4.find()) {
    String resultString = matcher4.group(1);
	    
    Log.d("Header", resultString);
}
		

		//call  another async task
				new MyTask().execute(); 
	
		}
		else 
		{	
			progressDialog.dismiss();
			Toast.makeText(context, "Please specify correct city", Toast.LENGTH_SHORT).show();
		}
		
	}
	}

}
