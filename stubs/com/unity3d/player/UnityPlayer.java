// Stand-in for the Unity engine's message bridge (the engine is not rebuilt): each message becomes one log line.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
	public static void UnitySendMessage(String object, String method, String message)
	{
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}
