/*
 * Holds the thirteen strings of one real-time flight row as RealTime reads them back from the
 * database, with a getter and setter for each and nothing derived. toString returns only the
 * flight name, so any code that turns the object into text shows just that.
 */
package com.rendario.flightsearch;

public class RowItem1 {
	
	 private String Flight;
	 private String Schedule;
	 private String From;
	 private String To;
	 private String Departure_Destination;
	 private String Departure_Time;
	 private String Departure_Terminal;
	 private String Departure_Gate;
	 private String Arrival_Destination;
	 private String Arrival_Time;
	 private String Arrival_Terminal;
	 private String Arrival_Gate;
	 /**
	  * progress is the last constructor argument; RealTime fills it from database column 13.
	  */
	 private String progress;
	 
	 /**
	  * The parameter order differs from the field order: both destinations come before any time,
	  * terminal or gate, so callers pass the departure destination, then the arrival destination,
	  * then the departure time, terminal and gate, then the arrival ones, and progress last.
	  */
	 public RowItem1(String Flight, String Schedule,
			 String From, String To, String Departure_Destination, 
			 String Arrival_Destination, String Departure_Time,
			 String Departure_Terminal, String Departure_Gate,
			 String Arrival_Time, String Arrival_Terminal,
			 String Arrival_Gate, String progress) {
		 this.Flight = Flight;
		 this.Schedule = Schedule;
		 this.From = From;
		 this.To = To;
		 this.Departure_Destination = Departure_Destination;
		 this.Departure_Time = Departure_Time;
		 this.Departure_Terminal = Departure_Terminal;
		 this.Departure_Gate = Departure_Gate;
		 this.Arrival_Destination = Arrival_Destination;
		 this.Arrival_Time = Arrival_Time;
		 this.Arrival_Terminal = Arrival_Terminal;
		 this.Arrival_Gate = Arrival_Gate;
		 this.progress=progress;
	 }

	 public String getFlight() {
		 return Flight;
	 }
	 public void setFlight(String Flight) {
		 this.Flight = Flight;
	 }
	 public String getSchedule() {
		 return Schedule;
	 }
	 public void setSchedule(String Schedule) {
		 this.Schedule = Schedule;
	 }
	 public String getFrom() {
		 return From;
	 }
	 public void setFrom(String From) {
		 this.From = From;
	 }
	 public String getTo() {
		 return To;
	 }
	 public void setTo(String To) {
		 this.To = To;
	 }
	 public String getDeparture_Destination() {
		 return Departure_Destination;
	 }
	 public void setDeparture_Destination(String Departure_Destination) {
		 this.Departure_Destination = Departure_Destination;
	 }
	 public String getDeparture_Time() {
		 return Departure_Time;
	 }
	 public void setDeparture_Time(String Departure_Time) {
		 this.Departure_Time = Departure_Time;
	 }
	 public String getDeparture_Terminal() {
		 return Departure_Terminal;
	 }
	 public void setDeparture_Terminal(String Departure_Terminal) {
		 this.Departure_Terminal = Departure_Terminal;
	 }
	 public String getDeparture_Gate() {
		 return Departure_Gate;
	 }
	 public void setDeparture_Gate(String Departure_Gate) {
		 this.Departure_Gate = Departure_Gate;
	 }
	 public String getArrival_Destination() {
		 return Arrival_Destination;
	 }
	 public void setArrival_Destination(String Arrival_Destination) {
		 this.Arrival_Destination = Arrival_Destination;
	 }
	 public String getArrival_Time() {
		 return Arrival_Time;
	 }
	 public void setArrival_Time(String Arrival_Time) {
		 this.Arrival_Time = Arrival_Time;
	 }
	 public String getArrival_Terminal() {
		 return Arrival_Terminal;
	 }
	 public void setArrival_Terminal(String Arrival_Terminal) {
		 this.Arrival_Terminal = Arrival_Terminal;
	 }
	 public String getArrival_Gate() {
		 return Arrival_Gate;
	 }
	 public void setArrival_Gate(String Arrival_Gate) {
		 this.Arrival_Gate = Arrival_Gate;
	 }
	 /**
	  * Returns Flight alone, which may be null, because the constructor stores whatever it is
	  * given.
	  */
	 @Override
	 public String toString() {
		 return Flight;
	 }
	 
	public String getProgress() {
		return progress;
	}
	public void setProgress(String progress) {
		this.progress = progress;
	}

}
