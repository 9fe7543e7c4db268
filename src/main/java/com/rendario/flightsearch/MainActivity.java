/*
 * Shows a full-screen tab host under an ad banner and embeds a child activity in each of five tabs
 * through this activity group's local activity manager. The Sites and Favourites tabs both start
 * TabGroup1Activity and differ only by the type extra, sites or fav; each of the other tabs starts
 * its own tab group activity.
 */
package com.rendario.flightsearch;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends ActivityGroup {
	TabHost th;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_main);
		AdView adview = (AdView) findViewById(R.id.adView);
		adview.loadAd(new AdRequest());
		th = (TabHost) findViewById(R.id.tabhost);
		// Tabs whose content is an Intent need the local activity manager passed to setup, so this
		// call must come before every addTab.
		th.setup(this.getLocalActivityManager());
		
		
		
		TabHost.TabSpec specs = th.newTabSpec("tag1");

		Intent i = new Intent(this, TabGroup1Activity.class);
		i.putExtra("type", "sites");
		specs.setContent(i);
		specs.setIndicator("Sites");
		th.addTab(specs);

		specs = th.newTabSpec("tag2");

     specs.setContent(new Intent(this,TabGroup2Activity.class));
     specs.setIndicator("Flights Search");
     th.addTab(specs);
		specs = th.newTabSpec("tag3");
		i = new Intent(this, TabGroup1Activity.class);
		i.putExtra("type", "fav");
		specs.setContent(i);
		
		specs.setIndicator("Favourites");
		th.addTab(specs);
		
		specs = th.newTabSpec("tag4");
		specs.setContent(new Intent(this,TabGroup3Activity.class));
		specs.setIndicator("Real Time");
		th.addTab(specs);

		
		

		specs = th.newTabSpec("tag5");
		specs.setContent(new Intent(this,TabGroup4Activity.class));
		specs.setIndicator("Support");
		th.addTab(specs);
	
		
		
		
		
	}

	

}
