/*
 * Shows the stored messages for one chosen day from the SQLite file SQLiteDiary.db, with a date
 * picker for the day and buttons to delete all entries or reload the list. The chosen date lives
 * in mYear, mMonth and mDay. updateDateDisplay turns it into the sData prefix, and UpdataAdapter
 * queries table test for rows whose time begins with that prefix and gives the cursor to a
 * MessageAdapter on lvList. onCreate must open m_db and set sData before the first UpdataAdapter
 * call, and onDestroy closes the database. The same logcat Home listener as in ChooseList runs
 * between onStart and onStop, driven by the static flag bDiaryThread.
 */
package com.pelvorio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

public class DiaryActivity extends Activity {
	
	private SQLiteDatabase m_db = null;
	private static final String TAG = "security DiaryActivity";
	/**
	 * When true, UpdataAdapter logs the number of rows its query returned.
	 */
	public static boolean D = false;
	private TextView showDate = null;
	private Button pickDate = null;
	private EditText showTime = null;
	private Button pickTime= null;
	
	
	ListView lvList;
	
	private String title,tip;
	
	private String sData;
	static final int NOTIFICATION_ID = 0x1123;
	/**
	 * Static, so it is shared by every DiaryActivity instance: onPause of one instance also stops
	 * the loop of another instance's listener.
	 */
	private static volatile boolean bDiaryThread = false;
	private volatile Process logcatProc;
	
	/**
	 * Dialog ids for showDialog and onCreateDialog; the SHOW_ constants below are separate message
	 * codes for dateandtimeHandler.
	 */
	private static final int DATE_DIALOG_ID = 1;
	private static final int TIME_DIALOG_ID = 3;
	private static final int SHOW_DATAPICK = 0;
	private static final int SHOW_TIMEPICK = 2;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary);
		MyApplication.getInstance().addActivity(this);
		lvList = (ListView) findViewById(R.id.lvList);
		
		title = getString(R.string.alarm_host_is_running);
	    tip = getString(R.string.click_to_enter);
		
		Button btn_de = (Button)findViewById(R.id.delete);
		Button btnSelect = (Button)findViewById(R.id.select);
		
		initializeViews();    
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
     	mHour = c.get(Calendar.HOUR_OF_DAY);
     	mMinute = c.get(Calendar.MINUTE);
     	
     	// Must run before UpdataAdapter because it builds sData; with sData still null, the
     	// concatenated query would search for the text null.
     	setDateTime();
     
		// MODE_PRIVATE keeps the file in this app's private storage; on first run the database is
		// created empty, so table test may be missing, which tabIsExist checks for.
		m_db = openOrCreateDatabase("SQLiteDiary.db",MODE_PRIVATE, null);	
		
		UpdataAdapter();
		btn_de.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
					final String Tag = "TAG";
					Log.v(Tag,"btndele_onclick");
					// Removes every row of test, not only the chosen day's, then reloads the list;
					// if the table is missing, the SQLException is only logged.
					String sql = "delete from test";
					if (m_db != null) {
						try {
							m_db.execSQL(sql);
							UpdataAdapter();
							Log.v(Tag, "DELETE");
						}catch (SQLException e) {
							Log.v("SQLiteDemoActivity", e.getMessage());
						}
					}
				}
		});
		
		btnSelect.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Re-runs the query for the current sData, picking up rows added since the last
				// load.
				UpdataAdapter();
				}
		});
	}
	

	
	private void initializeViews() 
	{   
		showDate = (TextView) findViewById(R.id.showdate);
		pickDate = (Button) findViewById(R.id.pickdate);
	
		pickDate.setOnClickListener(new OnClickListener() 
		{    
			@Override    
			public void onClick(View v) 
			{        
				Message msg= new Message();    
					// Message.what defaults to 0, which equals SHOW_DATAPICK, so the message asks
					// for the date dialog either way.
					if (pickDate.equals(v)) 
					{        
						msg.what = SHOW_DATAPICK;    
					} 
					// Posting through the Handler makes showDialog run from the main thread's
					// message queue after the click handler returns.
					dateandtimeHandler.sendMessage(msg);   
			}
		});
	}
	
	Handler dateandtimeHandler = new Handler() 
	{    
		@Override    
		public void handleMessage(Message msg) 
		{        
			switch (msg.what) 
			{        
				case SHOW_DATAPICK:           
					// showDialog builds the dialog once through onCreateDialog and calls
					// onPrepareDialog before every showing.
					showDialog(DATE_DIALOG_ID);           
					break;        
				case SHOW_TIMEPICK:           
					showDialog(TIME_DIALOG_ID);        
			}    
		}
	};
    
	
	/**
	 * Resets the date to today and refreshes both the label and sData; mHour and mMinute keep the
	 * values onCreate set.
	 */
	private void setDateTime() 
	{
		final Calendar c = Calendar.getInstance();      
		mYear = c.get(Calendar.YEAR);      
		mMonth = c.get(Calendar.MONTH);      
		mDay = c.get(Calendar.DAY_OF_MONTH);      
		updateDateDisplay();      
	 }   
	
	private DatePickerDialog.OnDateSetListener mDateSetListener =        
		new DatePickerDialog.OnDateSetListener() 
		{           
		 	@Override        
			public void onDateSet(DatePicker view,  int year, int monthOfYear,  int dayOfMonth) 
			{            
				mYear = year;            
				// monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged and
				// only the display adds one.
				mMonth = monthOfYear;            
				mDay = dayOfMonth; 
				updateDateDisplay();    
			}    
		};
	
		
		// Shows the chosen date and keeps it as yyyy-MM-dd for the log query.
		private void updateDateDisplay() 
		{
		 	// mMonth is zero-based, so month 2 shows as 03, and a day of 5 shows as 05; both parts
		 	// always have two digits.
		 	showDate.setText(
				new StringBuilder().append(" ") .append(mYear)
				.append(" - ").append((mMonth + 1) < 10 ? "0"+(mMonth + 1): (mMonth + 1))  
				.append(" - ").append((mDay < 10) ? "0" + mDay : mDay) );
		 	
			// Same fields without the spaces; month 2 and day 5 end in -03-05, and the time column
			// must begin in this exact form for the LIKE query to find the day's rows.
			sData = new StringBuilder().append(mYear) 
				.append("-").append((mMonth + 1) < 10 ? "0"+(mMonth + 1): (mMonth + 1))  
				.append("-").append((mDay < 10) ? "0" + mDay : mDay).toString();
			
			Log.v("TAG",sData);
			
		}
             
             @Override
                protected Dialog onCreateDialog(int id) 
             {   
            	 Dialog dialog = null;
                 switch (id) 
                 {       
                 case DATE_DIALOG_ID:            
                     dialog = new DatePickerDialog (this,                    
                         mDateSetListener,                    
                         mYear,                    
                         mMonth,                    
                         mDay);            
                         break;     
                 }       
                 return dialog;    
             }
             @Override
                protected void onPrepareDialog(int id, Dialog dialog) 
             {   
            	 switch (id) 
            	 {        
                     case DATE_DIALOG_ID:           
                    	 ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);            
                    	 break;    
                 }   
             }
             private    int mYear;     
             private    int mMonth;
             private    int mDay;  
             
             private    int mHour;
             private    int mMinute;
	
     /**
      * Counts sqlite_master rows that describe a table with the trimmed name, which is bound as a
      * query parameter; null gives false, and any exception, including one from a null m_db, is
      * swallowed and also gives false.
      */
     public boolean tabIsExist(String tabName)
	{
	
        boolean result = false;
		if(tabName == null){
    	return false;
		}
       
		try{
        String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
        Cursor cursor = m_db.rawQuery(sql, new String[] { tabName.trim() });
        if(cursor.moveToNext()){
            int count = cursor.getInt(0);
            if(count>0){
                result = true;
            }

        }
        cursor.close();
       

		}catch(Exception e){
			
		}                
		      
        return result;
	}

    public void UpdataAdapter()
	{	
	
		// LIKE with a trailing % matches every time value that begins with sData, so all entries
		// of the chosen day are listed.
		String sql = "select * from test where time LIKE '" + sData + "%'";
		if (m_db != null)
		{	
			// Querying a missing table would throw, so without the table the list keeps whatever
			// it showed before.
			if(tabIsExist("test") == true)
			{	
				Cursor cur = m_db.rawQuery(sql, null);
				int mCount = cur.getCount();
				if (D) Log.d(TAG, "UpdataAdapter() mCount : " + mCount);
				if (cur != null && cur.getCount() >= 0)
				{	
					// The from column names map in order onto the to view ids; as with any
					// CursorAdapter, the cursor must include an _id column.
					final MessageAdapter adapter = new MessageAdapter(this, R.layout.diary_item, cur,
					new String[] {"message1","time","type"},
					new int[] { R.id.item_message, R.id.item_time,R.id.item_icon });   
			
					// Closes the cursor of the adapter being replaced before setting the new one,
					// so each refresh leaves only the current cursor open.
					if (lvList.getAdapter() != null) ((MessageAdapter) lvList.getAdapter()).getCursor().close();
					lvList.setAdapter(adapter); 
			
				}
			}
		}
	}
    
    @Override
    public void onDestroy() {
    	if(m_db != null) {    		
    		m_db.close();
    	}
    	super.onDestroy();
    }
	@Override
	protected void onStart() {
		super.onStart();
		bDiaryThread = true;
		listenerHome();
	}
	
	// Watches logcat for the Home intent; when seen, goes home and posts an ongoing notification leading back here.
	public void listenerHome() {
		// Same steps as ChooseList.listenerHome, except that a tap on the notification reopens
		// DiaryActivity.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Process mLogcatProc = null;
				try {
					BufferedReader reader = null;
			
							mLogcatProc = Runtime.getRuntime().exec(
									new String[] { "logcat", "ActivityManager:I *:S" });
							logcatProc = mLogcatProc;
							reader = new BufferedReader(new InputStreamReader(
									mLogcatProc.getInputStream()));

							String line = null;
							while ((line = reader.readLine()) != null) {
								// Because the flag is static, onPause of any DiaryActivity stops
								// this loop at its next line.
								if(bDiaryThread == false)
								{
									break;
								}			
								if (line.indexOf(Intent.CATEGORY_HOME) > 0) {
									Intent intentmain = new Intent(Intent.ACTION_MAIN);
									intentmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intentmain.addCategory(Intent.CATEGORY_HOME);
									startActivity(intentmain);
									Intent intent2 = new Intent(DiaryActivity.this,	DiaryActivity.class);
									intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									
									@SuppressWarnings("deprecation")
									PendingIntent pi = PendingIntent.getActivity(DiaryActivity.this, 0,	intent2, PendingIntent.FLAG_UPDATE_CURRENT);
								    
									Notification notify = new Notification();
									notify.flags |= Notification.FLAG_NO_CLEAR;
									notify.icon = R.drawable.ic_launcher;
									notify.when = System.currentTimeMillis();
									notify.setLatestEventInfo(DiaryActivity.this,title,tip,pi);	
									NotificationManager mNA = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
							
									mNA.notify(NOTIFICATION_ID, notify);
								
									
									// Clearing the buffer keeps the next onStart's logcat from
									// replaying this Home line and reposting at once.
									Runtime.getRuntime().exec("logcat -c");	
									break;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// Destroying the process also closes the stream that reader reads.
							if (mLogcatProc != null) mLogcatProc.destroy();
						}
			}
		}).start();

	}
	
	protected void onPause() {
		bDiaryThread = false;
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		// Destroying the process unblocks readLine, so the listener ends without waiting for
		// another log line.
		if (logcatProc != null) logcatProc.destroy();
		super.onStop();
	}
	protected void onResume() {
		NotificationManager mNA = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes the notification posted under the shared id whenever this screen comes back.
		mNA.cancel(NOTIFICATION_ID);
		super.onResume();
	}
}
