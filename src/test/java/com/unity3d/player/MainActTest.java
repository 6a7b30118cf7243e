/*
 * Drives MainAct, the activity the game's scripts call, through Robolectric, and checks what
 * reaches the game through the messages UnitySendMessage logs under the Unity tag. Each test gets
 * a fresh activity whose start-up messages are already cleared, so sent() holds only what the test
 * itself caused. DYBSDK answers every request at once from its static signed-in account and pay
 * outcome, and these are reset before each test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorrivan.integrate.DYBSDK;
import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.bean.PayParams;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
	/**
	 * The three flags MainAct must set for full screen. The checks mask the visibility with them,
	 * so other visibility bits do not matter.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
	private static final String FAILED = "_V6Dt.OnLoginResult:账号登录失败";

	private ActivityController<MainAct> controller;
	private MainAct act;

	@Before
	public void start() {
		DYBSDK.signIn(null);
		DYBSDK.setPayOutcome(DYBSDK.PayOutcome.UNPAID);
		MainAct.clipboard = null;
		controller = Robolectric.buildActivity(MainAct.class).setup();
		act = controller.get();
		ShadowLog.clear();
	}

	/**
	 * Messages logged under the tag in the order they were logged, counting from when start()
	 * cleared the log.
	 */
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

	private static void signIn(String userId) {
		DYBSDK.signIn(new LoginResult(userId, 7, "a", "t"));
	}

	/**
	 * The message MainAct sends for an account signed in by signIn. For example, userId u1 gives
	 * "_V6Dt.OnLoginResult:u1#android,7,a,t#XH#7", where 7, a and t are the advChannel, appId and
	 * token that signIn sets.
	 */
	private static String loginResult(String userId) {
		return "_V6Dt.OnLoginResult:" + userId + "#android,7,a,t#XH#7";
	}

	/**
	 * A blank 300x200 PNG in the cache folder, used by the photo and image-share calls.
	 */
	private File png(String name) throws Exception {
		File file = new File(act.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void startGoesFullScreenAndReachesOnInitOK() {
		// Builds a second activity because start() cleared the log after its own start-up, so only
		// this activity's OnInitOK is seen.
		MainAct started = Robolectric.setupActivity(MainAct.class);
		assertEquals(List.of("_V6Dt.OnInitOK:"), sent());
		assertEquals(IMMERSIVE, started.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
		assertTrue((started.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void startWithoutWechatAppIdLogsItAndStillReachesOnInitOK() {
		Context app = RuntimeEnvironment.getApplication();
		// Removes wechatAppId from the meta-data Robolectric read from the manifest, before the
		// activity starts and reads it.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("wechatAppId");
		Robolectric.setupActivity(MainAct.class);
		assertEquals(List.of("not exist wechatAppId"), logged("VincentSDK").subList(0, 1));
		assertEquals(List.of("_V6Dt.OnInitOK:"), sent());
	}

	@Test
	public void loginReadyOnlyCachesAndLoginAnswersFromTheCache() {
		signIn("u1");
		act.LoginReady();
		assertEquals(List.of(), sent());
		DYBSDK.signIn(null);
		act.Login();
		assertEquals(List.of(loginResult("u1")), sent());
	}

	@Test
	public void loginReadyRefusedReportsTheFailure() {
		act.LoginReady();
		assertEquals(List.of(FAILED), sent());
	}

	@Test
	public void loginForwardsAFreshSdkLogin() {
		signIn("u2");
		act.Login();
		assertEquals(List.of(loginResult("u2")), sent());
	}

	@Test
	public void loginRefusedReportsTheFailure() {
		act.Login();
		assertEquals(List.of(FAILED), sent());
	}

	@Test
	public void switchGoesBackToLoginAndOnlyCachesTheNewAccount() {
		// Switch answers with Back2Login only. The account the switch returned is cached, and it
		// is sent only when Login is called.
		signIn("u3");
		act.Switch();
		assertEquals(List.of("_V6Dt.Back2Login:"), sent());
		DYBSDK.signIn(null);
		act.Login();
		assertEquals(List.of("_V6Dt.Back2Login:", loginResult("u3")), sent());
	}

	@Test
	public void switchFromTheSdkScreenDropsTheCachedLogin() {
		signIn("u4");
		act.LoginReady();
		DYBSDK.signIn(null);
		// Fires the listener MainAct registered through DYBSDK.switchListener, which sends
		// Back2Login. The later Login fails because the account LoginReady cached has been dropped
		// and no account is signed in.
		DYBSDK.showSwitchScreen();
		act.Login();
		assertEquals(List.of("_V6Dt.Back2Login:", FAILED), sent());
	}

	@Test
	public void logoutSignsOutAndDropsTheCachedLogin() {
		signIn("u5");
		act.LoginReady();
		// Logout signs DYBSDK out and sends Back2Login. The cached login is dropped too, so Login
		// fails.
		act.Logout();
		act.Login();
		assertEquals(List.of("_V6Dt.Back2Login:", FAILED), sent());
	}

	@Test
	public void logAccountReportsTheSubmitTypeAndAllyName() {
		// Each log type maps to a submit type, from enterServer 1 through gameexit 4, and an
		// unknown type leaves it at 0. An empty ally name is sent as a fixed placeholder.
		String[] logTypes = {"enterServer", "createrole", "levelup", "gameexit", "other"};
		int[] submitTypes = {1, 2, 3, 4, 0};
		for (int i = 0; i < logTypes.length; i++) {
			act.LogAccount(1001, "hero", 9, 3, "s3", 2, 0, 500, "", 1700000000, logTypes[i]);
			assertEquals(logTypes[i], submitTypes[i], DYBSDK.getLastExtraData().getSubmitType());
		}
		assertEquals("无", DYBSDK.getLastExtraData().getSociety());
		act.LogAccount(1001, "hero", 9, 3, "s3", 2, 0, 500, "guild", 1700000000, "levelup");
		assertEquals("guild", DYBSDK.getLastExtraData().getSociety());
	}

	@Test
	public void payMapsProductIdsAndCarriesTheRoleData() {
		// Pay takes the role name, server, level and ally from the last LogAccount, so this call
		// must come first.
		act.LogAccount(1001, "hero", 9, 3, "s3", 2, 0, 500, "guild", 1700000000, "enterServer");
		act.Pay("com.telmetro.tb.huodong.500", "gift", 6, 3, 1001, 2);
		PayParams params = DYBSDK.getLastPayParams();
		// MainAct maps "com.telmetro.tb.huodong.500" to "1925", while an id it does not map passes
		// through unchanged, as the last call shows.
		assertEquals("1925", params.getProductId());
		// The extra info joins the fourth, fifth, product id, third and sixth Pay arguments: (…,
		// 6, 3, 1001, 2) gives "3:1001:<id>:6:2".
		assertEquals("3:1001:com.telmetro.tb.huodong.500:6:2", params.getrExInfo());
		assertEquals("hero", params.getRoleName());
		assertEquals("s3", params.getServerName());
		assertEquals("9", params.getRoleLevel());
		assertEquals("guild", params.getRoleParty());

		act.Pay("com.telmetro.tb.other", "gift", 6, 3, 1001, 2);
		assertEquals("com.telmetro.tb.other", DYBSDK.getLastPayParams().getProductId());
	}

	@Test
	public void payReportsEachOutcome() {
		// The UNPAID outcome set in start() gives the fail message, then SUCCESS and CANCEL as
		// set. Each Pay sends exactly one OnPayResult.
		act.Pay("com.telmetro.tb.60", "gems", 6, 3, 1001, 2);
		DYBSDK.setPayOutcome(DYBSDK.PayOutcome.SUCCESS);
		act.Pay("com.telmetro.tb.60", "gems", 6, 3, 1001, 2);
		DYBSDK.setPayOutcome(DYBSDK.PayOutcome.CANCEL);
		act.Pay("com.telmetro.tb.60", "gems", 6, 3, 1001, 2);
		assertEquals(List.of("_V6Dt.OnPayResult:faild", "_V6Dt.OnPayResult:success", "_V6Dt.OnPayResult:cancel"), sent());
	}

	@Test
	public void quitGameFinishesOnConfirm() {
		// DYBSDK.exit confirms at once, so QuitGame finishes the activity in the same call.
		act.QuitGame();
		assertTrue(act.isFinishing());
	}

	@Test
	public void isLoginIsAlwaysTrue() {
		assertTrue(act.IsLogin());
	}

	@Test
	public void isLiuHaiAsksOppoThenGivesFalse() {
		// Gives false until that system feature is declared in Robolectric's package manager.
		assertFalse(act.IsLiuHai());
		shadowOf(act.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		assertTrue(act.IsLiuHai());
	}

	@Test
	public void hideNavigationSetsImmersiveAgain() {
		// Clears every flag first, so the check proves that HideNavigation sets them again.
		act.getWindow().getDecorView().setSystemUiVisibility(0);
		act.HideNavigation();
		assertEquals(IMMERSIVE, act.getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
	}

	@Test
	public void configurationChangeKeepsThePlayerLandscape() {
		// The player view starts at a portrait 1080x1920 size, which the configuration change
		// swaps to 1920x1080. A second change leaves the landscape size as it is.
		ViewGroup.LayoutParams params = act.mUnityPlayer.getView().getLayoutParams();
		params.width = 1080;
		params.height = 1920;
		act.onConfigurationChanged(new Configuration());
		assertEquals(1920, params.width);
		assertEquals(1080, params.height);
		act.onConfigurationChanged(new Configuration());
		assertEquals(1920, params.width);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)    // MediaStore decodes the file with ImageDecoder
	public void savePhotoInsertsIntoMediaStoreAndAsksForAScan() throws Exception {
		File file = png("photo.png");
		act.SavePhoto(file.getPath());
		// The first insert the shadow resolver recorded. The last broadcast must be the scan
		// request for the same file path.
		ShadowContentResolver.InsertStatement insert = shadowOf(act.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		assertEquals("photo.png", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
		List<Intent> broadcasts = shadowOf(act.getApplication()).getBroadcastIntents();
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file://" + file.getPath(), scan.getDataString());
	}

	@Test
	public void clipboardGivesBackCopiedTextOrNothing() {
		// Gives an empty string, not null, while nothing has been copied, since start() resets
		// MainAct.clipboard.
		assertEquals("", act.GetTextFromClipboard());
		act.CopyTextToClipboard("code 42");
		assertEquals("code 42", act.GetTextFromClipboard());
	}

	@Test
	public void appInfoComesFromTheManifest() {
		// These values come from the manifest and package of the Robolectric build.
		assertEquals("xh", act.getChannelInfo());
		assertTrue(act.getQuitGame());
		assertEquals("1.0", act.getVersionInfo());
		assertEquals("1.0", act._GetVersionName());
		assertEquals("com.telmetro.xh", act._GetPackageName());
	}

	@Test
	public void pushTakesTheManifestIdsAndKeepsAliasesAndTopics() throws Exception {
		// The ids passed in are not what is stored, because MainAct registers with the ids from
		// the manifest. Aliases and topics come back sorted. checkManifest throws unless the
		// manifest requests the app's MIPUSH_RECEIVE permission.
		act.registerPush("1", "2");
		assertEquals("2882303761517000000", act.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("appId", null));
		assertEquals("5000000000000", act.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("appKey", null));
		act.setAlias("a1", null);
		act.setAlias("a2", null);
		act.unsetAlias("a1", null);
		act.subscribe("news", null);
		assertEquals(List.of("a2"), act.getAllAlias());
		assertEquals(List.of("news"), act.getAllTopic());
		act.unsubscribe("news", null);
		assertEquals(List.of(), act.getAllTopic());
		act.checkManifest();
	}

	/** The request WeChat would get from the next intent started for it. */
	private SendMessageToWX.Req sharedRequest() {
		// Takes the next activity MainAct started, and its extras rebuild the request as WeChat
		// would read it.
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
		return new SendMessageToWX.Req(intent.getExtras());
	}

	@Test
	public void shareSendsTextOrImageToTheChosenScene() throws Exception {
		// Declares the package com.tencent.mm as installed, so MainAct finds WeChat on the device.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(act.getPackageManager()).installPackage(weChat);

		// "timeline" chooses WXSceneTimeline, and "text" sends the third argument as text.
		// "session" with "image" sends the file's bytes and a thumbnail to a chat.
		act.Share("timeline", "text", "hi");
		SendMessageToWX.Req req = sharedRequest();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("hi", ((WXTextObject) req.message.mediaObject).text);

		act.Share("session", "image", png("shot.png").getPath());
		req = sharedRequest();
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
		assertTrue(req.message.thumbData.length > 0);
	}

	@Test
	public void lifecycleAndResultsReachTheSdk() {
		// Each lifecycle step, back press, activity result and permission result is forwarded to
		// DYBSDK, which logs its name, and the list must match in order. The start-up onCreate,
		// onStart and onResume are absent because start() cleared them.
		controller.newIntent(new Intent()).pause().stop().restart().resume();
		act.onBackPressed();
		Intent pick = new Intent(Intent.ACTION_PICK);
		act.startActivityForResult(pick, 1);
		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent());
		act.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
		controller.pause().stop().destroy();
		assertEquals(List.of("onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onResume", "onBackPressed", "onActivityResult", "onRequestPermissionsResult", "onPause", "onStop",
				"onDestroy"), logged("DYBSDK"));
	}
}
