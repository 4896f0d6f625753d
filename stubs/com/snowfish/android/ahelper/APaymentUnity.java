// Stand-in for the payment SDK's user id helper (billing is not rebuilt): 0 until onInit has run.
package com.snowfish.android.ahelper;

import android.content.Context;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

public class APaymentUnity
{
	public static long getUserId(Context context)
	{
		return SFCommonSDKInterface.s_UserId;
	}
}
