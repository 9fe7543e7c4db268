/*
 * Holds one flight's name, start, reach and days text plus an int position, each with a plain
 * getter and setter; nothing is checked or derived.
 */
package com.rendario.flightsearch;

public class RowItem {
	 private String Flight;
	 private String Start;
	 private String Reach;
	 private String Days;
	 /**
	  * Unlike the string fields, pos is package-private, so other classes in this package can read
	  * it without calling getPosition.
	  */
	 int pos;
	 
	 

	public RowItem(String Flight, String Start,
			 String Reach, String Days, int position) {
		 this.Flight = Flight;
		 this.Start = Start;
		 this.Reach = Reach;
		 this.Days = Days;
		 this.pos=position;
	 }

	 public String getFlight() {
		 return Flight;
	 }

	 public void setFlight(String Flight) {
		 this.Flight = Flight;
	 }
	 
	 public String getReach() {
		 return Reach;
	 }

	 public void setReach(String Reach) {
		 this.Reach = Reach;
	 }
	 
	 public String getDays() {
		 return Days;
	 }

	 public void setDays(String Days) {
		 this.Days = Days;
	 }
	 
	 public String getStart() {
		 return Start;
	 }

	 public void setStart(String Start) {
		 this.Start = Start;
	 }
	 
	 public int getPosition() {
		 return this.pos;
	 }
	 
	 public void setPosition(int p){
		 this.pos=p;
	 }

}
