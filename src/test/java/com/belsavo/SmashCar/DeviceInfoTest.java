/*
 * Checks the address report and the mail chooser under Robolectric. Geocoder is replaced by
 * AddressShadow, whose answers a test fills in, while LocationClient polls Android's last known
 * fix on the main looper. Because the test moves that looper's clock forward by hand, scans run
 * only inside scan(). Outside zh-CN the tests expect the country alone and no mail app.
 */
package com.belsavo.SmashCar;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceInfoTest.AddressShadow.class)
public class DeviceInfoTest
{
	/** Answers every reverse look-up with the addresses a test gives. */
	@Implements(Geocoder.class)
	public static class AddressShadow
	{
		/**
		 * Static and returned by reference: a test swaps in a new list before a look-up, and
		 * addresses added later are seen by the next scan.
		 */
		static List<Address> s_Found = new ArrayList<Address>();

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max)
		{
			return s_Found;
		}
	}

	private static void scan(int seconds)
	{
		// Advances the paused main looper's clock, running every post whose delay falls inside,
		// such as the repeated location scans.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void addressInChinaIsSentOnceAFixHasOne()
	{
		MainActivity activity = Game.launch();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		AddressShadow.s_Found = new ArrayList<Address>();
		activity.Info_getAddress();
		scan(3);
		// With a fix but no geocoded address, three seconds of scans must send nothing.
		assertEquals(Collections.emptyList(), Game.sent());

		Address address = new Address(Locale.CHINA);
		address.setAdminArea("北京市");
		address.setLocality("海淀区");
		AddressShadow.s_Found.add(address);
		scan(1);
		scan(3);
		// After the address appears and four more seconds pass, exactly one callback is expected,
		// shaped country|province|city.
		assertEquals(Collections.singletonList("DeviceInfo.callback_AddressInfo(CN|北京市|海淀区)"), Game.sent());
	}

	@Test
	public void outsideChinaTheAddressIsTheCountryAloneAndNoMailOpens()
	{
		MainActivity activity = Game.launch();
		activity.Info_getAddress();
		activity.Info_openEmail("mailto:someone@example.org");
		// Without the zh-rCN qualifier the report is sent at once with empty province and city,
		// and no scan is needed.
		assertEquals(Collections.singletonList("DeviceInfo.callback_AddressInfo(US||)"), Game.sent());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void mailOpensAChooserForTheAddress()
	{
		MainActivity activity = Game.launch();
		activity.Info_openEmail("mailto:someone@example.org");
		// The mail is wrapped in a chooser whose EXTRA_INTENT is an ACTION_SENDTO intent carrying
		// the mailto URI as its data.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:someone@example.org"), mail.getData());
	}
}
