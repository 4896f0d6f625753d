// Stand-in for the social SDK's shared entity (sign-in and social networks are not rebuilt): nothing of it is read.
package com.umeng.socialize.bean;

public class SocializeEntity
{
}
