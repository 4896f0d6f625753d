// Stand-in for the social SDK's WeChat handler (sign-in and social networks are not rebuilt): for WeChat, or
// for Moments once setToCircle(true).
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler
{
	boolean m_ToCircle;

	public UMWXHandler(Activity activity, String appId, String appKey)
	{
		super(5661);
	}

	public void setToCircle(boolean toCircle)
	{
		m_ToCircle = toCircle;
	}
}
