/*
 * Lets the user edit one stored setting, either the alarm host's phone number or the text of one
 * SMS command. It reads the setting key from the launching intent and shows the phone-number group
 * only for "tel_number"; any other key gets the message group. It fills the field from the default
 * shared preferences, and the button writes the text back under the same key, shows a toast and
 * closes the screen.
 */
package com.pelvorio;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Edits the setting whose key ChooseList passes as "name" in the "message" bundle: the alarm
 * host's phone number ("tel_number") or the text of one SMS command.
 */
public class SetSMSActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setsms);
		MyApplication.getInstance().addActivity(this);

		// The launching intent must carry a "message" bundle, because getBundleExtra returns null
		// when it is absent and this line would then throw.
		final String name = getIntent().getBundleExtra("message").getString("name");
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		boolean tel = "tel_number".equals(name);
		findViewById(R.id.llTel).setVisibility(tel ? View.VISIBLE : View.GONE);
		findViewById(R.id.llMsg).setVisibility(tel ? View.GONE : View.VISIBLE);
		// The field and the button are picked from the same flag as the visible group, so the user
		// always edits the group that is shown.
		final EditText edit = (EditText) findViewById(tel ? R.id.numEdit : R.id.msgEdit);
		Button btn = (Button) findViewById(tel ? R.id.setBtn2 : R.id.setBtn);
		// A key that was never saved shows an empty field.
		edit.setText(sp.getString(name, ""));

		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes the value before finish, so a screen opened straight after this
				// one already sees the new text.
				sp.edit().putString(name, edit.getText().toString()).commit();
				Toast.makeText(SetSMSActivity.this, R.string.save_success, Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
