/*
 * Checks the main screen's shell and the Support screen. It covers the ad banner, the five tab
 * labels in tag order, the type extras that tell the list tabs apart, how a tab group shows its
 * child, and the mail intent behind the contact button.
 */
package com.rendario.flightsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithAdAndFiveTabsWhoseGroupsStartTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
		TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
		String[] titles = {"Sites", "Flights Search", "Favourites", "Real Time", "Support"};
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], shadowOf(shadowOf(tabs).getSpecByTag("tag" + (i + 1))).getIndicatorLabel());
		}
		assertNull(shadowOf(tabs).getSpecByTag("tag6"));
		// Tags 1 and 3 differ by this extra, which lets one list screen serve both the sites tab
		// and the favourites tab.
		assertEquals("sites", Tabs.intent(main, "tag1").getStringExtra("type"));
		assertEquals("fav", Tabs.intent(main, "tag3").getStringExtra("type"));

		// Tag 5 is run by TabGroup4Activity, because tag numbers and group numbers do not line up.
		TabGroup4Activity group = Robolectric.buildActivity(TabGroup4Activity.class, Tabs.intent(main, "tag5")).setup().get();
		Support support = (Support) group.getLocalActivityManager().getCurrentActivity();
		ViewGroup content = (ViewGroup) group.findViewById(android.R.id.content);
		// The child's whole window becomes the group's content view, which is what
		// startChildActivity sets up.
		assertSame(support.getWindow().getDecorView(), content.getChildAt(0));
		TextView text = (TextView) support.findViewById(R.id.textView1);
		assertTrue(text.getText().toString().startsWith("We are trying hard"));
	}

	@Test
	public void contactUsStartsAMailChooser() {
		Support support = Robolectric.buildActivity(Support.class).setup().get();
		// The contact button is found by position, as the second child of the layout that holds
		// the text.
		Button contact = (Button) ((ViewGroup) support.findViewById(R.id.textView1).getParent()).getChildAt(1);
		contact.performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The send intent is wrapped in a chooser, so the mail intent itself travels as
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("contact@acmeapps.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
