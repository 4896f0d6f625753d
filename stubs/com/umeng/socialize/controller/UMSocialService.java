// Stand-in for the social SDK's service (sign-in and social networks are not rebuilt): the player signs in
// to any platform asked for, and a post succeeds where the platform is bound. All services share one config;
// a post carries the share text alone.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

public class UMSocialService
{
	private static final SocializeConfig s_Config = new SocializeConfig();
	private final String m_Descriptor;
	private String m_Text;

	UMSocialService(String descriptor)
	{
		m_Descriptor = descriptor;
	}

	public SocializeConfig getConfig()
	{
		return s_Config;
	}

	public void setShareMedia(Object media)
	{
	}

	public void setShareContent(String text)
	{
		m_Text = text;
	}

	public void openShare(Activity activity, SocializeListeners.SnsPostListener listener)
	{
		post(activity, s_Config.firstPlatform(), listener);
	}

	public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener)
	{
		if (platform != null)
			post(context, platform, listener);
	}

	private void post(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener)
	{
		if (listener != null)
			listener.onStart();
		int status = OauthHelper.isAuthenticated(context, platform) ? 200 : -101;
		if (Log.LOG)
			android.util.Log.i("UMSocialService", m_Descriptor + " post to " + platform + " status " + status + ": " + m_Text);
		if (listener != null)
			listener.onComplete(platform, status, new SocializeEntity());
	}

	public void doOauthVerify(Context context, SHARE_MEDIA media, SocializeListeners.UMAuthListener listener)
	{
		if (media == null)
		{
			listener.onError(new SocializeException("no platform to sign in to"), null);
			return;
		}
		listener.onStart(media);
		OauthHelper.bindings(context).edit().putBoolean(media.name(), true).apply();
		listener.onComplete(new Bundle(), media);
	}
}
