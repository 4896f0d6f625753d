// Stand-in for the social SDK's single sign-on handler (sign-in and social networks are not rebuilt): each
// handler class has its own request code, under which the shared config finds it again.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.controller.UMServiceFactory;

public abstract class UMSsoHandler
{
	private final int m_RequestCode;

	protected UMSsoHandler(int requestCode)
	{
		m_RequestCode = requestCode;
	}

	public int getRequestCode()
	{
		return m_RequestCode;
	}

	public void addToSocialSDK()
	{
		UMServiceFactory.getUMSocialService("com.umeng.share").getConfig().setSsoHandler(this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data)
	{
		Log.i("UMSsoHandler", getClass().getSimpleName() + " authorizeCallBack " + requestCode + " result " + resultCode + " " + data);
	}
}
