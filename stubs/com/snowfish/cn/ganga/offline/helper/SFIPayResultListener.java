// Stand-in for the payment SDK's pay result listener (billing is not rebuilt).
package com.snowfish.cn.ganga.offline.helper;

public abstract class SFIPayResultListener
{
	public abstract void onCanceled(String reason);

	public abstract void onFailed(String reason);

	public abstract void onSuccess(String result);
}
