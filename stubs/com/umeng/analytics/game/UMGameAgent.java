// Stand-in for the game analytics agent (its server can't be had): each event is one log line, tag
// "UMGameAgent"; the online settings come from the JSON file that the system property umeng.onlineconfig names.
package com.umeng.analytics.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class UMGameAgent
{
	private static UmengOnlineConfigureListener s_Listener;

	/**
	 * Events are only written to the log here; the real agent sends them to its analytics server.
	 */
	private static void record(String event)
	{
		Log.i("UMGameAgent", event);
	}

	public static void init(Context context)
	{
		record("init " + context.getPackageName());
	}

	public static void onEvent(Context context, String id)
	{
		record("event " + id);
	}

	public static void onEvent(Context context, String id, String label)
	{
		record("event " + id + " label " + label);
	}

	public static void startLevel(String level)
	{
		record("startLevel " + level);
	}

	public static void finishLevel(String level)
	{
		record("finishLevel " + level);
	}

	public static void failLevel(String level)
	{
		record("failLevel " + level);
	}

	public static void buy(String item, int amount, int price)
	{
		record("buy " + item + " amount " + amount + " price " + price);
	}

	public static void use(String item, int amount, int price)
	{
		record("use " + item + " amount " + amount + " price " + price);
	}

	public static void bonus(int coin, int source)
	{
		record("bonus coin " + coin + " source " + source);
	}

	public static void pay(float cash, int coin, int source)
	{
		record("pay cash " + cash + " coin " + coin + " source " + source);
	}

	public static void onResume(Context context)
	{
		record("session start " + context.getClass().getName());
	}

	public static void onPause(Context context)
	{
		record("session end " + context.getClass().getName());
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener)
	{
		s_Listener = listener;
	}

	/**
	 * The real agent fetches these settings from its server. This stub reads a local file instead,
	 * and the listener gets null when the property is unset or the file can't be read.
	 */
	public static void updateOnlineConfig(Context context)
	{
		JSONObject data = null;
		String file = System.getProperty("umeng.onlineconfig");
		try
		{
			if (file != null)
				data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			record("online config not read: " + e);
		}
		final JSONObject received = data;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				if (s_Listener != null)
					s_Listener.onDataReceived(received);
			}
		});
	}
}
