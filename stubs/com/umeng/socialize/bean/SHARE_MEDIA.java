// Stand-in for the social SDK's platforms (sign-in and social networks are not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA
{
	SINA, TENCENT, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, RENREN, DOUBAN, FACEBOOK, TWITTER, SMS, EMAIL
}
