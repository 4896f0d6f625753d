// Stand-in for the social SDK's single sign-on handler of one platform (sign-in and social networks are not rebuilt).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler
{
	public SinaSsoHandler()
	{
		super(5659);
	}
}
