/*
 * Hosts the Unity player and routes requests from the Pay_, AD_, UM_ and Info_ methods to helper
 * objects. onCreate runs the update check, keeps the screen on, and builds the analytics and
 * social wrappers. It creates DeviceInfo only for a CN locale. The payment helper is created
 * lazily on Pay_init or the first Pay_payGold. An address request either goes through DeviceInfo
 * or is answered at once with the locale country. onDestroy hands the exit to the payment SDK and
 * stops location updates.
 */
package com.belsavo.SmashCar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFGameExitListener;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.update.UmengUpdateAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class MainActivity extends UnityPlayerActivity
{
	
	private Context _Context;
	
	private UMengSocial m_UMengSocial;
	/**
	 * Null until Pay_init or the first Pay_payGold.
	 */
	private PayYiJie m_PayYijie;
	private UMengMoblick m_UMengMoblick;
	/**
	 * Null unless the locale country was CN in onCreate; each use checks for null.
	 */
	private DeviceInfo _DeviceInfo;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		XQU3D.Log("onKeyDown = " + keyCode);
        // Returning true without calling super consumes the back key, so it does not close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        	return true;
        else 
        	return super.onKeyDown(keyCode, event);  
    } 
	
	/**
	 * Field initializers run before onCreate, so both services exist when the social wrapper is
	 * built there.
	 */
	UMSocialService m_UMSocial_Controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	UMSocialService m_UMSocial_LoginIn = UMServiceFactory.getUMSocialService("com.umeng.login");
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);
	    //根据requestCode获取对应的SsoHandler  
	    UMSsoHandler ssoHandler = m_UMSocial_Controller.getConfig().getSsoHandler(requestCode) ;
	    if (ssoHandler != null) {  
	       ssoHandler.authorizeCallBack(requestCode, resultCode, data);  
	    }  
	}
	
	
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			UmengUpdateAgent.update(this);
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
			
			_Context = this;
			
			m_UMengMoblick = new UMengMoblick(this);
			
			m_UMengSocial = new UMengSocial(this,m_UMSocial_Controller,m_UMSocial_LoginIn);
			
			// For example, a zh_CN locale gives "CN" and creates DeviceInfo, while en_US leaves it
			// null.
			if(Locale.getDefault().getCountry().equals("CN"))
			{
				_DeviceInfo = new DeviceInfo(_Context);
			} 
	}
	
	public void Pay_init()
	{
		XQU3D.Log("Pay_init 0");
		// PayYiJie's constructor initialises the payment SDK and starts polling for the user id.
		m_PayYijie = new PayYiJie(this);
		XQU3D.Log("Pay_init 1");
	}
	
	public void Pay_payGold(int index)
	{
		XQU3D.Log("Pay_payGold index = " + index);
		// The first payment without an earlier Pay_init creates the helper here.
		if(m_PayYijie==null)
			Pay_init();
		// The index is passed on as the product code sent to the payment SDK.
		m_PayYijie.OnPay(index);
		XQU3D.Log("Pay_payGold index = " + index + "  -- end");
	}
	
	public void AD_initMedia()
	{
		XQU3D.Log("AD_initMedia");
		XQU3D.Log("AD_initMedia end");
	}
	
	public void AD_playMedia()
	{
	}
	
	
	
	public void AD_initInsert()
	{
	}
	
	public void AD_showInsert()
	{
	}
	
	
	public void AD_initBanner()
	{
	}
	
	public void AD_showBanner()
	{
	}
	
	public void AD_hideBanner()
	{
	}

	
	public void AD_OfferWallOpen()
	{
	}
	
	public void AD_OfferWallQueryPoints()
	{
	}
	
	public void DEBUG_AD_OfferWallAddPoint(float value)
	{
	}
	
	public void AD_loadNative()
	{
	}
	
	public void AD_clickNative(int Native_index)
	{
	}
	

	
	@SuppressLint("NewApi")
	public void AD_openWebCPA()
	{
		XQU3D.Log("AD_openWebCPA 0");
		XQU3D.Log("AD_openWebCPA 1");
	}
	
	
	public boolean UM_getOauth(int type)
	{
		XQU3D.Log("_UMengSocial = " + m_UMengSocial + "   type = " + type);
		// m_UMengSocial is set only in onCreate, so this and the other UM_ methods depend on
		// onCreate having run.
		boolean isOauth = m_UMengSocial.getOauth(type);
		XQU3D.Log("_UMengSocial = " + m_UMengSocial + "   oauth = " + isOauth);
		return isOauth;
	}
	
	public void UM_setOauth(int type)
	{
		XQU3D.Log("UM_setOauth-"+type);
		m_UMengSocial.setOauth(type);
	}
		
	public void UM_share(String txt,String url,String img_url)
	{
		XQU3D.Log("UM_share-"+txt+""+url+""+img_url);
		m_UMengSocial.openShare(txt, url, img_url);
	}
	
	public void UM_shareWithType(int type,String txt)
	{
		XQU3D.Log("share-"+type+":"+txt);
		m_UMengSocial.shareWithType(type,txt);
	}
	
	public void UM_OnEvent(String name)
	{
		m_UMengMoblick.OnEvent(name);
	}
	
	public void UM_OnEventWithLabel(String name,String label)
	{
		m_UMengMoblick.OnEvent(name,label);
	}
	

	public void UM_gameStartLevel(String levelId)
	{
		m_UMengMoblick.gameStartLevel(levelId);
	}

	public void UM_gameFinishLevel(String levelId)
	{
		m_UMengMoblick.gameFinishLevel(levelId);
	}


	public void UM_gameFailLevel(String levelId)
	{
		m_UMengMoblick.gameFailLevel(levelId);
	}
	
	public void UM_gameBuy(String item,int amount,int price)
	{
		m_UMengMoblick.gameBuy(item,amount,price);
	}
	
	public void UM_gameUse(String item,int amount,int price)
	{
		m_UMengMoblick.gameUse(item,amount,price);
	}
	

	public void UM_gameBonus(int amount,int source)
	{ 
		m_UMengMoblick.gameBonus(amount,source);
	}

	public void UM_gamePay(float cash,int source,int coin)
	{
		m_UMengMoblick.gamePay(cash,source,coin);
	}

	public void UM_updateOnLineConfig()
	{ 
		m_UMengMoblick.updateOnLineConfig();
	}


	public void Info_openEmail(String email)
	{
		if(_DeviceInfo!=null)
			_DeviceInfo.openEmail(email);
	}
	
	public void Info_getAddress()
	{
		// The locale is read again here. If it is CN now but DeviceInfo was not created in
		// onCreate, no reply is sent.
		if(Locale.getDefault().getCountry().equals("CN"))
		{
			if(_DeviceInfo!=null)
				_DeviceInfo.startGetAddress();
		}
		else
		{
			// For country "US" this sends "US||": empty province and city in the same three-field
			// shape as DeviceInfo's "CN|province|city".
			UnityPlayer.UnitySendMessage("DeviceInfo", "callback_AddressInfo", Locale.getDefault().getCountry() + "||");
		}
	}
	
	@Override
	protected void onDestroy() {
		// The SDK decides whether to exit; finish() runs only when it reports true. The teardown
		// below runs right after this call returns, whatever the listener does.
		SFCommonSDKInterface.onExit(this, new SFGameExitListener() {
	        @SuppressLint("NewApi")
			@Override
	        public void onGameExit(boolean exit) {
	            if (exit) {
	                finish();
	            }
	        }
	    });
		if(_DeviceInfo!=null)
			_DeviceInfo.mLocationClient.stop();
		super.onDestroy();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // The analytics session is resumed and paused with the activity lifecycle; onPause below
        // is the matching call.
        UMGameAgent.onResume(this);
    }
 
    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }
}
