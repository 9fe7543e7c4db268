/*
 * Starts Sites as this tab group's child activity, passing this activity's type extra on as the
 * mode extra that Sites reads.
 */
package com.rendario.flightsearch;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup1Activity extends TabGroupActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		startChildActivity("Sites", new Intent(this, Sites.class).putExtra("mode", getIntent().getStringExtra("type")));
	}
	
	
}
