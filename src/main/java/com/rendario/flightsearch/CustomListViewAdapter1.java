/*
 * Fills realtime_list_one rows with one RowItem1 each: flight, schedule, origin and destination
 * names, and the departure and arrival time, terminal and gate. A VerticalSeekBar in each row
 * shows a value parsed from the item's progress text, and touches on it are consumed so the user
 * cannot move it. Views, fonts and the touch blocker are set up only when a row is first inflated
 * and are then reused through the ViewHolder in the view's tag. Text and bar position are rebound
 * on every call.
 */
package com.rendario.flightsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.flightsearch.customseekbar.VerticalSeekBar;

import java.util.List;

public class CustomListViewAdapter1 extends ArrayAdapter<RowItem1> {

	/**
	 * Used to reach the layout inflater and the font assets in getView.
	 */
	Context context;

	

	public CustomListViewAdapter1(Context context, int resourceId,
			List<RowItem1> items) {
		super(context, resourceId, items);
		this.context = context;
	
	}

	/*private view holder class*/
	private class ViewHolder {
		
		TextView Flight;
		TextView Schedule;
		
		TextView Departure_Destination;
		TextView From;
		TextView To;
		TextView Departure_Time;
		TextView Departure_Terminal;
		TextView Departure_Gate;
		TextView Arrival_Destination;
		TextView Arrival_Time;
		TextView Arrival_Terminal;
		TextView Arrival_Gate;
		VerticalSeekBar vSeekBar;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		RowItem1 rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) 
		                     {
			                   convertView = mInflater.inflate(R.layout.realtime_list_one, null);
			                   holder = new ViewHolder();
			
			                   holder.Flight = (TextView) convertView.findViewById(R.id.flight);		
			                   holder.Schedule = (TextView) convertView.findViewById(R.id.schedule);		
			
			                   holder.Departure_Destination = (TextView) convertView.findViewById(R.id.Departure_Destination);		
			                   holder.From = (TextView) convertView.findViewById(R.id.textView1);		
			                   holder.To = (TextView) convertView.findViewById(R.id.textView2);
			                   holder.Departure_Time = (TextView) convertView.findViewById(R.id.Departure_Time);		
			                   holder.Departure_Terminal = (TextView) convertView.findViewById(R.id.Departure_Terminal);		
			                   holder.Departure_Gate = (TextView) convertView.findViewById(R.id.Departure_Gate);		
			
			                   holder.Arrival_Destination = (TextView) convertView.findViewById(R.id.Arrival_Destination);		
                               holder.Arrival_Time = (TextView) convertView.findViewById(R.id.Arrival_Time);		
                               holder.Arrival_Terminal = (TextView) convertView.findViewById(R.id.Arrival_Terminal);		
                               holder.Arrival_Gate = (TextView) convertView.findViewById(R.id.Arrival_Gate);		
                               
                               holder.vSeekBar = (VerticalSeekBar) convertView.findViewById(R.id.SeekBar01);
                               // the progress bar is display-only, so touches are swallowed
                               holder.vSeekBar.setOnTouchListener(new View.OnTouchListener()
                               {
                                   @Override
                                   public boolean onTouch(View v, MotionEvent event) 
                                   {
                                	   
                                       // Returning true marks each event as handled, so the seek
                                       // bar's own touch handling never runs and its position
                                       // changes only through setProgress below.
                                       return true;
                                   }
                               });
                               
                               // A maximum of 100 lets the bound value act directly as a
                               // percentage of the bar's length.
                               holder.vSeekBar.setMax(100);
                               
                               // The regular face is used for most labels and the semibold face
                               // for the From and To labels. Both are loaded once per inflated row
                               // and kept by recycled views.
                               Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");
        					       Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fonts/MYRIADPRO-SEMIBOLD.OTF");
        					
        					       holder.Flight.setTypeface(tf);
        					       holder.Schedule.setTypeface(tf);
        					
        					       holder.From.setTypeface(tf1);
        					       holder.To.setTypeface(tf1);
        					
        					       holder.Departure_Destination.setTypeface(tf);
        					       holder.Departure_Time.setTypeface(tf);
        					       holder.Departure_Terminal.setTypeface(tf);
        					       holder.Departure_Gate.setTypeface(tf);
        					
        					       holder.Arrival_Destination.setTypeface(tf);
        					       holder.Arrival_Time.setTypeface(tf);
        					       holder.Arrival_Terminal.setTypeface(tf);
        					       holder.Arrival_Gate.setTypeface(tf);
        					
        					       // Storing the holder in the tag lets the else branch reuse
        					       // these views without looking them up again.
        					       convertView.setTag(holder);
		                     } 
		              else
                            {
			                   holder = (ViewHolder) convertView.getTag();
		                    }
		                           
		                           // Every text field is rebound on each call, so a recycled row
		                           // shows only the current item's values.
		                           holder.Flight.setText(rowItem.getFlight());
			                       holder.Schedule.setText(rowItem.getSchedule());
			
			                       holder.From.setText(rowItem.getFrom());
			                       holder.To.setText(rowItem.getTo());
			
			                       holder.Departure_Destination.setText(rowItem.getDeparture_Destination());
			                       holder.Departure_Time.setText(rowItem.getDeparture_Time());
			                       holder.Departure_Terminal.setText(rowItem.getDeparture_Terminal());
			                       holder.Departure_Gate.setText(rowItem.getDeparture_Gate());
			
			                       holder.Arrival_Destination.setText(rowItem.getArrival_Destination());
			                       holder.Arrival_Time.setText(rowItem.getArrival_Time());
			                       holder.Arrival_Terminal.setText(rowItem.getArrival_Terminal());
			                       holder.Arrival_Gate.setText(rowItem.getArrival_Gate());
			                       
			                       // The tag includes the position, e.g. progress3, so each row's
			                       // value is logged under its own tag.
			                       Log.i("progress"+position, rowItem.getProgress());
			
			
			
			String x = rowItem.getProgress();
			
			// A "-" progress shows the empty bar of a freshly inflated row.
			if(!(x.equalsIgnoreCase("-")))
			{
			
			// All non-digit characters are stripped, so "45%" becomes "45" and "-12" becomes "12".
			// Text with no digits at all becomes an empty string, and Integer.parseInt then throws
			// NumberFormatException.
			String numberOnly= x.replaceAll("[^0-9]", "");
			
			int progress = Integer.parseInt(numberOnly);
			
			// The bar is drawn inverted to the parsed number: 0 gives a full bar of 100, and 45
			// gives 100 - 45 = 55.
			if(progress==0)
			{
				holder.vSeekBar.setProgress(100);
			}
			else
			{
				// Numbers above 100 give a negative value here, which the progress bar clamps to
				// 0.
				holder.vSeekBar.setProgress(100-progress);
			}
			
			
			}
			else
			{
				// Setting 0 explicitly clears any value left on a recycled row by an earlier item.
				holder.vSeekBar.setProgress(0);
			}
			
			
		
        return convertView;
	}
}
