/*
 * Wraps UMGameAgent analytics calls in instance methods, most of which log through XQU3D.Log
 * before forwarding. The constructor must run first: it stores the Context that the event, version
 * and config methods use, and initialises UMGameAgent with it. updateOnLineConfig asks for online
 * parameters and registers a listener. When the received verifyVersion differs from getVersion's
 * local versionName, the listener sends every parameter back to Unity as a key|value message.
 * getDeviceInfo is static and builds a JSON string of the MAC address and a device identifier.
 */
package com.belsavo.SmashCar;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UMengMoblick 
{
	/**
	 * Set once in the constructor and read by every agent call and by getVersion, so no method
	 * works before construction.
	 */
	Context _Context;
	public UMengMoblick(Context context)
	{
		_Context = context;
		// Initialises the agent with the same Context later passed to onEvent and
		// updateOnlineConfig.
		UMGameAgent.init(_Context);
		// The device info string is built only for this log; XQU3D.Log discards it, but
		// getDeviceInfo still runs on every construction.
		XQU3D.Log("getDeviceInfo  = " + getDeviceInfo(_Context));
	}
	/**
	 * Returns a JSON string with keys mac and device_id. Any exception along the way, such as a
	 * null system service or a denied permission, prints the stack trace and returns null instead.
	 */
	public static String getDeviceInfo(Context context) 
	{ 
		try 
		{  
			   org.json.JSONObject json = new org.json.JSONObject();  
			   android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context  
			       .getSystemService(Context.TELEPHONY_SERVICE);  

			   String device_id = tm.getDeviceId();  

			   android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context  
			       .getSystemService(Context.WIFI_SERVICE);  

			   String mac = wifi.getConnectionInfo().getMacAddress();  
			   // The MAC is stored under mac even when empty, before the fallback below reuses it.
			   json.put("mac", mac);  

			   // Fall back from device id to MAC address, then to ANDROID_ID
			   if( TextUtils.isEmpty(device_id) )   
			   {  
			       device_id = mac;  
			   }  

			   if( TextUtils.isEmpty(device_id) )   
			       {  
			       device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),  
			           android.provider.Settings.Secure.ANDROID_ID);  
			   }     

			   json.put("device_id", device_id);  

			   return json.toString();  
			}  
			catch(Exception e)  
			{  
			 e.printStackTrace();  
			 return null;  
			}  
	}
	/**
	 * Both overloads send a custom event id through the stored Context; the second also attaches a
	 * label.
	 */
	public void OnEvent(String id)
	{
		UMGameAgent.onEvent(_Context, id);
	}
	public void OnEvent(String id, String label)
	{
		UMGameAgent.onEvent(_Context, id, label);
	}
	 
	public void gameBonus(int coin, int type) {
		XQU3D.Log("gameBonus coin="+coin+"  channel="+type);
		UMGameAgent.bonus(coin, type);
		
	}
	public void gameBuy(String item, int amount, int price) {
		XQU3D.Log("gameBuy item="+item+"  amount="+amount+"  price="+price);
		UMGameAgent.buy(item, amount, price);
	}
	public void gameFailLevel(String level) {
		XQU3D.Log("gameFailLevel level:" + level);
		UMGameAgent.failLevel(level);
	}
	public void gameFinishLevel(String level) {
		XQU3D.Log("gameFinishLevel level:" + level);
		UMGameAgent.finishLevel(level);
	}
	/**
	 * Forwards the arguments to UMGameAgent.pay as cash, coin, type, so the order differs from
	 * this method's own parameter order.
	 */
	public void gamePay(float cash, int type, int coin) {
		XQU3D.Log("gamePay price="+cash+"  channel="+type+"  coin="+coin);
		UMGameAgent.pay(cash, coin, type);
		
	}
	public void gameStartLevel(String level) {
		XQU3D.Log("gameStartLevel level:" + level);
		UMGameAgent.startLevel(level);
	}
	public void gameUse(String item, int amount, int price) {
		XQU3D.Log("gameUse item="+item+"  amount="+amount+"  price="+price);
		UMGameAgent.use(item, amount, price);
	}
	/**
	 * Reads the versionName of this app's own package. If the lookup throws NameNotFoundException,
	 * it returns an empty string, which the online check then compares against.
	 */
	public String getVersion()
	{
		PackageManager pManager = _Context.getPackageManager();
		String Version = "";
		try {
			PackageInfo pInfo = pManager.getPackageInfo(_Context.getPackageName(), 0);
			Version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Version = "";
		}
		return Version;
	}
	/**
	 * Requests the online parameters, then installs the listener that handles them; all forwarding
	 * to Unity happens in that callback.
	 */
	public void updateOnLineConfig()
	{
		XQU3D.Log("Start updateOnLineConfig");
		UMGameAgent.updateOnlineConfig(_Context);
		UMGameAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener(){

			@Override
			public void onDataReceived(JSONObject data) {
				XQU3D.Log("updateOnLineConfig Received");
				if (data == null) {
					XQU3D.Log("updateOnLineConfig data = null");
				} else {
					try {
						// A missing verifyVersion key throws JSONException, caught below, so
						// nothing is sent to Unity.
						String newVersion = data.getString("verifyVersion");                                                                                               
						XQU3D.Log("online verifyVersion:" + newVersion +  "Length=" + newVersion.length());
						XQU3D.Log("loc getVersion:" + getVersion() + "Length="+ newVersion.length());
						// Forward all online params to Unity only when the online version differs from the local one
						if (!newVersion.equals( getVersion())) 
						{
							XQU3D.Log("verison  online != loc");
							// Every key is sent, including verifyVersion itself. For example, data
							// {"verifyVersion":"2.0","gift":"5"} with local version 1.0 sends
							// verifyVersion|2.0 and gift|5, in the iterator's order.
							Iterator<String> it  = data.keys();  
							while(it.hasNext())
							{
								String key  = it.next();  
								String value = data.getString(key);  
								UnityPlayer.UnitySendMessage("UMengMobclick", "SetConfigParams", key+"|"+value);
							}
						}
					} catch (JSONException e) {
						// A JSONException on any key ends the loop, so keys after it are not sent.
						e.printStackTrace();
					}
				}
			}
		});
	}
}
