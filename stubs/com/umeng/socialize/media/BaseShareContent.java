// Stand-in for the social SDK's per-platform share content (sign-in and social networks are not rebuilt):
// no platform is reached, so what is set is not kept.
package com.umeng.socialize.media;

public class BaseShareContent
{
	public void setShareContent(String text)
	{
	}

	public void setTitle(String title)
	{
	}

	public void setShareImage(UMImage image)
	{
	}

	public void setTargetUrl(String url)
	{
	}
}
