// Stand-in for the social SDK's share content of one platform (sign-in and social networks are not rebuilt).
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent
{
}
