// Stand-in for the payment SDK's exit listener (billing is not rebuilt).
package com.snowfish.cn.ganga.offline.helper;

public interface SFGameExitListener
{
	void onGameExit(boolean exit);
}
