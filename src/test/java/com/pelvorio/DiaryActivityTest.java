/*
 * Writes sent and received messages with timestamps into the diary database and drives
 * DiaryActivity against it. On opening, the screen should list today's rows. Picking another date
 * and pressing Select should list that day's rows, and Delete should leave the list empty. A
 * second test opens the screen with no table at all.
 */
package com.pelvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DiaryActivityTest {

	@Test
	public void listsTheChosenDaysMessagesAndClearsThem() {
		// Uses the same yyyy-MM-dd prefix as the stored times, so the first two rows fall on the
		// day the test runs and the third on a fixed past day.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("SQLiteDiary.db", 0, null);
		db.execSQL("create table test (_id INTEGER PRIMARY KEY, message1 TEXT, time TEXT, type TEXT)");
		String insert = "insert into test (message1, time, type) values (?, ?, ?)";
		db.execSQL(insert, new Object[] {"arm", today + " 08:00:00", "send"});
		db.execSQL(insert, new Object[] {"alarm", today + " 09:30:00", "receive"});
		db.execSQL(insert, new Object[] {"disarm", "2020-03-05 10:00:00", "send"});
		db.close();

		DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).create().get();
		ListView list = diary.findViewById(R.id.lvList);
		// Only today's rows appear, in the order they were inserted, with search1 for the "send"
		// row and search2 for the "receive" row.
		assertRows(list, "arm", R.drawable.search1, "alarm", R.drawable.search2);

		diary.findViewById(R.id.pickdate).performClick();
		// Runs the queued main-thread work so that the date dialog exists before getLatestDialog
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so 2 selects March, which matches the 2020-03-05 row.
		dialog.updateDate(2020, 2, 5);
		dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		// Confirming the date alone is not enough; Select must also be clicked before the list
		// shows the picked day.
		diary.findViewById(R.id.select).performClick();
		assertRows(list, "disarm", R.drawable.search1);

		diary.findViewById(R.id.delete).performClick();
		// After Delete the adapter stays in place but holds no rows.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void withNoTableTheListStaysEmpty() {
		DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).create().get();
		diary.findViewById(R.id.delete).performClick();
		// With no table the list never gets an adapter, and pressing Delete does not change that.
		assertNull(((ListView) diary.findViewById(R.id.lvList)).getAdapter());
	}

	/** Each expected row is its message followed by its icon. */
	private static void assertRows(ListView list, Object... rows) {
		// Values alternate between message and icon, so four values mean two rows. For each row
		// the test compares item_message's text and the resource id that the icon's drawable was
		// made from.
		assertEquals(rows.length / 2, list.getAdapter().getCount());
		for (int i = 0; i < rows.length / 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[2 * i], ((TextView) row.findViewById(R.id.item_message)).getText().toString());
			ImageView icon = row.findViewById(R.id.item_icon);
			assertEquals(rows[2 * i + 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}
}
