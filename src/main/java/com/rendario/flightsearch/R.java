package com.rendario.flightsearch;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int slide_in=0x7f040002;
        public static final int slide_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int default_screen_bg=0x7f050000;
        public static final int rounded_container_bg=0x7f050001;
        public static final int rounded_container_border=0x7f050002;
        public static final int light_gray_header_color=0x7f050003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int button=0x7f020001;
        public static final int checked=0x7f020002;
        public static final int edittexbg=0x7f020003;
        public static final int fav_check=0x7f020004;
        public static final int fbox=0x7f020005;
        public static final int flight=0x7f020006;
        public static final int flight_arrow=0x7f020007;
        public static final int greenheader=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int ic_menu_refresh=0x7f02000a;
        public static final int newbtnrebel=0x7f02000b;
        public static final int seekbar_progress=0x7f02000c;
        public static final int seekbar_progress_bg=0x7f02000d;
        public static final int sites=0x7f02000e;
        public static final int table=0x7f02000f;
        public static final int thumbler_small=0x7f020010;
        public static final int uncheked=0x7f020011;
        public static final int vertical_progressbar=0x7f020012;
        public static final int weekicon=0x7f020013;
    }
    public static final class id {
        public static final int Arrival_Destination=0x7f0a001d;
        public static final int Arrival_Terminal=0x7f0a001e;
        public static final int Arrival_Time=0x7f0a001f;
        public static final int Arrival_Gate=0x7f0a0023;
        public static final int Departure_Terminal=0x7f0a001c;
        public static final int Departure_Time=0x7f0a001a;
        public static final int Departure_Destination=0x7f0a0018;
        public static final int Departure_Gate=0x7f0a0021;
        public static final int LinearLayout01=0x7f0a0025;
        public static final int SeekBar01=0x7f0a0026;
        public static final int textView2=0x7f0a0024;
        public static final int time_val2=0x7f0a0027;
        public static final int time_val1=0x7f0a0028;
        public static final int am_pm1=0x7f0a0029;
        public static final int dayslayout=0x7f0a002a;
        public static final int day1=0x7f0a002b;
        public static final int day2=0x7f0a002c;
        public static final int day3=0x7f0a002d;
        public static final int day4=0x7f0a002e;
        public static final int day5=0x7f0a002f;
        public static final int day6=0x7f0a0030;
        public static final int day7=0x7f0a0031;
        public static final int time=0x7f0a0032;
        public static final int txt_name=0x7f0a0033;
        public static final int btn_cancel=0x7f0a0035;
        public static final int btn_login=0x7f0a0036;
        public static final int textinput=0x7f0a0034;
        public static final int inputSearch=0x7f0a0037;
        public static final int listView1=0x7f0a0038;
        public static final int relativeLayout1=0x7f0a0039;
        public static final int webview=0x7f0a003a;
        public static final int progressBar1=0x7f0a003b;
        public static final int checkBox1=0x7f0a003c;
        public static final int refresh=0x7f0a003d;
        public static final int add=0x7f0a003e;
        public static final int delete_from_realtime=0x7f0a003f;
        public static final int add_to_realtime=0x7f0a0041;
        public static final int refresh_realtime=0x7f0a0040;
        public static final int adView=0x7f0a0002;
        public static final int imageView1=0x7f0a0000;
        public static final int tabhost=0x7f0a0001;
        public static final int tab1=0x7f0a0003;
        public static final int tab2=0x7f0a0004;
        public static final int tab3=0x7f0a0005;
        public static final int tab4=0x7f0a0006;
        public static final int tab5=0x7f0a0007;
        public static final int imageView2=0x7f0a000b;
        public static final int from=0x7f0a0008;
        public static final int to=0x7f0a0009;
        public static final int textView3=0x7f0a000a;
        public static final int editText1=0x7f0a000c;
        public static final int imageView3=0x7f0a000e;
        public static final int textView4=0x7f0a000d;
        public static final int editText2=0x7f0a000f;
        public static final int imageButton1=0x7f0a0010;
        public static final int product_name=0x7f0a0011;
        public static final int flight=0x7f0a0013;
        public static final int list=0x7f0a0012;
        public static final int textView11=0x7f0a0014;
        public static final int schedule=0x7f0a0015;
        public static final int textView9=0x7f0a0016;
        public static final int textView5=0x7f0a0017;
        public static final int textView6=0x7f0a0019;
        public static final int textView1=0x7f0a001b;
        public static final int textView7=0x7f0a0022;
        public static final int textView8=0x7f0a0020;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int fightsearch2=0x7f030001;
        public static final int list_item=0x7f030002;
        public static final int realtime=0x7f030003;
        public static final int realtime2=0x7f030004;
        public static final int realtime_list_one=0x7f030005;
        public static final int searchresults=0x7f030006;
        public static final int searchresults_list=0x7f030007;
        public static final int selectfood=0x7f030008;
        public static final int sites=0x7f030009;
        public static final int support=0x7f03000a;
        public static final int web=0x7f03000b;
        public static final int web_list=0x7f03000c;
    }
    public static final class menu {
        public static final int main=0x7f090000;
        public static final int realtime_menu=0x7f090001;
        public static final int stock_item_menu=0x7f090002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int action_refresh_realtime=0x7f070001;
        public static final int hello_world=0x7f070002;
        public static final int search=0x7f070003;
        public static final int realtimeadd=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Widget=0x7f080002;
        public static final int Widget_ProgressBar=0x7f080003;
        public static final int Widget_ProgressBar_Vertical=0x7f080004;
    }
    public static final class styleable {
        /** 
           <p>Includes the following attributes:</p>
           <table border="2" width="85%" align="center" cellpadding="5">
               <tr><th>Attribute</th><th>Description</th></tr>
               <tr><td><code>{@link #Theme_android_disabledAlpha com.rendario.flightsearch:android_disabledAlpha}</code></td><td></td></tr>
           </table>
           @see #Theme_android_disabledAlpha
         */
        public static final int[] Theme = {
            0x01010033
        };
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_disabledAlpha}
          attribute's value can be found in the {@link #Theme} array.


          @attr name android:disabledAlpha
        */
        public static final int Theme_android_disabledAlpha = 0;
        public static final int[] SeekBar = {
            0x01010142, 0x01010143
        };
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_thumb}
          attribute's value can be found in the {@link #SeekBar} array.


          @attr name android:thumb
        */
        public static final int SeekBar_android_thumb = 0;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_thumbOffset}
          attribute's value can be found in the {@link #SeekBar} array.


          @attr name android:thumbOffset
        */
        public static final int SeekBar_android_thumbOffset = 1;
        public static final int[] ProgressBar = {
            0x0101011f, 0x01010120, 0x01010136, 0x01010137, 0x01010138, 0x0101013c, 0x0101013f, 0x01010140
        };
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_maxWidth}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:maxWidth
        */
        public static final int ProgressBar_android_maxWidth = 0;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_maxHeight}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:maxHeight
        */
        public static final int ProgressBar_android_maxHeight = 1;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_max}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:max
        */
        public static final int ProgressBar_android_max = 2;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_progress}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:progress
        */
        public static final int ProgressBar_android_progress = 3;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_secondaryProgress}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:secondaryProgress
        */
        public static final int ProgressBar_android_secondaryProgress = 4;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_progressDrawable}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:progressDrawable
        */
        public static final int ProgressBar_android_progressDrawable = 5;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_minWidth}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:minWidth
        */
        public static final int ProgressBar_android_minWidth = 6;
        /**
          <p>This symbol is the offset where the {@link com.rendario.flightsearch.R.attr#android_minHeight}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:minHeight
        */
        public static final int ProgressBar_android_minHeight = 7;
    };
}
