// Stand-in for the social SDK's config, one shared by all services (sign-in and social networks are not
// rebuilt): the registered sign-on handlers and the share panel's platforms.
package com.umeng.socialize.bean;

import android.util.SparseArray;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig
{
	private final SparseArray<UMSsoHandler> m_SsoHandlers = new SparseArray<UMSsoHandler>();
	private final List<SHARE_MEDIA> m_Removed = new ArrayList<SHARE_MEDIA>();
	private List<SHARE_MEDIA> m_Order = Arrays.asList(SHARE_MEDIA.values());

	public void setSsoHandler(UMSsoHandler handler)
	{
		m_SsoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode)
	{
		return m_SsoHandlers.get(requestCode);
	}

	public void removePlatform(SHARE_MEDIA[] platforms)
	{
		m_Removed.addAll(Arrays.asList(platforms));
	}

	public void setPlatformOrder(SHARE_MEDIA[] platforms)
	{
		m_Order = Arrays.asList(platforms);
	}

	public SHARE_MEDIA firstPlatform()
	{
		for (SHARE_MEDIA platform : m_Order)
			if (!m_Removed.contains(platform))
				return platform;
		return null;
	}
}
