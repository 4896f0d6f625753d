// Stand-in for the payment SDK (billing is not rebuilt): it answers unpaid, and the player always confirms an exit.
package com.snowfish.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

public class SFCommonSDKInterface
{
	public static volatile long s_UserId;

	public static void onInit(Activity activity)
	{
		SharedPreferences prefs = activity.getSharedPreferences("sfsdk", Activity.MODE_PRIVATE);
		long id = prefs.getLong("uid", 0);
		while (id == 0)
			id = new Random().nextInt(Integer.MAX_VALUE);
		prefs.edit().putLong("uid", id).apply();
		s_UserId = id;
		Log.i("SFCommonSDK", "init, user id " + id);
	}

	/**
	 * Unlike the real SDK, this stub shows no payment screen and charges nothing: every pay
	 * reports failure on the UI thread.
	 */
	public static void pay(Activity activity, final String payCode, final SFIPayResultListener listener)
	{
		Log.i("SFCommonSDK", "pay " + payCode);
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				listener.onFailed("not paid: pay code " + payCode);
			}
		});
	}

	public static void onExit(Activity activity, final SFGameExitListener listener)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				listener.onGameExit(true);
			}
		});
	}
}
