package com.belsavo.SmashCar;

import com.unity3d.player.UnityPlayer;

public class XQU3D {
	// Logging is disabled
	static void Log(String msg)
	{
	}
	/**
	 * Forwards straight to UnityPlayer.UnitySendMessage. Log calls still build their strings.
	 */
	static void SendMessage(String dir, String mothod,String msg)
	{
		UnityPlayer.UnitySendMessage(dir, mothod, msg);
	}
}
