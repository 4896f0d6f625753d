package com.belsavo.SmashCar;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: launches MainActivity as Android does and reads what comes back through the log.
 */
class Game
{
	static MainActivity launch()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The messages sent to Unity so far, each as "object.method(message)". */
	static List<String> sent()
	{
		return logged("Unity");
	}

	static List<String> logged(String tag)
	{
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	static <T> T field(Object owner, String name)
	{
		return ReflectionHelpers.getField(owner, name);
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
