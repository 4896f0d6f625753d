// Stand-in for the location SDK's request options (the device's location service is not rebuilt).
package com.baidu.location;

public class LocationClientOption
{
	public enum LocationMode
	{
		Hight_Accuracy
	}

	LocationMode m_Mode;
	String m_CoorType;
	int m_ScanSpan;
	boolean m_NeedAddress;

	public void setLocationMode(LocationMode mode)
	{
		m_Mode = mode;
	}

	public void setCoorType(String coorType)
	{
		m_CoorType = coorType;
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
