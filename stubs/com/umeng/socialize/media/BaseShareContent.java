// Stand-in for the social SDK's per-platform share content (sign-in and social networks are not rebuilt).
package com.umeng.socialize.media;

public class BaseShareContent
{
	String m_Text;
	String m_Title;
	UMImage m_Image;
	String m_TargetUrl;

	public void setShareContent(String text)
	{
		m_Text = text;
	}

	public void setTitle(String title)
	{
		m_Title = title;
	}

	public void setShareImage(UMImage image)
	{
		m_Image = image;
	}

	public void setTargetUrl(String url)
	{
		m_TargetUrl = url;
	}
}
