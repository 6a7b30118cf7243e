/*
 * Builds WeChat's answer to a share the way the WeChat SDK packs it, and launches WXEntryActivity
 * with it. Each test then checks what reaches the game, which toast shows, and that the activity
 * closes itself.
 */
package com.telmetro.xh.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.unity3d.player.MainActTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	/** Opens WXEntryActivity with WeChat's answer to a share, as WeChat opens it. */
	private WXEntryActivity answer(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.telmetro.xh";
		args.targetClassName = WXEntryActivity.class.getName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		// send starts the target activity, and Robolectric records the intent instead of opening
		// it, so the next line can take it back.
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");    // WeChat's own mark
		// setup runs create, start and resume, so the activity handles the intent as it would on a
		// real launch.
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void successReachesTheGameAndFinishes() {
		WXEntryActivity activity = answer(0);
		assertEquals(List.of("_V6Dt.OnShareSuccess:"), MainActTest.sent());
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelOnlyShowsItsText() {
		// -2 is WeChat's user-cancel code: the game gets no message, only the toast.
		WXEntryActivity activity = answer(-2);
		assertEquals(List.of(), MainActTest.sent());
		assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
