/*
 * Opens the RealTime screen as a child activity within this tab group when created.
 */
package com.rendario.flightsearch;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup3Activity extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Passes a label and an explicit intent naming the screen.
        startChildActivity("RealTime", new Intent(this,RealTime.class));
    }
}
