// Stand-in for the social SDK's single sign-on handler of one platform (sign-in and social networks are not rebuilt).
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler
{
	public UMQQSsoHandler(Activity activity, String appId, String appKey)
	{
		super(5657);
	}
}
