/*
 * Checks that the package's launch intent opens ChooseList. It then clicks each of the seven menu
 * rows in turn and checks that every click starts SetSMSActivity for a result with request code 1.
 * Each start must also carry that row's preference key as "name" in the "message" bundle.
 */
package com.pelvorio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ChooseListTest {

	@Test
	public void eachRowOpensSetSMSActivityWithItsKey() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelvorio");
		assertEquals(ChooseList.class.getName(), launch.getComponent().getClassName());
		ActivityController<ChooseList> controller = Robolectric.buildActivity(ChooseList.class, launch).setup();
		ChooseList menu = controller.get();

		// rows and keys are parallel arrays, so lin1 must open "tel_number" and lin7 must open
		// "lamp_control".
		int[] rows = {R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.lin6, R.id.lin7};
		String[] keys = {"tel_number", "leave_defense", "home_defense", "exit_defense", "check_state",
				"clear_alarm", "lamp_control"};
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			// The shadow hands out recorded starts in order and removes each one it returns, so
			// every pass checks the start caused by its own click.
			IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
			assertEquals(SetSMSActivity.class.getName(), started.intent.getComponent().getClassName());
			assertEquals(1, started.requestCode);
			assertEquals(keys[i], started.intent.getBundleExtra("message").getString("name"));
		}
		controller.pause();
	}
}
