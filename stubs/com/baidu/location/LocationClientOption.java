// Stand-in for the location SDK's request options (the device's location service is not rebuilt): the scan span
// and whether an address is wanted are used; mode and coordinate type don't apply to Android's own fixes.
package com.baidu.location;

public class LocationClientOption
{
	public enum LocationMode
	{
		Hight_Accuracy
	}

	int m_ScanSpan;
	boolean m_NeedAddress;

	public void setLocationMode(LocationMode mode)
	{
	}

	public void setCoorType(String coorType)
	{
	}

	public void setScanSpan(int span)
	{
		m_ScanSpan = span;
	}

	public void setIsNeedAddress(boolean needAddress)
	{
		m_NeedAddress = needAddress;
	}
}
