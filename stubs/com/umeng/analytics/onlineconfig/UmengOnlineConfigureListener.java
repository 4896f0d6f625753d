// Stand-in for the analytics SDK's online settings listener (its server can't be had).
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener
{
	void onDataReceived(JSONObject data);
}
