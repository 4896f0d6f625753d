/*
 * Checks the payment flow against the SFCommonSDKInterface in stubs, whose pay always reports
 * failure, reading Unity messages and toasts after real-time waits.
 */
package com.belsavo.SmashCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest
{
	@Test
	public void initSendsTheUserIdOnce() throws Exception
	{
		MainActivity activity = Game.launch();
		activity.Pay_init();
		// A wall-clock wait rather than a looper idle, so work on other threads can finish before
		// the log is read.
		Thread.sleep(2000);
		List<String> sent = Game.sent();
		assertEquals(1, sent.size());
		// onInit loops until nextInt gives a nonzero id, so the id lies in 1 to 2147483646 and
		// matches [1-9][0-9]*.
		assertTrue(sent.get(0), sent.get(0).matches("PayManager\\.initsuccess_callback\\([1-9][0-9]*\\)"));
	}

	@Test
	public void unpaidGoldFailsAndPaidGoldIsReported() throws Exception
	{
		MainActivity activity = Game.launch();
		activity.Pay_payGold(3);
		Thread.sleep(2000);
		// A purchase without a prior Pay_init still produces the init callback first.
		assertTrue(Game.sent().get(0).startsWith("PayManager.initsuccess_callback("));
		assertTrue(Game.logged("SFCommonSDK").contains("pay 3"));
		assertTrue(ShadowToast.showedToast("支付失败"));
		assertFalse(Game.sent().contains("PayManager.payScuccess_callback(3)"));

		// The pay listener is an inner class, so it is built on the activity's own PayYiJie
		// instance and given onSuccess by hand, since pay never succeeds here.
		PayYiJie pay = Game.field(activity, "m_PayYijie");
		pay.new PayListener().onSuccess("paid");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// The success callback carries the gold id 3 that was bought.
		assertTrue(Game.sent().contains("PayManager.payScuccess_callback(3)"));
	}
}
