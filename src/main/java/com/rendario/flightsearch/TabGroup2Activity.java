/*
 * Opens the FlightsSearch screen as a child activity within this tab group when created.
 */
package com.rendario.flightsearch;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup2Activity extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// Passes a label and an explicit intent naming the screen.
		startChildActivity("FlightsSearch", new Intent(this,FlightsSearch.class));
	}
}
