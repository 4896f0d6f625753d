// Stand-in for the social SDK's sign-in state (sign-in and social networks are not rebuilt): the platforms
// that doOauthVerify bound, kept in SharedPreferences.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper
{
	public static SharedPreferences bindings(Context context)
	{
		return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
	}

	public static boolean isAuthenticated(Context context, SHARE_MEDIA media)
	{
		return media != null && bindings(context).getBoolean(media.name(), false);
	}
}
