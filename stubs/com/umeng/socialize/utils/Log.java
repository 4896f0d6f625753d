// Stand-in for the social SDK's log switch (sign-in and social networks are not rebuilt): posts are logged while LOG is true.
package com.umeng.socialize.utils;

public class Log
{
	public static boolean LOG;
}
