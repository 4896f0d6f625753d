// Stand-in for the location SDK's listener (the device's location service is not rebuilt).
package com.baidu.location;

public interface BDLocationListener
{
	void onReceiveLocation(BDLocation location);
}
