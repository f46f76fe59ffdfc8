/*
 * Fills each row of the message list from a cursor: the message and time columns go into two text
 * views, and the type column picks one of two icons. It extends SimpleCursorAdapter but replaces
 * bindView without calling the parent's version, so the from and to arrays passed to the
 * constructor do not fill the row.
 */
package com.pelvorio;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class MessageAdapter extends SimpleCursorAdapter {
    
	public MessageAdapter(Context context, int layout,
	Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
}


    public void bindView(View view, Context context, Cursor cursor) {
     
    	LinearLayout ll = null;
        if (view == null) {
             ll = (LinearLayout) mInflater.inflate(R.layout.diary_item,null);
               
         } else {
             ll = (LinearLayout) view;
           
         }
         
         // Columns are looked up by name on each bind, so the query behind the cursor must return
         // message1, time and type.
         int message = cursor.getColumnIndex("message1");
         int time = cursor.getColumnIndex("time");
         int type = cursor.getColumnIndex("type");
        
         ImageView ivIcon = (ImageView)ll.findViewById(R.id.item_icon);
         TextView tvMessage = (TextView)ll.findViewById(R.id.item_message); 
         TextView tvTime = (TextView)ll.findViewById(R.id.item_time); 
         
         // Sent messages and received ones get different icons.
         // Any value other than "send", including a different case, gets the second icon; a null
         // type throws here.
         if(cursor.getString(type).equals("send"))
         {	 
        	 ivIcon.setImageResource(R.drawable.search1);
         }
         else
         {
        	 ivIcon.setImageResource(R.drawable.search2);
         }
         
         tvMessage.setText(cursor.getString(message));
         tvTime.setText(cursor.getString(time));
     }
    private LayoutInflater mInflater;
}
