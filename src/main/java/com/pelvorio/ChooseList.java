/*
 * Shows a menu of seven rows, each opening SetSMSActivity for one setting, and while on screen
 * runs a background thread that reads the system log for a launch of the Home screen. onCreate
 * wires the rows. onStart raises bThread and starts a listener thread. onPause lowers the flag,
 * and onStop destroys the logcat process held in logcatProc, which ends the blocked read. When the
 * listener sees Home, it opens the home screen and posts a persistent notification whose tap
 * brings this activity back, and onResume cancels that notification. Each onStart starts a new
 * thread, so the flag and the process field are the only link between the lifecycle callbacks and
 * the running listener.
 */
package com.pelvorio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ChooseList extends Activity {
	
	private ListView listView = null;
	private String[] data = null;
	private ArrayList<String> list = new ArrayList<String>();
	/**
	 * Same value as DiaryActivity.NOTIFICATION_ID, so a notification posted from either screen
	 * replaces the other's, and whichever screen resumes cancels it.
	 */
	static final int NOTIFICATION_ID = 0x1123;
	/**
	 * Notification texts, loaded from resources in onCreate so they are ready when onStart passes
	 * them to listenerHome.
	 */
	private String title,tip;
	/**
	 * Read by the logcat thread; onStart sets it and onPause clears it. The thread only checks it
	 * after the next logcat line arrives, so onStop also destroys the thread's logcat process.
	 */
	private volatile boolean bThread = false;
	/**
	 * Latest logcat process started by listenerHome; it is volatile because the listener thread
	 * writes it and onStop reads it on the main thread.
	 */
	private volatile Process logcatProc;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosenew);
		MyApplication.getInstance().addActivity(this);
	LinearLayout setLine1 = (LinearLayout)findViewById(R.id.lin1);
	LinearLayout setLine2 = (LinearLayout)findViewById(R.id.lin2);
    LinearLayout setLine3 = (LinearLayout)findViewById(R.id.lin3);
    LinearLayout setLine4 = (LinearLayout)findViewById(R.id.lin4);
    LinearLayout setLine5 = (LinearLayout)findViewById(R.id.lin5);
    LinearLayout setLine6 = (LinearLayout)findViewById(R.id.lin6);
    LinearLayout setLine7 = (LinearLayout)findViewById(R.id.lin7);
    
    title = getString(R.string.alarm_host_is_running);
    tip = getString(R.string.click_to_enter);
	// Each of the seven rows starts SetSMSActivity with the same request code 1, so the only thing
	// that tells the rows apart is the "name" string in the Bundle stored under the "message"
	// extra; a new row needs its own name value with the same keys.
	setLine1.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
        	Intent setIntent;
        	setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", "tel_number");
            setIntent.putExtra("message", bundle);
        	startActivityForResult(setIntent, 1);
        }	
		});
        
   
        setLine2.setOnClickListener(new OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        	Intent setIntent;
        	setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", "leave_defense");
            setIntent.putExtra("message", bundle);
        	startActivityForResult(setIntent, 1);
	
        	}	
        	});
        
    setLine3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent setIntent;
                setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", "home_defense");
                setIntent.putExtra("message", bundle);
                startActivityForResult(setIntent, 1);
            }   
        });
        setLine4.setOnClickListener(new OnClickListener() {
          
        	@Override
        	public void onClick(View v) {
        	Intent setIntent;
        	setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", "exit_defense");
            setIntent.putExtra("message", bundle);
        	startActivityForResult(setIntent, 1);
        	}	
        	});
        
    setLine5.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent setIntent;
            setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", "check_state");
            setIntent.putExtra("message", bundle);
            startActivityForResult(setIntent, 1);
        }   
    });
         setLine6.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(View v) {
                 Intent setIntent;
                 setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putString("name", "clear_alarm");
                 setIntent.putExtra("message", bundle);
                 startActivityForResult(setIntent, 1);
             }   
         });
		setLine7.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(View v) {
                 Intent setIntent;
                 setIntent = new Intent(ChooseList.this, SetSMSActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putString("name", "lamp_control");
                 setIntent.putExtra("message", bundle);
                 startActivityForResult(setIntent, 1);
             }   
         });
    }   
    
    
	// Watches logcat for the Home intent; when seen, goes home and posts an ongoing notification leading back here.
	public void listenerHome(final String title,final String tip) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Kept in a local as well as in logcatProc, so finally destroys this thread's own
				// process even if a later onStart has replaced the field.
				Process mLogcatProc = null;
				try {
					BufferedReader reader = null;
						mLogcatProc = Runtime.getRuntime().exec(
							new String[] { "logcat", "ActivityManager:I *:S" });
						logcatProc = mLogcatProc;
						reader = new BufferedReader(new InputStreamReader(
								mLogcatProc.getInputStream()));

						String line = null;
						// readLine blocks until logcat prints something, so onPause's stop request
						// takes effect only on the next line; onStop's destroy ends it at once.
						while ((line = reader.readLine()) != null) {
							// A false flag ends the loop without acting on the line just read.
							if(bThread == false)
							{
								break;
							}			
							// indexOf gives -1 when the category text is absent, and the > 0 test
							// also skips a line whose very first character starts that text.
							if (line.indexOf(Intent.CATEGORY_HOME) > 0) {
								Intent intentmain = new Intent(Intent.ACTION_MAIN);
								// FLAG_ACTIVITY_NEW_TASK sends the home screen to the launcher's
								// own task instead of stacking it on this app's task.
								intentmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intentmain.addCategory(Intent.CATEGORY_HOME);
								startActivity(intentmain);
								Intent intent2 = new Intent(ChooseList.this,ChooseList.class);
								// SINGLE_TOP reuses this activity when it is already on top of its
								// task instead of creating a second copy.
								intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								
								// Request code 0 with FLAG_UPDATE_CURRENT means every post reuses
								// one PendingIntent and refreshes its intent rather than adding
								// another.
								@SuppressWarnings("deprecation")
								PendingIntent pi = PendingIntent.getActivity(ChooseList.this, 0,	intent2, PendingIntent.FLAG_UPDATE_CURRENT);
							    
								Notification notify = new Notification();
								// FLAG_NO_CLEAR keeps the clear-all action from removing the
								// notification, so it stays until onResume cancels it.
								notify.flags |= Notification.FLAG_NO_CLEAR;
								notify.icon = R.drawable.ic_launcher;
								notify.when = System.currentTimeMillis();
								notify.setLatestEventInfo(ChooseList.this,title,tip,pi);	
								NotificationManager mNA = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
						
								mNA.notify(NOTIFICATION_ID, notify);
							
								
								// Empties the log buffer so the logcat started by the next onStart
								// does not replay this Home line and fire again at once; the
								// clearing process is started but not waited for.
								Runtime.getRuntime().exec("logcat -c");	
								// The thread acts on the first Home line only, then leaves the
								// loop so finally destroys its logcat.
								break;
							}
						}
					} catch (Exception e) {
						// Any failure, such as exec failing or the stream breaking after onStop
						// destroys the process, only prints a stack trace and ends the thread.
						e.printStackTrace();
					} finally {
						// Destroying the process also closes the stream that reader reads.
						if (mLogcatProc != null) mLogcatProc.destroy();
					}
			}
		}).start();
	}
	
	protected void onPause() {
		bThread = false;
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		// Destroying the process makes the blocked readLine return or throw, so the listener ends
		// even when no further log line arrives.
		if (logcatProc != null) logcatProc.destroy();
		super.onStop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Raised before the thread starts, so the thread's first check already sees true.
		bThread = true;
		listenerHome(title,tip);
	}
	protected void onResume() {
		super.onResume();
		NotificationManager mNA = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Coming back to this screen, by the notification or any other way, removes the
		// notification posted under NOTIFICATION_ID.
		mNA.cancel(NOTIFICATION_ID);
	}
}
