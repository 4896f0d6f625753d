package com.belsavo.SmashCar;

import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android launches MainActivity, and this plays Unity's part. It calls the activity's public
 * methods by name, as the system property "calls" gives them ("Name,arg,arg;Name,arg"), with the default
 * locale from the property "locale" (e.g. zh-CN), and prints what comes back to Unity and every toast.
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dcalls="Pay_init;Pay_payGold,3"
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	private int m_Sent;
	private int m_Toasts;

	@Test
	public void play() throws Exception
	{
		if (System.getProperty("locale") != null)
			Locale.setDefault(Locale.forLanguageTag(System.getProperty("locale")));
		MainActivity activity = Game.launch();
		print();
		for (String call : System.getProperty("calls", "").split(";"))
		{
			String[] words = call.split(",", -1);
			System.out.println("Unity calls " + call);
			boolean found = false;
			for (Method method : MainActivity.class.getMethods())
			{
				Class<?>[] types = method.getParameterTypes();
				if (!method.getName().equals(words[0].trim()) || types.length != words.length - 1)
					continue;
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++)
					args[i] = types[i] == int.class ? Integer.valueOf(words[i + 1].trim())
						: types[i] == float.class ? (Object) Float.valueOf(words[i + 1].trim()) : words[i + 1];
				found = true;
				Object answer = method.invoke(activity, args);
				if (method.getReturnType() != void.class)
					System.out.println("  answer: " + answer);
			}
			if (!found)
				System.out.println("  no such method");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(2000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			print();
		}
	}

	private void print()
	{
		List<String> sent = Game.sent();
		for (; m_Sent < sent.size(); m_Sent++)
			System.out.println("  UnitySendMessage " + sent.get(m_Sent));
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; m_Toasts < toasts.size(); m_Toasts++)
			System.out.println("  toast " + ReflectionHelpers.getField(Shadow.extract(toasts.get(m_Toasts)), "text"));
	}
}
