// Stand-in for the social SDK's image (sign-in and social networks are not rebuilt): no platform
// is reached, so the drawable is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage
{
	public UMImage(Context context, int resId)
	{
	}
}
