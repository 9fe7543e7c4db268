/*
 * Shows the airline sites stored in a local database, either every row with a search box or only
 * the rows marked as favourite. On the first launch, onCreate seeds the database from two parallel
 * arrays of names and URLs through WebDBAdapter. onResume reads the mode extra into type, reloads
 * linkarray from the database and sets a new CustomWebList adapter on the ListView. Typing in the
 * search box lower-cases the text and passes it to that adapter's filter. The order matters: type
 * must be set before getArrayitems runs, and linkarray must be filled before the adapter is built
 * on it.
 */
package com.rendario.flightsearch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Sites extends Activity {
	private ListView lv;
	/**
	 * Loop index for the seeding loop in saveSitesDefaultItems; it is kept as a field, not a
	 * local.
	 */
	int i;
	EditText inputSearch;
	/**
	 * Rows currently shown in the list. getArrayitems clears and refills this one instance, and
	 * the adapter keeps a reference to it.
	 */
	List<WebRowItem> linkarray = new ArrayList<WebRowItem>();
	HashMap<String, String> map;
	SimpleAdapter sAdapter;
	ArrayList<HashMap<String, String>> mylist;
	/**
	 * Rebuilt on every onResume. The search watcher calls it, so it must be set before the user
	 * can type.
	 */
	CustomWebList adapter;
	/**
	 * Either "sites" or "fav", compared without regard to case. It keeps its last value across
	 * resumes, because onResume only overwrites it when the intent carries a mode extra.
	 */
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sites);

		// Display names, grouped by region. Entry k must name the airline whose URL is link[k].
		// Both arrays are read at indexes 0 to 287 while seeding, so each needs at least 288
		// entries in matching order.
		String[] name = new String[] { 
				// asia
				"Armavia", "Azerbaijan Airlines", "Silk Way Airlines",
				"Bahrain Air", "Gulf Air",
				"Biman Bangladesh Airline",
				"Regent Airways", "Druk air",
				"Royal Brunei Airlines",
				"Cambodia Angkor Air", "TonleSap Airlines",
				"Air China", "Hainan Airlines", "Sichuan Airlines",
				"Shanghai Airlines", "Spring Airlines",
				"Mandarin Airlines", "China United Airlines",
				"china Airlines", "Cyprus Airways",
				"Aegean Airlines(Cyprus)", "Cathay Pacific Airways",
				"Hong Kong Express Airways", "Air India", "Go Air",
				"Air India Express", "IndiGo", "Jet Airways",
					"Jet Lite", "SpiceJet", "Batavia Air",
					"Garuda Indonesia", "Indonesia AirAsia",
					"Merpati Nusantara Airlines", "Sriwijaya Air",
					"Iran Air", "Mahan Air", "Caspian Airlines",
					"Iraqi Airways", "Japan Airlines",
				"All Nippon Airways", "Skymark Airlines",
				"Skynet Asia Airways", "Air Japan",
				"Royal Jordanian Airlines", "Air Astana",
				"Air Koryo", "Asiana Airlines", "Korean Air", "Kuwait Airways",
				"Jazeera Airways", "Kyrgyzstan", "Lao Airlines",
				"Middle East Airlines", "Air Macau", "Air Asia", "Firefly Jet",
				"Malaysia Airlines", "MIAT Mongolian Airlines",
				"Aero Mongolia", "Eznis Airways", "Air Bagan",
				"Air Mandalay", "Myanma Airways", "Yangon Airways",
				"Oman Air", "Airblue", "Pakistan International",
				"Shaheen Air", "Airphil Express", "Cebu Pacific",
				"Philippine Airlines", "South East Asian Airlines",
				"Zest Airways", "Qatar Airways", "Aeroflot", "Nordavia",
				"Nordwind Airlines", "Transaero Airlines", "VIM Airlines",
				"RusLine", "Moskovia Airlines", "Saudi Arabian Airlines",
				"Nas Air", "Jetstar Asia Airways", "Silkair",
				"Singapore Airlines", "Tiger Airways", "Valuair","Mihin Lanka",
				"SriLankan Airlines", "Syrian Air",
				"Tajik Air", "Bangkok Airways", "Orient Thai Airlines",
				"Thai AirAsia", "Nok air", "Thai Airways International",
				"Air Timor", "Timor air", "Atlasjet", "Onur Air",
				"Turkish Airlines", "Turkmenistan Airlines", "Etihad Airways",
				"Emirates", "Fly Dubai", "Air Arabia", "RAK Airways",
				"Uzbekistan Airways", "Air Mekong", "Vietnam Airlines",
				"Yemenia",

				// europe
				"Albanian Airlines", "Belle Air", "Austrian Airlines",
				"Niki", "Belavia",
				"Brussels Airlines", "Jetairfly", "B&H Airlines",
				"Bulgaria Air", "BH Air",
				"Wizz Air(Bulgaria)", "Croatia Airlines", "Czech Airlines",
				"Smart Wings", "Travel Service", "Cimber Sterling", "Jettime",
				"Norwegian Air Shuttle(Denmark)",
				"TUIfly Nordic(Denmark)",
				"Scandinavian Airlines(Denmark)", "Avies",
				"Estonian Air", "Air Finland", "Blue1", "Finnair",
				"Flybe Nordic", "Norwegian Air Shuttle(Finland)",
				"TUIfly Nordic(Finland)", "Air France", "EasyJet(France)",
				"Air Berlin", "Germania", "EasyJet(Germany)", "Germanwings",
				"Lufthansa", "Aegean Airlines(Greece)",
				"Hellenic Imperial Airways",
				"Olympic Air", "Malev Hungarian Airlines",
				"Travel Service(Hungary)", "Wizz Air(Hungary)", "Icelandair",
				"Iceland Express", "Aer Lingus", "Aer Lingus Regional",
				"CityJet(Ireland)", "Ryanair(Ireland)", "Thomson Airways",
				"Alitalia", "AirBaltic", "Aurela",
				"Luxair", "Air Malta", "Air Moldova", "Montenegro Airlines",
				"Arkefly", "KLM", "Transavia", "Vueling(Netherlands)",
				"Scandinavian Airlines(Norway)",
				"Norwegian Air Shuttle(Norway)",
				"Wideroe", "LOT Polish Airlines", "EuroLOT", "Enter Air",
				"Air Bucharest", "Carpatair", "TAROM", "Tiriac Air",
				"Air Vallee", "Wind Jet", "Jat Airways", "Danube Wings",
				"Adria Airways", "Air Europa", "Iberia", "Vueling(Spain)",
				"Air Nostrum", "Mint Airways", "Ryanair(Spain)", "Spanair",
				"Ryanair(Sweden)", "Nextjet",
				"Norwegian Air Shuttle(Sweden)", "Novair",
				"Scandinavian Airlines(Sweden)", "Skyways Express",
				"TUIfly Nordic(Sweden)", "Edelweiss Air",
				"Swiss International Air Lines",
				"Sky Work Airlines", "Helvetic Airways",
				"Aerosvit Airlines", "Ukraine International Airlines",
				"Wizz Air Ukraine", "British Airways", "BMI",
				"EasyJet(United Kingdom)", "RyanAir(United Kingdom)",
				"CityJet(United Kingdom)"
				,"Virgin Atlantic",
                // america
				"LIAT(Antigua and Barbuda)", "Bahamasair", "LIAT(Barbados)",
				"REDjet", "Air Canada",
				"Air Georgian", "Air Transat", "CanJet",
				"Sunwing Airlines", "WestJet", "Jazz Air",
				"Sky Regional Airlines", "Cubana de Aviacion",
				"TACA(El Salvador)", "TACA Airlines", "Air Jamaica",
				"Jamaica Air Shuttle", "TimAir", "Aeromexico", "Aviacsa",
				"Interjet", "Vivaaerobus", "Lacostena",
				"Aeroperlas", "Air Panama", "Copa airlines", "Mustique Airways",
				"SVG Air", "Caribbean Airlines(Trinidad and Tobago)",
				"Delta airlines", "United Airlines", "SouthWest",
				"American airlines", "USAirways"
                ,"Skywest Airlines",
				// Autralion
				"Virgin Australia", "Aircruising Australia",
				"Aeropelican Air Services", "Air Niugini",
				"Airlines PNG", "Air New Zealand",
				"Air National", "air2there", "Air Pacific",
				"Solomon Airlines", "Air Chathams",
				"Air Kiribati",
				// south america
				"Aerochaco", "Aerolineas Argentinas", "Andes Lineas Aereas",
				"LAN Argentina", "Aerocon", "Amaszonas", "Azul Brazilian Airlines", "Avianca Brazil",
				"LAN Airlines S.A.", "Sky Airline", "Aerovias DAP", "Aeroasis", "Aerolinea de Antioquia",
				"LAN Ecuador", "SAEREO", "TAME",
				 "Caribbean Airlines(Guyana)", "TAM Airlines", "Taca(Peru)", "Blue Wing Airlines",
				 "Caricom Airways", "Surinam Airways", "Aeropostal", "Aserca Airlines", "Avior Airlines",
				"SBA Airlines", "Egypt Air" };

		// URLs parallel to name. Several carriers share one URL, so the same link string can
		// appear at more than one index.
		String[] link = new String[] {
				// asia
				"http://www.Armavia.am", "http://www.azal.az",
				"http://www.silkway-airlines.com", "http://www.bahrainair.net",
				"http://www.gulfair.com", "http://www.biman-airlines.com/",
				"http://www.flyregent.com/", "http://www.drukair.com.bt/",
				"http://www.bruneiair.com/",
				"http://www.cambodiaangkorair.com/",
				"http://www.tonlesapairlines.com/",
				"http://www.airchina.co.uk/en/index.html",
				"http://www.hnair.com/", "http://www.scal.com.cn/",
				"http://www.shanghai-air.com/", "http://www.springairlines.com",
				"http://www.mandarin-airlines.com/", "http://www.cu-air.com/",
				"http://www.china-airlines.com/", "http://www.cyprusair.com/",
				"http://www.aegeanair.com/", "http://www.cathaypacific.com/",
				"http://www.hongkongexpress.com/", "http://airindia.in/",
				"http://www.goair.in/", "http://www.airindiaexpress.in/",
				"http://www.goindigo.in/", "http://www.jetairways.com/",
				"http://www.jetlite.com/", "http://www.spicejet.com/",
				"http://www.batavia-air.co.id/",
				"http://www.garuda-indonesia.com/",
				"http://www.airasia.com/", "http://www.merpati.co.id/",
				"http://www.sriwijayaair.co.id/", "http://www.iranair.com/",
				"http://www.mahan.aero/", "http://www.caspian.aero/",
				"http://www.iq-airways.com", "http://www.jal.co.jp/en/",
				"http://www.ana.co.jp/",
				"http://www.skymark.co.jp/en/index.html",
				"http://www.skynetasia.co.jp/eng/",
				"http://www.air-japan.co.jp/", "http://www.rj.com/",
				"http://www.airastana.com/",
				"http://www.korea-dpr.com/airkoryo.htm",
				"http://flyasiana.com/",
				"http://www.koreanair.com/",
				"http://www.kuwaitairways.com/",
				"http://www.jazeeraairways.com/", "http://www.air.kg/",
				"http://www.laoairlines.com/", "http://www.mea.com.lb/",
				"http://www.airmacau.com.mo/", "http://www.airasia.com/",
				"http://www.fireflyz.com.my/",
				"http://www.malaysiaairlines.com/", "http://www.miat.com/",
				"http://www.aeromongolia.mn/",
				"http://www.eznisairways.com/", "http://www.airbagan.com/",
				"http://www.airmandalay.com/",
				"http://www.mot.gov.mm/ma/index.html",
				"http://www.yangonair.com/",
				"http://www.omanair.com/", "http://www.airblue.com/",
				"http://www.piac.com.pk/",
				"http://www.shaheenair.com/sai1/home.php",
				"http://www.airphilexpress.com/",
				"http://www.cebupacificair.com/",
				"http://www.philippineairlines.com/",
				"http://www.flyseair.com/", "http://www.zestair.com.ph/",
				"http://www.qatarairways.com/", "http://www.aeroflot.ru/cms/en/",
				"http://www.nordavia.ru/eng/",
				"http://www.nordwindairlines.ru/eng", "http://transaero.ru/en",
				"http://www.vim-avia.com/", "http://www.rusline.aero/",
				"http://www.moskovia.aero/", "http://www.saudiairlines.com/",
				"http://www.flynas.com/en/home.aspx",
				"http://www.jetstar.com/sg/en/home", "http://www.silkair.com/",
				"http://www.singaporeair.com/",
				"http://www.tigerairways.com/",
				"http://www.jetstar.com/vf/en/index.aspx",
				"http://www.mihinlanka.com/", "http://www.srilankan.aero/",
				"http://www.syriaair.com/", "http://tajikair.tj/eng/",
				"http://www.bangkokair.com/",
				"http://www.flyorientthai.com/en/home/?Language=Eng/",
				"http://www.airasia.com/", "http://www.nokair.com/",
				"http://www.thaiairways.com/", "http://www.air-timor.com/",
				"http://www.flytimorair.com/",
				"http://www.atlasjet.com/AtlasjetWeb/atlasjet.kk?lang=EN",
				"http://www.onurair.com.tr/default_eng.aspx",
				"http://www.turkishairlines.com/",
				"http://www.turkmenhowayollary.gov.tm/",
				"http://www.etihadairways.com", "http://www.emirates.com",
				"http://www.flydubai.com/", "http://www.airarabia.com/",
				"http://www.rakairways.com/", "http://www.uzairways.com/",
				"http://www.airmekong.vn/",
				"http://www.vietnamairlines.com/", "http://www.yemenia.com",

				// europe
				"http://www.albanianair.com/",
				"http://www.belleair.it/default.aspx?lang=en",
				"http://www.aua.com/", "http://www.flyniki.com/",
				"http://belavia.by/", "http://www.brusselsairlines.com/",
				"http://www.jetairfly.com/", "http://www.bhairlines.ba/english/",
				"http://www.air.bg/", "http://www.bhairlines.com/",
				"http://www.wizzair.com/", "http://www.croatiaairlines.hr/",
				"http://czechairlines.com/", "http://www.smartwings.com/",
				"http://www.travelservice.aero/en/index.php",
				"http://www.cimber.com/", "http://www.jet-time.dk/",
				"http://www.norwegian.com/", "http://www.tuiflynordic.se/",
				"http://www.flysas.com", "http://www.avies.ee/",
				"http://www.estonian-air.com/",
				"http://www.airfinland.fi/oy_air_finland_ltd_in_english/",
				"http://www.blue1.com/", "http://www.finnair.com/",
				"http://fi.flybe.com/default.htm",
				"http://www.norwegian.com/",
				"http://www.tuiflynordic.se/", "http://www.airfrance.com/",
				"http://www.easyjet.com/", "http://www.airberlin.com/",
				"https://www.flygermania.de/en/", "http://www.easyjet.com/",
				"http://www.germanwings.com/", "http://www.lufthansa.com/",
				"http://www.aegeanair.com/", "http://www.hellenicairways.com/",
				"http://www.olympicair.com/549-en-gb.cmt", "http://www.malev.com/",
				"http://www.travelservice.hu/", "http://www.wizzair.com/",
				"http://www.icelandair.com/", "http://www.icelandexpress.com/",
				"http://www.aerlingus.com/", "http://www.aerlingusregional.com/",
				"http://www.cityjet.com/", "http://www.ryanair.com/",
				"http://flights.thomson.co.uk/", "http://www.alitalia.com/",
				"http://www.airbaltic.com/", "http://www.aurela.lt/en",
				"http://www.luxair.lu/", "http://www.airmalta.com/",
				"http://www.airmoldova.md/home-en/",
				"http://www.montenegroairlines.com/",
				"http://www.arkefly.com/", "http://www.klm.com/",
				"http://www.transavia.com/", "http://www.vueling.com/?language=EN",
				"http://www.flysas.com/", "http://www.norwegian.com/",
				"http://www.wideroe.no/?language=en", "http://www.lot.com/",
				"http://www.eurolot.com/", "http://www.enterair.pl/",
				"http://www.airbucharest.ro/", "http://www.carpatair.com/",
				"http://www.tarom.ro/en/", "http://www.tiriacair.ro/",
				"http://www.airvallee.it/Default.aspx?lang=en",
				"http://w4.volawindjet.it/default.aspx?lang=en",
				"http://www.jat.com/active/en/home.html",
				"http://www.danubewings.eu/", "http://www.adria.si/",
				"http://www.aireuropa.com/", "http://www.iberia.com/",
				"http://www.vueling.com/?language=EN",
				"http://www.airnostrum.es/home.asp?idioma=2",
				"http://www.mint-airways.com/", "http://www.ryanair.com/",
				"http://www.spanair.com/", "http://www.ryanair.com/",
				"http://nextjet.se/English/Default.asp",
				"http://www.norwegian.com/", "http://www.novair.net/en/",
				"http://www.flysas.com/", "http://www.skyways.se/",
				"http://www.tuiflynordic.se/", "http://www.edelweissair.com/e/",
				"http://www.swiss.com/", "http://www.flyskywork.com/1-1-Booking.html",
				"http://www.helvetic.com/en/Default.aspx",
				"http://www.aerosvit.com/", "http://www.flyuia.com/",
				"http://www.wizzair.com/", "http://www.britishairways.com/",
				"http://www.flybmi.com/bmi/en-gb/index.aspx",
				"http://www.easyjet.com", "http://www.ryanair.com/",
				"http://www.cityjet.com/","http://www.virgin-atlantic.com/",

				// america
				"http://www.liat.com/", "http://www.bahamasair.com/",
				"http://www.liat.com/", "http://flyredjet.com/",
				"http://www.aircanada.com/en/", "http://www.airgeorgian.ca/",
				"http://www.airtransat.com/", "http://www.canjet.ca/",
				"http://www.flysunwing.com/", "http://www.westjet.com/",
				"http://www.flyjazz.ca/", "http://www.skyregional.com/",
				"http://www.cubana.cu/", "http://www.taca.com/",
				"http://www.taca.com/", "http://www.airjamaica.com/",
				"http://www.jamaicaairshuttle.com/", "http://www.timair.com/",
				"http://www.aeromexico.com", "http://www.aviacsa.com/",
				"http://www.interjet.com", "http://www.vivaaerobus.com",
				"http://www.lacostena.com.ni/", "http://www.aeroperlas.com/",
				"http://www.flyairpanama.com", "http://www.copaair.com",
				"http://www.mustique.com/", "http://www.svgair.com/",
				"http://www.Caribbean-Airlines.com",
                "http://www.delta.com/", "https://www.united.com",
                "http://www.southwest.com/", "http://www.aa.com/",
                "http://www.usairways.com",
                "http://www.skywest.com.au",
                // Autralion
                "http://www.virginaustralia.com",
                "http://www.aircruising.com.au",
                "http://www.aeropelican.com.au",
                "http://www.airniugini.com.pg", "http://www.apng.com",
                "http://www.airnewzealand.com",
                "http://www.airnational.co.nz",
                "http://www.air2there.com",
                "http://www.airpacific.com", "http://www.flysolomons.com/",
                "http://www.chathamspacific.com",
                "http://www.airkiribati.com.au",

                // south america
                "http://www.aerochaco.com.ar/", "http://www.aerolineas.com",
                "http://www.andesonline.com/", "http://www.lan.com",
                "http://www.aerocon.bo/","http://www.amaszonas.com",
                "http://www.voeazul.com.br","http://www.avianca.com.br",
                "http://www.lan.com","http://www.skyairline.com",
                "http://www.aeroviasdap.cl/","http://www.aeroasis.com",
                "http://www.ada-aero.com","http://www.lan.com",
                "http://www.saereo.com","http://www.tame.com.ec",
                "http://www.Caribbean-Airlines.com","http://www.tam.com.br",
                "http://www.taca.com","http://www.bluewingairlines.com",
                "http://www.caricomairways.com","http://www.flyslm.com",
                "http://www.aeropostal.com","http://www.Aserca Airlines.com",
                "http://www.Avior Airlines.com","http://www.SBA Airlines.com",
                "http://www.egyptair.com/"};

		
		// The boolean preference decides whether to seed. It is false on a fresh install, because
		// false is the default passed to getBoolean.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		boolean previouslyStarted = prefs.getBoolean("myfirsttime_sites", false);
		if(!previouslyStarted) {
		      SharedPreferences.Editor edit = prefs.edit();
		      edit.putBoolean("myfirsttime_sites", Boolean.TRUE);
		      // commit() writes the flag synchronously before seeding starts. From then on, every
		      // launch skips the seed call.
		      edit.commit();
		      saveSitesDefaultItems( name, link);
		}
		// ListView and EditText
		lv = (ListView) findViewById(R.id.listView1);
		// Lets focusable views inside each row receive focus instead of the whole row taking it.
		lv.setItemsCanFocus(true);
		
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		// Row clicks only write a log line here; any other per-row behaviour has to come from the
		// row views the adapter builds.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("Clicked","clicked!");
			}
		});

		// Only afterTextChanged acts, so the filter runs once per edit, after the text has
		// settled.
		inputSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
			}
			 
			@Override
			public void afterTextChanged(Editable arg0) {
				// The query is lower-cased with the device locale before it reaches the adapter.
				// Clearing the box sends an empty string to filter.
				String text = inputSearch.getText().toString().toLowerCase(Locale.getDefault());
				// adapter is non-null here, because onResume assigns it before the activity takes
				// user input.
				adapter.filter(text);
			}
		});
		

	}	
	@Override
	protected void onResume() {
		super.onResume();
		// When no mode extra is present, type keeps whatever value an earlier resume gave it.
		if(getIntent().getStringExtra("mode")!=null) {
			type = getIntent().getStringExtra("mode");
		}
		
		// In "sites" mode the search box is shown; in "fav" mode it is hidden. Any other value
		// leaves its visibility as it was, and getArrayitems then loads no rows.
		if(type.equalsIgnoreCase("sites"))
		{
			inputSearch.setVisibility(View.VISIBLE);
		}else
		if(type.equalsIgnoreCase("fav")){
			inputSearch.setVisibility(View.GONE);
		}
		// This must follow the type assignment, because getArrayitems branches on type to decide
		// which rows to load.
		getArrayitems();
		// The adapter is made after getArrayitems, so its copy for filter() holds the rows just
		// loaded. It holds a reference to linkarray, not a copy, and getArrayitems refills that
		// same list in place, so the list object must never be replaced.
		adapter = new CustomWebList(this, 
		R.layout.web_list, linkarray);
		
		// Because the database is reread on each resume, favourite changes made while the activity
		// was paused appear when it returns.
		lv.setAdapter(adapter);
	}

	// Seeds the database with the default airline list, none marked as favourite
	private void saveSitesDefaultItems(String[] name, String[] link) {
		
		// The adapter is opened and closed within this call, so no connection stays open after
		// seeding.
		WebDBAdapter db = new WebDBAdapter(Sites.this);
	     db.open();
	     	Cursor c = db.getAllRecords();
	     			
	     	// Seeds only when the table holds fewer than 288 rows. If it holds some rows but not
	     	// all, all 288 are inserted again on top of the existing ones.
	     	if(c.getCount()<288){
	     		// Reads name[i] and link[i] together, so the arrays must stay aligned. For
	     		// example, with 100 rows already stored the table grows to 388 rows.
	     		for (i = 0; i < 288; i++) {
	     		db.insertRecord(name[i], link[i], "false");
	     		}
	     	}
	     	// The cursor is closed before the database, so the query result is released while the
	     	// connection is still open.
	     	c.close();
	     db.close();
		
	}

	/**
	 * Rebuilds linkarray from the database according to type. For each row it takes column 1 as
	 * the name, column 2 as the link and column 3 as the favourite text, and it passes the cursor
	 * position as the row's position.
	 */
	private void getArrayitems() {
		// Clears the list in place rather than assigning a new one, so an adapter holding this
		// list still sees the refilled contents.
		if(!linkarray.isEmpty()) {
			linkarray.clear();
		}
		WebDBAdapter db = new WebDBAdapter(Sites.this);
		
	     if(type.equalsIgnoreCase("sites"))	{
	    	 db.open();
	    	 Cursor c = db.getAllRecords();
	    	 
	    	 
	    	 // moveToFirst returns false on an empty result, so an empty table leaves linkarray
	    	 // empty and nothing is added.
	    	 if (c != null && c.moveToFirst()) {
					do {
						Log.i("c pos", "" +c.getPosition());
						// The favourite flag is true when column 3 contains "true". The stored
						// value is a string, "false" after seeding, so the flag is read by text
						// match, not as a boolean.
						WebRowItem item = 
							new WebRowItem(c.getString(1), c.getString(2), 
								c.getString(3).contains("true"), c.getPosition()); //get the position
						linkarray.add(item);
					} while (c.moveToNext());
				}
	    	 c.close();
	    	 db.close();
	     }else 
	    if(type.equalsIgnoreCase("fav")){
	     db.open();
				Cursor c = db.getAllRecords();
				if (c != null && c.moveToFirst()) {
					do {
						Log.i("c pos", "" +c.getPosition());
						// In this mode the position is still the row's index in the full cursor,
						// not its place in the filtered list. If only rows 2 and 5 are favourites,
						// they sit at list indexes 0 and 1 but carry positions 2 and 5.
						if(c.getString(3).contains("true")) {
							WebRowItem item = 
								new WebRowItem(c.getString(1), c.getString(2), 
									c.getString(3).contains("true"), c.getPosition()); //get the position
							linkarray.add(item);
						}
					} while (c.moveToNext());
				}
				c.close();
				db.close();
		}
		
	}}
