/*
 * Sets up the social share SDK and exposes share and authorisation entry points, whose SDK UI work
 * runs on the Activity's UI thread. The constructor registers SSO handlers for six platforms,
 * removes RENREN and DOUBAN and fixes the panel order; the Context must be an Activity because
 * many methods cast it. openShare fills per-platform content and opens the panel, whose listener
 * reports success to Unity; shareWithType shares straight to the platform OauthType picks.
 * setOauth stores _OauthIndex and then calls _setOauth to authorise if needed. getOauth checks
 * synchronously; both paths report success to setBindScucess_callback with the index.
 */
package com.belsavo.SmashCar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.unity3d.player.UnityPlayer;

public class UMengSocial 
{

	/**
	 * Platform index for OauthType; setOauth writes it, and _setOauth copies it into its runnable.
	 */
	int _OauthIndex;
	boolean _AllOpen = false;
	Context _Context;
	UMSocialService _Controller_LoginIn;
	UMSocialService _Controller;
	
	public UMengSocial(Context context,UMSocialService controller, UMSocialService binding)
	{
		Log.LOG = true; 
		_Context = context;
		_Controller_LoginIn = binding;
		_Controller = controller;
		// Gives the share a default image, the app icon, before any platform-specific content is
		// set.
		UMImage image = new UMImage(_Context, R.drawable.app_icon);
		_Controller.setShareMedia(image);
		addQQ();
		addQzone();
		addSina();
		addTencent();
		addWeiXin();
		addWeiXin_Circle();
		// After RENREN and DOUBAN are removed, the order lists exactly the six platforms whose
		// handlers were registered above.
		_Controller.getConfig().removePlatform( new SHARE_MEDIA[]{SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN});
		_Controller.getConfig().setPlatformOrder(new SHARE_MEDIA[] {
			SHARE_MEDIA.SINA,
			SHARE_MEDIA.TENCENT,
			SHARE_MEDIA.QQ, 
			SHARE_MEDIA.QZONE,
			SHARE_MEDIA.WEIXIN, 
			SHARE_MEDIA.WEIXIN_CIRCLE} );
	}
	private void addQQ()
	{
		// The cast throws ClassCastException during construction if _Context is not an Activity.
		// QQ and Qzone use the same AppID and AppKey from SDKID.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity)_Context, SDKID.getInstance()._QQ_AppID, SDKID.getInstance()._QQ_AppKey);
        qqSsoHandler.addToSocialSDK();
        
	}
	private void addQzone()
	{
		QZoneSsoHandler qzoneSsoHandler = new QZoneSsoHandler((Activity)_Context, SDKID.getInstance()._QQ_AppID, SDKID.getInstance()._QQ_AppKey);
		qzoneSsoHandler.addToSocialSDK();
	}
	private void addSina()
	{
		// The Sina and Tencent handlers go on the controller's config and take no app keys here,
		// unlike the QQ and WeiXin handlers.
		_Controller.getConfig().setSsoHandler(new SinaSsoHandler());
	}
	private void addTencent()
	{
		_Controller.getConfig().setSsoHandler(new TencentWBSsoHandler());
	}
	 
	private void addWeiXin()
	{
		UMWXHandler weiXinHandler = new UMWXHandler((Activity)_Context, SDKID.getInstance()._WeiXin_AppID, SDKID.getInstance()._WeiXin_AppKey);
		weiXinHandler.addToSocialSDK();
	}
	private void addWeiXin_Circle()
	{
	    // A second handler with the same WeiXin keys; setToCircle(true) makes this one serve
	    // WEIXIN_CIRCLE, apart from the plain WEIXIN handler.
	    UMWXHandler  weiXinHandler = new UMWXHandler((Activity)_Context, SDKID.getInstance()._WeiXin_AppID, SDKID.getInstance()._WeiXin_AppKey);
		weiXinHandler.setToCircle(true);
	    weiXinHandler.addToSocialSDK();
	}
	
	/**
	 * The four set* helpers each build one platform's content from the same image, text, title and
	 * target URL and attach it to _Controller; only openShare calls them.
	 */
	private void setQQ(UMImage img, String message, String title, String targetUrl)
	{
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(message);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(img);
		qqShareContent.setTargetUrl(targetUrl);
		_Controller.setShareMedia(qqShareContent);
	}
	private void setQzone(UMImage image, String message, String title, String targetUrl)
	{
		QZoneShareContent qzoneShareContent = new QZoneShareContent();
		qzoneShareContent.setShareContent(message);
		qzoneShareContent.setTargetUrl(targetUrl);
		qzoneShareContent.setTitle(title);
		qzoneShareContent.setShareImage(image);
		_Controller.setShareMedia(qzoneShareContent);

	}
	private void setWeiXin(UMImage image, String message, String title, String targetUrl)
	{
		WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
		weiXinShareContent.setShareContent(message);
		weiXinShareContent.setTitle(title);
		weiXinShareContent.setTargetUrl(targetUrl);
		weiXinShareContent.setShareImage(image);
		_Controller.setShareMedia(weiXinShareContent);
	}
	private void setWeiXin_Circle(UMImage image, String message, String title, String targetUrl)
	{
		CircleShareContent circleShareContent = new CircleShareContent(); 
		circleShareContent.setShareContent(message);
		circleShareContent.setTitle(title);
		circleShareContent.setShareImage(image);
		circleShareContent.setTargetUrl(targetUrl);
		_Controller.setShareMedia(circleShareContent);
	}

	 
	/**
	 * The runnable reads this call's own type and message, so a second call before it runs does not
	 * change them.
	 */
	public void shareWithType(final int type,final String message)
	{
		XQU3D.Log("share-"+OauthType(type)+":"+ message);
		_AllOpen = false;
		((Activity)_Context).runOnUiThread(new Runnable()
		{
			  @SuppressLint("NewApi")
			public void run() 
			  {
				  // No listener is passed to directShare, so a direct share never reaches
				  // UmengSnsPostListener and never sends ShareCallBack to Unity.
				  _Controller.setShareContent(message);			  
				  // Only types 1 to 8 map to a platform; QQ, WEIXIN and WEIXIN_CIRCLE have no
				  // index, so this path cannot reach them.
				  _Controller.directShare(_Context, OauthType(type), null);
			  }
		});
	}
	
	/**
	 * The per-platform contents are built on the calling thread; only setShareContent and
	 * openShare run on the UI thread. Title and url reach only the QQ, Qzone, WeiXin and circle
	 * contents.
	 */
	public void openShare(final String message, String title, String url) 
	{
		UnityPlayer.UnitySendMessage("GUILog", "Log","openShare:"+message);
		UMImage image = new UMImage(_Context, R.drawable.app_icon);
		_Controller.setShareMedia(image);
		setQQ(image, message, title,  url);
		setQzone(image, message, title,  url);
		setWeiXin(image, message, title,  url);
		setWeiXin_Circle(image, message, title,  url);
		_AllOpen = true;
		((Activity)_Context).runOnUiThread(new Runnable()
		{
			  @SuppressLint("NewApi")
			public void run() 
			  {
				  _Controller.setShareContent(message);			
				  _Controller.openShare((Activity)_Context, new UmengSnsPostListener()); 
			  }
		});
	}
	
	private class UmengSnsPostListener implements SocializeListeners.SnsPostListener
	{
		public void onStart() 
		{
			Toast.makeText(_Context, "开始分享.", Toast.LENGTH_SHORT).show();
		}

		  /**
		   * Status 200 is the only success and the only case that notifies Unity. For example,
		   * -101 shows 分享失败[-101] 没有授权, and any other code shows the same text with an empty
		   * reason.
		   */
		  public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) 
		  {
		    String showText = "分享";
		    if (stCode == 200) 
		    {
		      showText = showText + "成功.";
		      Toast.makeText(_Context, showText, Toast.LENGTH_SHORT).show();
		      XQU3D.SendMessage("UMengSocial", "ShareCallBack", "");
		    } else 
		    {
		      String reason = stCode == -101 ? "没有授权" : "";
		      showText = showText + "失败[" + stCode + "] " + reason;
		      Toast.makeText(_Context, showText, Toast.LENGTH_SHORT).show();
		    }
		  }
	}
	 
	/**
	 * Valid indexes run from 1 to 8; for example, 3 gives QZONE and 4 gives RENREN, which the
	 * constructor removed from the share panel. Any other index, including 0, returns null.
	 */
	public SHARE_MEDIA OauthType(int index)
	{
	    SHARE_MEDIA type = null;
	    switch(index)
	    {
	    case 1:
	    	type = SHARE_MEDIA.SINA;
	    	break;
	    case 2:
	    	type = SHARE_MEDIA.TENCENT;
	    	break;
	    case 3:
	    	type = SHARE_MEDIA.QZONE;
	    	break;
	    case 4:
	    	type = SHARE_MEDIA.RENREN;
	    	break;
	    case 5:
	    	type = SHARE_MEDIA.FACEBOOK;
	    	break;
	    case 6:
	    	type = SHARE_MEDIA.TWITTER;
	    	break;
	    case 7:
	    	type = SHARE_MEDIA.SMS;
	    	break;
	    case 8:
	    	type = SHARE_MEDIA.EMAIL;
	    	break;
	    }
		return type;
	}
	
	/**
	 * Keeps _OauthIndex as it is when scheduled, so a later setOauth does not change this flow's
	 * platform. An already-authenticated platform gets no callback from here.
	 */
	public void _setOauth() 
	{
		final int index = _OauthIndex;
		((Activity)_Context).runOnUiThread(new Runnable()
		{
			  @SuppressLint("NewApi")
			public void run() 
			  {
				XQU3D.Log("_setOauth Start");
			  	// Authorisation state is read when run executes, not when setOauth was called.
			  	if(!OauthHelper.isAuthenticated(_Context,OauthType(index)))
			  	{
			  		XQU3D.Log("_setOauth Start 0");
			  		_Controller.doOauthVerify(_Context, OauthType(index), new SocializeListeners.UMAuthListener()
					{
						public void onCancel(SHARE_MEDIA media)
						{
							Toast.makeText(_Context,"授权取消",Toast.LENGTH_SHORT).show();
						}
						// Only completion notifies Unity, with the same index callback that
						// getOauth sends; cancel and error only show a toast.
						public void onComplete(Bundle bundle,SHARE_MEDIA media)
						{
							Toast.makeText(_Context,"授权完成",Toast.LENGTH_SHORT).show();
							UnityPlayer.UnitySendMessage("GUILog", "Log","授权完成:"+index);
							UnityPlayer.UnitySendMessage("UMengSocial", "setBindScucess_callback",""+index);
						}
						public void onError(SocializeException e, SHARE_MEDIA media)
						{
							Toast.makeText(_Context,"授权错误",Toast.LENGTH_SHORT).show();
						}
						public void onStart(SHARE_MEDIA media)
						{
							Toast.makeText(_Context,"授权开始",Toast.LENGTH_SHORT).show();
						}
					});	
			  		XQU3D.Log("_setOauth Start 1");
	            }
			  }
		});
	}
	
	/**
	 * Runs on the caller's thread. When the platform is already authorised, it sends
	 * setBindScucess_callback before returning true, so Unity gets the same message as after a
	 * fresh authorisation.
	 */
	public boolean getOauth(int index)
	{
		SHARE_MEDIA type = OauthType(index);
		boolean bOauth = OauthHelper.isAuthenticated(_Context, type );
		if(bOauth)
		{
			UnityPlayer.UnitySendMessage("UMengSocial", "setBindScucess_callback",""+index);
		}
		return bOauth;
	}
	
	public void setOauth(int index)
	{
		XQU3D.Log("setOauth "+index);
		// The index must be stored before _setOauth, which reads _OauthIndex once when scheduling.
		_OauthIndex = index;
		_setOauth();
	}
	
}
