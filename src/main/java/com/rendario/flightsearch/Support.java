/*
 * Shows a fixed block of help text rendered from HTML. It also offers a contact handler that opens
 * the system chooser with an email addressed to the support address.
 */
package com.rendario.flightsearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class Support extends Activity{
	TextView support;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support);
		support = (TextView)findViewById(R.id.textView1);
		Typeface.createFromAsset(getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
		// Html.fromHtml turns the paragraph and br tags into styled text with line breaks before
		// it is set on the TextView.
		support.setText(
		Html.fromHtml("<p>We are trying hard to ensure that all major airlines are listed in this app. If you would like us to include any airline in this list, please notify us and we will include it in the next update.<br/><br/>We have included all mobile optimized sites where possible to ensure quick loading times.<br/><br/> All transactions are handled by the airline operators and this app is perfectly safe for use. No transactions are passed though Acme Apps Inc. This app only provides a convenient way to connect to the airline websites to book, checkin, know flight status etc.<br/><br/> The functionality of this app is limited to the services provided by the airline website.</p>"));
	}
	/**
	 * Public and taking a single View, which is the signature Android requires for a click handler
	 * named in a layout's onClick attribute.
	 */
	public void contactUsPressed(View v){
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@acmeapps.example"});
		// The message/rfc822 type narrows the chooser to apps that handle email messages.
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));  
		
	}

}
