/*
 * Checks under Robolectric that the activity's analytics calls reach UMGameAgent, reading the
 * agent's log lines back through Game.logged. One test drives each event method between setup and
 * pause and expects the whole ordered log. Another writes an online-config JSON file, points the
 * agent at it through the umeng.onlineconfig property, and checks what is passed on to Unity. A
 * third sets the phone id, MAC address and Android id through shadows and checks which one becomes
 * device_id.
 */
package com.belsavo.SmashCar;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest
{
	@Test
	public void eventsAndSessionsReachTheAgent()
	{
		// setup() runs create, start and resume, which is why the expected log opens with init and
		// a session start before any event.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		activity.UM_OnEvent("start");
		activity.UM_OnEventWithLabel("crash", "wall");
		activity.UM_gameStartLevel("1");
		activity.UM_gameFinishLevel("1");
		activity.UM_gameFailLevel("2");
		activity.UM_gameBuy("car", 2, 50);
		activity.UM_gameUse("nitro", 1, 10);
		activity.UM_gameBonus(100, 3);
		// Cash, source and coin are passed in that order, but the expected line reads "pay cash
		// 6.0 coin 600 source 1", so the activity must reorder them into UMGameAgent.pay(cash,
		// coin, source); the float 6.0f prints as 6.0.
		activity.UM_gamePay(6.0f, 1, 600);
		// The pause produces the closing "session end" line, so it must come after all events for
		// the list to match.
		controller.pause();
		assertEquals(Arrays.asList("init com.belsavo.SmashCar", "session start com.belsavo.SmashCar.MainActivity",
			"event start", "event crash label wall", "startLevel 1", "finishLevel 1", "failLevel 2",
			"buy car amount 2 price 50", "use nitro amount 1 price 10", "bonus coin 100 source 3",
			"pay cash 6.0 coin 600 source 1", "session end com.belsavo.SmashCar.MainActivity"), Game.logged("UMGameAgent"));
	}

	/**
	 * Writes the JSON to a temp file, or deletes the file for null so the property names a path
	 * that can't be read, then returns what one fresh launch sent to Unity.
	 */
	private List<String> sentForOnlineConfig(String json) throws Exception
	{
		File file = File.createTempFile("onlineconfig", ".json");
		file.deleteOnExit();
		if (json == null)
			file.delete();
		else
			Files.write(file.toPath(), json.getBytes("UTF-8"));
		System.setProperty("umeng.onlineconfig", file.getPath());
		// The helper runs four times in one test, so the log is cleared each time so that
		// Game.sent sees only this launch.
		ShadowLog.clear();
		try
		{
			MainActivity activity = Game.launch();
			activity.UM_updateOnLineConfig();
			// UMGameAgent posts the listener call to the main looper, so nothing is delivered
			// until the looper is idled here.
			Game.idle();
			return Game.sent();
		}
		finally
		{
			// Cleared in finally so a later launch, or a failing assertion, doesn't leave the
			// property pointing at this file.
			System.clearProperty("umeng.onlineconfig");
		}
	}

	@Test
	public void onlineConfigIsForwardedOnlyForAnotherVersion() throws Exception
	{
		// The installed version is 1.0 (see LaunchTest's update log), so "2.0" differs and each
		// pair is forwarded as key|value, while an equal version, a missing verifyVersion or an
		// unreadable file forwards nothing.
		assertEquals(Arrays.asList("UMengMobclick.SetConfigParams(verifyVersion|2.0)", "UMengMobclick.SetConfigParams(shop|on)"),
			sentForOnlineConfig("{\"verifyVersion\":\"2.0\",\"shop\":\"on\"}"));
		assertEquals(Collections.emptyList(), sentForOnlineConfig("{\"verifyVersion\":\"1.0\",\"shop\":\"on\"}"));
		assertEquals(Collections.emptyList(), sentForOnlineConfig("{\"shop\":\"on\"}"));
		assertEquals(Collections.emptyList(), sentForOnlineConfig(null));
	}

	@Test
	public void deviceIdFallsBackToMacThenAndroidId() throws Exception
	{
		MainActivity activity = Game.launch();
		// Without this permission the phone id couldn't be read and the first assertion would
		// already fall back to the MAC.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		shadowOf(phone).setDeviceId("359881030314356");
		shadowOf(info).setMacAddress("02:1a:11:f0:00:01");
		shadowOf(wifi).setConnectionInfo(info);
		// Fallback order traced: phone id "359881030314356" wins; a null phone id gives the MAC;
		// an empty MAC gives the Android id "a1b2".
		assertEquals("359881030314356", deviceId(activity));
		shadowOf(phone).setDeviceId(null);
		assertEquals("02:1a:11:f0:00:01", deviceId(activity));
		shadowOf(info).setMacAddress("");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("a1b2", deviceId(activity));
	}

	private static String deviceId(Context context) throws Exception
	{
		return new JSONObject(UMengMoblick.getDeviceInfo(context)).getString("device_id");
	}
}
