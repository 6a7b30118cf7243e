package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.dorrivan.integrate.DYBSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import java.io.File;
import java.io.FileOutputStream;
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

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the game was sent, as "gameObject.method:message". */
	public static List<String> sent() {
		return logged("Unity");
	}

	@Test
	public void startReachesOnInitOK() {
		assertEquals("com.telmetro.xh", act.getPackageName());
		assertEquals(List.of("_V6Dt.OnInitOK:"), sent());
	}

	/** The request WeChat would get from the next intent started for it. */
	private SendMessageToWX.Req sharedRequest() {
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
		return new SendMessageToWX.Req(intent.getExtras());
	}

	@Test
	public void shareSendsTextOrImageToTheChosenScene() throws Exception {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(act.getPackageManager()).installPackage(weChat);

		act.Share("timeline", "text", "hi");
		SendMessageToWX.Req req = sharedRequest();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("hi", ((WXTextObject) req.message.mediaObject).text);

		File png = new File(act.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		act.Share("session", "image", png.getPath());
		req = sharedRequest();
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
		assertTrue(req.message.thumbData.length > 0);
	}

	@Test
	public void permissionResultsReachTheSdk() {
		act.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
		assertTrue(logged("DYBSDK").contains("onRequestPermissionsResult"));
	}
}
