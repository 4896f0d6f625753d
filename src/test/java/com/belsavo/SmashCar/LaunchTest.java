/*
 * Checks what one launch sets up: keep-screen-on, the update check, analytics init, an SSO handler
 * and, only under the zh-rCN qualifier, the device-info object. It also checks back-key handling
 * and that a full teardown leaves the activity finishing.
 */
package com.belsavo.SmashCar;

import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	@Config(qualifiers = "zh-rCN")
	public void launchInChinaSetsEverythingUp()
	{
		MainActivity activity = Game.launch();
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Only the first line under each tag is checked, so later log lines don't affect this
		// test.
		assertEquals("installed version 1.0, no newer version known", Game.logged("UmengUpdate").get(0));
		assertEquals("init com.belsavo.SmashCar", Game.logged("UMGameAgent").get(0));
		// 5659 is the request code SocialTest sees on the Sina handler; a non-null result proves a
		// handler was registered under it.
		assertNotNull(activity.m_UMSocial_Controller.getConfig().getSsoHandler(5659));
		// Read by reflection because the field isn't public; under the default locale the same
		// field must stay null.
		assertNotNull(Game.field(activity, "_DeviceInfo"));
	}

	@Test
	public void launchOutsideChinaMakesNoDeviceInfo()
	{
		assertNull(Game.field(Game.launch(), "_DeviceInfo"));
	}

	@Test
	public void backKeyIsConsumedAndOtherKeysAreNot()
	{
		MainActivity activity = Game.launch();
		// Back must be consumed (true), while other keys are left to the default handling (false).
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void exitFinishesTheActivity()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// After pause, stop and destroy, the activity must report itself finishing.
		controller.pause().stop().destroy();
		assertTrue(controller.get().isFinishing());
	}
}
