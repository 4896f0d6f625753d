// Stand-in for the social SDK's image (sign-in and social networks are not rebuilt): a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage
{
	final int m_ResId;

	public UMImage(Context context, int resId)
	{
		m_ResId = resId;
	}
}
