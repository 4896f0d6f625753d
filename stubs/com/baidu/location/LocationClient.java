// Stand-in for the location SDK's client (the device's location service is not rebuilt): from start() until
// stop(), every scan span on the main looper, it hands Android's last known fix, GPS first, then network,
// and its Geocoder address when asked for, to each listener.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationClient
{
	private final Context m_Context;
	private final List<BDLocationListener> m_Listeners = new ArrayList<BDLocationListener>();
	private final Handler m_Handler = new Handler(Looper.getMainLooper());
	private LocationClientOption m_Option = new LocationClientOption();
	private final Runnable m_Scan = new Runnable()
	{
		public void run()
		{
			if (m_Option.m_ScanSpan > 0)
				m_Handler.postDelayed(this, m_Option.m_ScanSpan);
			BDLocation location = locate();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(m_Listeners))
				listener.onReceiveLocation(location);
		}
	};

	public LocationClient(Context context)
	{
		m_Context = context;
	}

	public void registerLocationListener(BDLocationListener listener)
	{
		m_Listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option)
	{
		m_Option = option;
	}

	public void start()
	{
		m_Handler.removeCallbacks(m_Scan);
		m_Handler.post(m_Scan);
	}

	public void stop()
	{
		m_Handler.removeCallbacks(m_Scan);
	}

	private BDLocation locate()
	{
		LocationManager manager = (LocationManager) m_Context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (fix == null)
			fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Address address = null;
		if (fix != null && m_Option.m_NeedAddress)
		{
			try
			{
				List<Address> found = new Geocoder(m_Context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
				if (found != null && !found.isEmpty())
					address = found.get(0);
			}
			catch (Exception e)
			{
				Log.w("LocationClient", "no address: " + e);
			}
		}
		return new BDLocation(fix, address);
	}
}
