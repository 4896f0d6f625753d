/*
 * Static bridge helpers; SendMessage passes its three arguments unchanged to
 * UnityPlayer.UnitySendMessage.
 */
package com.belsavo.SmashCar;

import com.unity3d.player.UnityPlayer;

public class XQU3D {
	// Logging is disabled
	static void Log(String msg)
	{
	}
	static void SendMessage(String gameObject, String method,String msg)
	{
		UnityPlayer.UnitySendMessage(gameObject, method, msg);
	}
}
