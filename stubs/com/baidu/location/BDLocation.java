// Stand-in for the location SDK's fix (the device's location service is not rebuilt): built from
// Android's Location and, when asked for, its Geocoder Address.
package com.baidu.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BDLocation
{
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;
	static final int TypeNone = 62;

	/**
	 * getOperators always gives 0 in this stub, whatever the carrier, unlike the real SDK, which
	 * reports the phone's network operator.
	 */
	private final Location m_Location;
	private final Address m_Address;

	BDLocation(Location location, Address address)
	{
		m_Location = location == null ? new Location("none") : location;
		m_Address = address;
	}

	public String getTime()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(m_Location.getTime()));
	}

	public int getLocType()
	{
		if (LocationManager.GPS_PROVIDER.equals(m_Location.getProvider()))
			return TypeGpsLocation;
		if (LocationManager.NETWORK_PROVIDER.equals(m_Location.getProvider()))
			return TypeNetWorkLocation;
		return TypeNone;
	}

	public double getLatitude()
	{
		return m_Location.getLatitude();
	}

	public double getLongitude()
	{
		return m_Location.getLongitude();
	}

	public float getRadius()
	{
		return m_Location.getAccuracy();
	}

	public float getSpeed()
	{
		return m_Location.getSpeed();
	}

	public int getSatelliteNumber()
	{
		return m_Location.getExtras() == null ? 0 : m_Location.getExtras().getInt("satellites");
	}

	public float getDirection()
	{
		return m_Location.getBearing();
	}

	public String getAddrStr()
	{
		return m_Address == null ? null : m_Address.getAddressLine(0);
	}

	public int getOperators()
	{
		return 0;
	}

	public String getProvince()
	{
		return m_Address == null ? null : m_Address.getAdminArea();
	}

	public String getCity()
	{
		return m_Address == null ? null : m_Address.getLocality();
	}

	public String getCityCode()
	{
		return m_Address == null ? null : m_Address.getPostalCode();
	}
}
