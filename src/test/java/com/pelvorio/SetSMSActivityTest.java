/*
 * Opens SetSMSActivity the way a menu row does, once for the phone-number key and once for a
 * command key. It checks which input group is visible, then saves text. After saving it expects
 * the screen to finish, a success toast, the value stored in preferences, and the text shown again
 * in a newly opened screen.
 */
package com.pelvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetSMSActivityTest {

	@Test
	public void showsTheSettingsGroupAndSavesItsText() {
		// Each case gives the visible group, the hidden group, the field and the button for its
		// key; "tel_number" is the only key that uses the phone-number group.
		check("tel_number", R.id.llTel, R.id.llMsg, R.id.numEdit, R.id.setBtn2, "13800138000");
		check("leave_defense", R.id.llMsg, R.id.llTel, R.id.msgEdit, R.id.setBtn, "*1#");
	}

	/** Opens the screen as the menu's row for name does, saves text, and opens it again. */
	private void check(String name, int shown, int hidden, int edit, int button, String text) {
		SetSMSActivity screen = open(name);
		assertEquals(View.VISIBLE, screen.findViewById(shown).getVisibility());
		assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
		EditText field = screen.findViewById(edit);
		// Each key is opened for the first time here, so nothing is stored for it yet and the
		// field starts blank.
		assertEquals("", field.getText().toString());

		field.setText(text);
		screen.findViewById(button).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
		assertEquals(text, PreferenceManager.getDefaultSharedPreferences(screen).getString(name, null));
		// A second, separate screen reads the value back from preferences and not from the first
		// screen's field.
		assertEquals(text, ((EditText) open(name).findViewById(edit)).getText().toString());
	}

	private SetSMSActivity open(String name) {
		// Puts the key under "name" inside a bundle stored as the "message" extra, the same
		// nesting that SetSMSActivity reads.
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetSMSActivity.class)
				.putExtra("message", bundle);
		return Robolectric.buildActivity(SetSMSActivity.class, intent).setup().get();
	}
}
