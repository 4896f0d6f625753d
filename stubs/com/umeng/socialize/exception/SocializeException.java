// Stand-in for the social SDK's error (sign-in and social networks are not rebuilt).
package com.umeng.socialize.exception;

public class SocializeException extends Exception
{
	public SocializeException(String message)
	{
		super(message);
	}
}
