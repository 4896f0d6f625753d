package com.belsavo.SmashCar;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.snowfish.android.ahelper.APaymentUnity;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Initializes the payment SDK on construction and reports the user id and successful payments to
 * the Unity object "PayManager".
 */
public class PayYiJie
{
	Context _Context;
	int _curIndex = 0;
	
	public PayYiJie(Context con)
	{	
		_Context = con;
		XQU3D.Log("New PayYijie 0");
		SFCommonSDKInterface.onInit((Activity)_Context);
		getUserID();
		XQU3D.Log("New PayYijie end");
	}
	
	public void OnPay(int index)
	{
		// The success callback reports this field, so a second OnPay before the first finishes
		// makes the first success report the later index.
		_curIndex = index;
		XQU3D.Log("OnPay " + index  + " -Start");
		// The index is sent as its decimal string, e.g. 3 becomes "3".
		SFCommonSDKInterface.pay((Activity)_Context, index + "", new PayListener());
		XQU3D.Log("OnPay " + index  + " -End");
	}
	
	public void getUserID()
	{
		// Each attempt uses a new Timer with a 1000 ms delay, cancelled when its task runs so its
		// thread ends. A uid of 0 retries with no limit, and initsuccess_callback is sent once,
		// with the first nonzero uid.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				long uid = APaymentUnity.getUserId(_Context);
				if (uid == 0)
				{
					// retry until the user id is available
					getUserID();
				}
				else
				{
					XQU3D.SendMessage("PayManager", "initsuccess_callback",uid + "");
				}
				XQU3D.Log("UserID = " + uid);
			}
		}, 1000);
	}
	
	class PayListener extends SFIPayResultListener 
	{
		@Override
        public void onCanceled(String arg0) {
        	XQU3D.Log("onCanceled = " + arg0);
            Toast.makeText(_Context, "支付取消",Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onFailed(String arg0) {
        	XQU3D.Log("onFailed = " + arg0);
            Toast.makeText(_Context, "支付失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String arg0) {
        	XQU3D.Log("onSuccess = " + arg0);
            Toast.makeText(_Context, "支付成功",Toast.LENGTH_SHORT).show();
            XQU3D.SendMessage("PayManager", "payScuccess_callback",_curIndex + "");
 		}
	}
}
