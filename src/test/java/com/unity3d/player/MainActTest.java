package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import com.dorrivan.integrate.DYBSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
	private MainAct act;

	@Before
	public void start() {
		DYBSDK.signIn(null);
		DYBSDK.setPayOutcome(DYBSDK.PayOutcome.UNPAID);
		act = Robolectric.setupActivity(MainAct.class);
	}

	/** What the game was sent, as "gameObject.method:message". */
	static List<String> sent() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startReachesOnInitOK() {
		assertEquals("com.telmetro.xh", act.getPackageName());
		assertEquals(List.of("_V6Dt.OnInitOK:"), sent());
	}
}
