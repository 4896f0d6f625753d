/*
 * Checks sign-in, sharing and SSO results against UMSocialService and SocializeConfig in stubs,
 * where any sign-in succeeds and a post succeeds only to a bound platform. Results are read from
 * toasts, Unity messages and the UMSocialService and UMSsoHandler log tags.
 */
package com.belsavo.SmashCar;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocialTest
{
	@Test
	public void signInBindsAndIsReported()
	{
		MainActivity activity = Game.launch();
		// Type 1 maps to SINA, and doOauthVerify stores that binding before completing.
		activity.UM_setOauth(1);
		assertTrue(ShadowToast.showedToast("授权开始"));
		assertTrue(ShadowToast.showedToast("授权完成"));
		assertTrue(activity.UM_getOauth(1));
		// Only the platform signed in to is bound; type 2 (TENCENT) stays unbound.
		assertFalse(activity.UM_getOauth(2));
		assertEquals(Arrays.asList("GUILog.Log(授权完成:1)", "UMengSocial.setBindScucess_callback(1)",
			"UMengSocial.setBindScucess_callback(1)"), Game.sent());
		// Type 9 maps to no platform, so doOauthVerify calls onError and the error toast is shown.
		activity.UM_setOauth(9);
		assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharePanelSucceedsOnlyOnceSignedIn()
	{
		MainActivity activity = Game.launch();
		activity.UM_share("text", "title", "http://example.org");
		// The panel posts to its first remaining platform; unbound, that gives status -101, which
		// appears in the toast.
		assertEquals("分享失败[-101] 没有授权", ShadowToast.getTextOfLatestToast());
		assertFalse(Game.sent().contains("UMengSocial.ShareCallBack()"));
		activity.UM_setOauth(1);
		activity.UM_share("text", "title", "http://example.org");
		// Success after binding type 1 requires the panel's first remaining platform to be SINA.
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.sent().contains("UMengSocial.ShareCallBack()"));
	}

	@Test
	public void directShareSendsTheTextToThePlatform()
	{
		Game.launch().UM_shareWithType(1, "text");
		// In a fresh test nothing is bound, so the direct post to SINA logs status -101 with the
		// text alone.
		assertEquals(Collections.singletonList("com.umeng.share post to SINA status -101: text"), Game.logged("UMSocialService"));
	}

	@Test
	public void ssoResultReachesOnlyARegisteredHandler()
	{
		MainActivity activity = Game.launch();
		activity.onActivityResult(5659, Activity.RESULT_OK, new Intent());
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		// Only 5659 has a registered handler, so request code 1 logs nothing; -1 is RESULT_OK.
		assertEquals(Collections.singletonList("SinaSsoHandler authorizeCallBack 5659 result -1 Intent {  }"), Game.logged("UMSsoHandler"));
	}

	@Test
	public void oauthTypeMapsOneToEight()
	{
		UMengSocial social = Game.field(Game.launch(), "m_UMengSocial");
		// The mapping skips QQ, WEIXIN, WEIXIN_CIRCLE and DOUBAN, so types follow this list rather
		// than the enum's order.
		assertEquals(Arrays.asList(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.FACEBOOK,
			SHARE_MEDIA.TWITTER, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL), Arrays.asList(social.OauthType(1), social.OauthType(2),
			social.OauthType(3), social.OauthType(4), social.OauthType(5), social.OauthType(6), social.OauthType(7), social.OauthType(8)));
		// Types outside 1 to 8 give null rather than throwing.
		assertNull(social.OauthType(0));
		assertNull(social.OauthType(9));
	}
}
