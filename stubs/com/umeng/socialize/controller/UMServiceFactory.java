// Stand-in for the social SDK's service factory (sign-in and social networks are not rebuilt).
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class UMServiceFactory
{
	public static UMSocialService getUMSocialService(String descriptor)
	{
		return new UMSocialService(descriptor);
	}

	public static UMSocialService getUMSocialService(String descriptor, RequestType type)
	{
		return new UMSocialService(descriptor);
	}
}
