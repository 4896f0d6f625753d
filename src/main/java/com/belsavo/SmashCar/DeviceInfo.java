/*
 * Looks up the device's province and city with a Baidu LocationClient and reports them to the
 * Unity object "DeviceInfo", and also opens a mail-app chooser. The constructor creates the
 * client, registers the inner listener and applies the options before anything can start it.
 * startGetAddress starts the client on the UI thread. The listener logs each fix, and on the first
 * fix that carries a city or province it sends "CN|province|city" to callback_AddressInfo and
 * stops the client. The Context must be an Activity, since openEmail and startGetAddress cast it.
 */
package com.belsavo.SmashCar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class DeviceInfo
{
	Context _Context;
	/**
	 * Public so MainActivity.onDestroy can stop it directly.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();
	public DeviceInfo(Context con)
	{
		_Context = con;
		mLocationClient = new LocationClient(_Context);     //声明LocationClient类
	    mLocationClient.registerLocationListener(myListener);    //注册监听函数
	    // Options are applied here, before any start, so the first request from startGetAddress
	    // already uses them.
	    InitLocation();
	}
	
	private void InitLocation()
	{
		LocationClientOption option = new LocationClientOption();
		 option.setLocationMode(
			LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
		 option.setCoorType("gcj02");
		 // With a 1000 ms scan span, fixes keep arriving about once a second until stop() is
		 // called in the listener or when MainActivity is destroyed.
		 option.setScanSpan(1000);//设置发起定位请求的间隔（毫秒）
		 // Address data is requested because the listener replies and stops only once a city or
		 // province is present.
		 option.setIsNeedAddress(true);//设置需要地址信息
		 
		 mLocationClient.setLocOption(option);
	}
	
	 public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
        	XQU3D.Log("onReceiveLocation ==== ");
            // This text is built for logging only; Unity receives the separate message below.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // GPS and network fixes each add their own extra fields; other location types add
            // none.
            if (location.getLocType() == BDLocation.TypeGpsLocation){
            	 sb.append("\nspeed : ");
                 sb.append(location.getSpeed());
                 sb.append("\nsatellite : ");
                 sb.append(location.getSatelliteNumber());
                 sb.append("\ndirection : ");
                 sb.append("\naddr : ");
                 sb.append(location.getAddrStr());
                sb.append(location.getDirection());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
            	sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
            }
            
            // 只有拿到省份或城市时才回传结果并停止定位
            if(location.getCity()!=null||location.getProvince()!=null)
            {
            		// Reached when at least one of city or province is non-null; the other may
            		// still be null and is then concatenated as the text "null".
            		sb.append("\nCityCode : ");
                    sb.append(location.getCityCode());
                    sb.append("\nProvince : ");
                    sb.append(location.getProvince());
                    sb.append("\nCity : ");
                    sb.append(location.getCity());
            XQU3D.Log("onReceiveLocation" + sb.toString());
            XQU3D.Log("country = " + Locale.getDefault().getCountry());
            
            	// The country is fixed to "CN" because MainActivity creates DeviceInfo only when
            	// the locale country is CN.
            	UnityPlayer.UnitySendMessage("DeviceInfo", "callback_AddressInfo", "CN" + "|" + location.getProvince() + "|" + location.getCity());
            	// Stopping here ends the one-second repeats; fixes without a city or province
            	// leave the client running.
            	mLocationClient.stop();
            }
        }
        
    }
	 
	 //打开邮件类应用的选择界面
	 public void openEmail(String email)
	 {
		 Intent data=new Intent(Intent.ACTION_SENDTO);
		 // The string is parsed as a URI and must carry its scheme, because ACTION_SENDTO picks
		 // handling apps by it.
		 data.setData(Uri.parse(email));
		 ((Activity) _Context).startActivity(Intent.createChooser(data, "请选择邮件类应用"));
	 }  
	 
	 public void startGetAddress()
	 {
		 XQU3D.Log("startGetAddress : _Context = " + _Context);
		 ((Activity) _Context).runOnUiThread(new Runnable() {
			    @Override
			    @SuppressLint("NewApi")
			    public void run() {
			    	mLocationClient.start();
			    }
			});
		 XQU3D.Log("mLocationClient.start()");
	 }
}
