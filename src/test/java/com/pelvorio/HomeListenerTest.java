/*
 * Writes ActivityManager log lines into the file the stub logcat reads and checks how the open
 * screen reacts. A line that starts the home launcher should make the screen start the home
 * intent. Within about ten seconds it should also post an ongoing notification that reopens the
 * same screen. Resuming the screen must remove that notification, and pausing it must leave no
 * child processes running. A line with the launcher category instead of home must post nothing and
 * start nothing.
 */
package com.pelvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Presses Home through stubs/logcat, whose log file LOGCAT_FILE names. */
@RunWith(RobolectricTestRunner.class)
public class HomeListenerTest {

	private static final String HOME = "I/ActivityManager(  512): START u0 {act=android.intent.action.MAIN"
			+ " cat=[android.intent.category.HOME] flg=0x10200000 cmp=com.android.launcher/.Launcher}";
	/**
	 * The LOGCAT_FILE environment variable must be set; Paths.get throws on a null path.
	 */
	private final Path log = Paths.get(System.getenv("LOGCAT_FILE"));

	@Before
	public void emptyLog() throws Exception {
		// Emptying the file before each test stops lines from an earlier test being read again.
		Files.write(log, new byte[0]);
	}

	@Test
	public void chooseListPostsItsNotificationOnHome() throws Exception {
		pressHome(ChooseList.class);
	}

	@Test
	public void diaryPostsItsNotificationOnHome() throws Exception {
		pressHome(DiaryActivity.class);
	}

	@Test
	public void lineWithoutHomePostsNothing() throws Exception {
		ActivityController<ChooseList> controller = Robolectric.buildActivity(ChooseList.class).setup();
		append(HOME.replace("category.HOME", "category.LAUNCHER"));
		// Nothing can be polled for when the expected result is that nothing happens, so the test
		// waits a fixed two seconds.
		Thread.sleep(2000);
		assertTrue(shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		controller.pause().stop();
	}

	private <T extends Activity> void pressHome(Class<T> screen) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
		T activity = controller.get();
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		append(HOME);
		Notification notify = null;
		// The log is read off the test thread, so the test polls every 50 ms, up to 200 times,
		// which is about ten seconds.
		for (int i = 0; i < 200 && notify == null; i++) {
			Thread.sleep(50);
			// Both screens are expected to post under ChooseList's NOTIFICATION_ID.
			notify = shadowOf(manager).getNotification(ChooseList.NOTIFICATION_ID);
		}
		assertNotNull(notify);

		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(activity.getString(R.string.alarm_host_is_running), notify.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(activity.getString(R.string.click_to_enter), notify.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The mask keeps only FLAG_NO_CLEAR, so other flags on the notification do not affect the
		// check.
		assertEquals(Notification.FLAG_NO_CLEAR, notify.flags & Notification.FLAG_NO_CLEAR);
		assertEquals(screen.getName(), shadowOf(notify.contentIntent).getSavedIntent().getComponent().getClassName());

		// Bringing the screen back to the foreground must cancel the notification.
		controller.pause().resume();
		assertNull(shadowOf(manager).getNotification(ChooseList.NOTIFICATION_ID));
		controller.pause();
		// Waits up to 100 × 50 ms, which is five seconds, for the processes started by the screen
		// to exit after the pause.
		for (int i = 0; i < 100 && ProcessHandle.current().children().anyMatch(ProcessHandle::isAlive); i++) {
			Thread.sleep(50);
		}
		assertEquals("logcat processes left running", 0, ProcessHandle.current().children().filter(ProcessHandle::isAlive).count());
	}

	private void append(String line) throws Exception {
		Files.write(log, (line + "\n").getBytes(), StandardOpenOption.APPEND);
	}
}
