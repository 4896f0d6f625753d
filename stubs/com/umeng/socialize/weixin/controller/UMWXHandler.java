// Stand-in for the social SDK's WeChat handler (sign-in and social networks are not rebuilt): for WeChat, or
// for Moments once setToCircle(true);
// both share one request code, and no platform is reached, so the flag is not kept.
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler
{
	public UMWXHandler(Activity activity, String appId, String appKey)
	{
		super(5661);
	}

	public void setToCircle(boolean toCircle)
	{
	}
}
