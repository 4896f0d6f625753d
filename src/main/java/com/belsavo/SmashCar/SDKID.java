package com.belsavo.SmashCar;

/**
 * The game's QQ and WeChat app ids for the share and sign-in handlers. The values are placeholders:
 * fill them with the game's own ids for a release.
 */
public class SDKID
{
	private static SDKID _Instance;
	public String _QQ_AppID = "QQ_APP_ID";
	public String _QQ_AppKey = "QQ_APP_KEY";
	public String _WeiXin_AppID = "WEIXIN_APP_ID";
	public String _WeiXin_AppKey = "WEIXIN_APP_KEY";

	public static SDKID getInstance()
	{
		if (_Instance == null)
			_Instance = new SDKID();
		return _Instance;
	}
}
