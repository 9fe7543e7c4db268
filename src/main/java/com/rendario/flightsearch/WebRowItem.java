/*
 * Holds one row's name, link, selection flag and position, and returns the name from toString so
 * default string rendering shows it.
 */
package com.rendario.flightsearch;

public class WebRowItem {
    
	 private String name;
	 private String link;
 	 /**
 	  * Both getflag/setflag and isSelected/setSelected read and write this one field, so either
 	  * pair changes the same selection state.
 	  */
 	 boolean flag=false;
     /**
      * Stored as given; no range check is made.
      */
     int pos;
     public WebRowItem( String name,String  link,boolean flag,int position) {
    	 this.name=name;
    	 this.link=link;
    	 this.flag=flag;
    	 pos=position;
     }
    
     public String getname() {
           return name;
     }

     public void setname(String name) {
           this.name = name;
     }

     public String getlink() {
         return link;
   }

     public void setlink(String link) {
         this.link = link;
   }

     public boolean getflag() {
	   	     return flag;
	 }

     public void setflag(boolean flag) {
	   	      this.flag = flag;
     }
     public boolean isSelected() {
	   	       return flag;
	 }
 	  public void setSelected(boolean selected) {
	   	        this.flag = selected;
	 }
 	  public int getPosition() {
	   	        return pos;
	 }
	   public void setPosition(int p) {
	   	        this.pos = p;
	 }
    public String toString() {
                 return name;
    }
 
}
