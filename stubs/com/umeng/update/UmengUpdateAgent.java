// Stand-in for the update checker (no update server can be had): logs the version it checked.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent
{
	public static void update(Context context)
	{
		String version = "";
		try
		{
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
		}
		Log.i("UmengUpdate", "installed version " + version + ", no newer version known");
	}
}
