// Stand-in for the social SDK's share content of one platform (sign-in and social networks are not rebuilt).
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent
{
}
