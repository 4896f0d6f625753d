// Stand-in for the social SDK's service kinds (sign-in and social networks are not rebuilt).
package com.umeng.socialize.bean;

public enum RequestType
{
	SOCIAL
}
