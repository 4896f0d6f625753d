// Stand-in for the social SDK's single sign-on handler of one platform (sign-in and social networks are not rebuilt).
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler
{
	public QZoneSsoHandler(Activity activity, String appId, String appKey)
	{
		super(5658);
	}
}
