/*
 * Connects a Unity game to a login and payment SDK (DYBSDK), the WeChat open SDK for sharing, and
 * MiPush, and adds screen, clipboard, photo and package helpers. Unity calls the public methods,
 * most of which post their SDK work to the UI thread with runOnUiThread; results go back through
 * UnityPlayer.UnitySendMessage to "_V6Dt" as OnInitOK, OnLoginResult, OnPayResult or Back2Login.
 * Login state lives in mLoginMsg, filled by the login callbacks of LoginReady, Login and Switch
 * and cleared by logout or an SDK-side switch, so Login can replay a cached result. LogAccount
 * caches role fields that Pay later reads, so role data should be reported before a purchase.
 * onCreate must run first because it sets m_act and api, which the other methods dereference.
 */
package com.unity3d.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrivan.integrate.DYBSDK;
import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SubmitExtraDataParams;
import com.dorrivan.integrate.callback.GameExitCallBack;
import com.dorrivan.integrate.callback.GameInitCallBack;
import com.dorrivan.integrate.callback.GameLoginCallBack;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.callback.GameNewPayCallBack;
import com.dorrivan.integrate.callback.GameSetDataBack;
import com.dorrivan.integrate.callback.SDKSwitchCallBack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainAct extends UnityPlayerActivity {
	/**
	 * Set in onCreate; runnables and SDK callbacks use this static reference as the Activity
	 * instead of the enclosing instance.
	 */
	private static Activity m_act = null;
	/**
	 * Fetched on the first clipboard call and then reused; being static, it outlives this activity
	 * instance.
	 */
	public static ClipboardManager clipboard = null;//剪切板管理器

	private final boolean isDebug = true;

	/**
	 * Cached login result, empty when none is held. With user id "u1", adv channel 5, app id "a"
	 * and token "t" the callbacks build "u1#android,5,a,t#XH#5".
	 */
	String mLoginMsg = "";
	/**
	 * True only while a Login() call waits for its result; the login callback forwards to Unity
	 * only when it is set, and LoginReady, Switch and Logout clear it so their logins just cache.
	 */
	boolean mClickLogin = false;

	boolean mInitSuccess = false;

	int width = 0, height = 0;

    boolean isClickSwitch = false;


    /**
     * Role fields written by LogAccount and read by Pay when it fills PayParams; until LogAccount
     * runs, Pay sends these defaults.
     */
    int mUid = 0;
    String mRoleName = "";
    String mServerName = "";
    String mVip = "0";
    int mRoleLv = 0;
    int mGMoney = 0;
    String mAllyName = "无";

    /**
     * Created in onCreate from the manifest app id and used by Share to send requests.
     */
    private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		m_act = this;
		// Immersive sticky mode with the navigation and status bars hidden; HideNavigation
		// reapplies exactly these flags.
		m_act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		String appId = "";
		try {
			// Reads the "wechatAppId" meta-data; on any failure appId stays "" and only an error
			// is logged, yet the API object is still created and registered with it.
			ApplicationInfo info = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			appId = info.metaData.getString("wechatAppId", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (appId.isEmpty()) {
			Log.e("VincentSDK", "not exist wechatAppId");
		}
		api = WXAPIFactory.createWXAPI(this, appId, false);
		api.registerApp(appId);


		// Unity hears about initialisation only on success via OnInitOK; a failure is just logged,
		// so Unity gets no callback.
		DYBSDK.initSDK(this, new GameInitCallBack() {
			@Override
			public void initFail() {
				Log.e("VincentSDK", "DYBSDK.initSDK初始化失败");
			}

			@Override
			public void initSuccess() {
				Log.v("VincentSDK", "DYBSDK.initSDK初始化成功");
				UnityPlayer.UnitySendMessage("_V6Dt", "OnInitOK", "");
			}
		});

		// The switch listener covers account changes started inside the SDK: the cached login is
		// dropped so Login cannot replay the old account, and Unity is sent back to login.
		DYBSDK.onCreate(savedInstanceState);
		DYBSDK.switchListener(MainAct.this, new SDKSwitchCallBack() {
			@Override
			public void doSwitch() {
				mLoginMsg = "";
				UnityPlayer.UnitySendMessage("_V6Dt", "Back2Login", "");
			}
		});


		// Screen size at creation, used only in the debug log below.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;

		if (isDebug) {
			Log.v("VincentSDK", "onCreate width=" + width + ",height=" + height);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Layout params of the Unity view. If they are MATCH_PARENT (-1) in both fields they
		// compare equal and nothing is swapped.
		int orgWidth = mUnityPlayer.getView().getLayoutParams().width;
		int orgHeight = mUnityPlayer.getView().getLayoutParams().height;

		Log.v("VincentSDK", "onCreate: width=" + orgWidth + ",height=" + orgHeight);

		if (isDebug) {
			Log.v("VincentSDK", "now: width=" + orgWidth + ",height=" + orgHeight);
		}

		// A portrait-shaped size is swapped to landscape, e.g. 1080x2340 becomes width 2340 and
		// height 1080.
		if (orgWidth < orgHeight) {
			mUnityPlayer.getView().getLayoutParams().width = orgHeight;
			mUnityPlayer.getView().getLayoutParams().height = orgWidth;
		}
	}


	/**
	 * Starts a background login early. Success only caches mLoginMsg for a later Login() call;
	 * failure sends the failure text to Unity at once.
	 */
	public void LoginReady() {
		Log.v("VincentSDK", "LoginReady");
		isClickSwitch = false;
		mClickLogin = false;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DYBSDK.login(m_act, "", new GameLoginCallBack() {
					@Override
					public void loginFail() {
						//用户登录失败，通知游戏
						UnityPlayer.UnitySendMessage("_V6Dt", "OnLoginResult", "账号登录失败");
					}

					@Override
					public void loginSuccess(LoginResult result) {
						mLoginMsg = String.format("%s#android,%d,%s,%s#%s#%s", result.getUserId(), result.getAdvChannel(), result.getAppId(), result.getToken(), "XH", result.getAdvChannel());
					}
				});
			}
		});
	}

	public void Init() {}

	/**
	 * Replays the cached result synchronously when present; otherwise sets mClickLogin and starts
	 * a login whose success is forwarded to Unity.
	 */
	public void Login() {
		Log.v("VincentSDK", "Login");


		if (!mLoginMsg.isEmpty()) {
			UnityPlayer.UnitySendMessage("_V6Dt", "OnLoginResult", mLoginMsg);
		} else {
			mClickLogin = true;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					DYBSDK.login(m_act, "", new GameLoginCallBack() {
						@Override
						public void loginFail() {
							//用户登录失败，通知游戏
							UnityPlayer.UnitySendMessage("_V6Dt", "OnLoginResult", "账号登录失败");
						}

						@Override
						public void loginSuccess(LoginResult result) {
							mLoginMsg = String.format("%s#android,%d,%s,%s#%s#%s", result.getUserId(), result.getAdvChannel(), result.getAppId(), result.getToken(), "XH", result.getAdvChannel());
							// If LoginReady, Switch or Logout cleared the flag while this login
							// was pending, the result is only cached.
							if (mClickLogin) {
								UnityPlayer.UnitySendMessage("_V6Dt", "OnLoginResult", mLoginMsg);
							}
						}
					});


				}
			});
		}
	}

	/**
	 * Unity is sent back to login before the SDK switch begins; the new account is only cached
	 * with mClickLogin cleared, so Unity must call Login to receive it.
	 */
	public void Switch() {
		Log.v("VincentSDK", "Switch");

        UnityPlayer.UnitySendMessage("_V6Dt", "Back2Login", "");

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

                try {
                    // Delays the switchAccount call by 1000 ms on the UI thread; an interrupt is
                    // ignored and the switch proceeds.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }

				DYBSDK.switchAccount(m_act, new GameLoginCallBack() {
					@Override
					public void loginFail() {
					}

					@Override
					public void loginSuccess(LoginResult result) {
						mClickLogin = false;

						mLoginMsg = String.format("%s#android,%d,%s,%s#%s#%s", result.getUserId(), result.getAdvChannel(), result.getAppId(), result.getToken(), "XH", result.getAdvChannel());
					}
				});
			}
		});
	}

	public void Logout() {
		if (isDebug) {
			Log.v("VincentSDK", "logout()");
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// State is cleared only inside the SDK's logout callback, so mLoginMsg keeps the
				// old account until that callback fires.
				DYBSDK.logout(m_act, new GameLogoutCallback() {
					@Override
					public void onLogout() {
						Log.v("VincentSDK", "onLogout()");

						mClickLogin = false;
						mLoginMsg = "";
						UnityPlayer.UnitySendMessage("_V6Dt", "Back2Login", "");
					}
				});
			}
		});
	}

	/**
	 * Fills PayParams from the arguments plus the role fields cached by LogAccount and starts the
	 * SDK payment on the UI thread.
	 */
	public void Pay(String product_id, String product_name, int price, int sid, int acct_id, int pid) {
		Log.v("VincentSDK", String.format("Pay:product_id=%s,product_name=%s,price=%d,sid=%d,acct_id=%d,pid=%d", product_id, product_name, price, sid, acct_id, pid));
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final PayParams param = new PayParams();
				// Order id is the current milliseconds followed by a six-digit random number:
				// nextInt(900000) gives 0..899999, plus 100000 gives 100000..999999, so
				// 1234567890123 and 482913 make "1234567890123482913".
				param.setOrderId(System.currentTimeMillis() + "" + (new Random().nextInt(900000) + 100000));// 支付订单ID
				param.setServerId("" + sid);  // 登录区服ID即用户自己生成的区服唯一！
				param.setServerName(mServerName); // 登录区服名字即用户自己生成的区服唯一！
				param.setRoleId("" + acct_id); // 游戏角色ID即用户自己生成的角色唯一！
				param.setRoleLevel("" + mRoleLv); // 游戏角色当前等级即用户自己生成的角色等级唯一！
				param.setRoleName(mRoleName); //  游戏角色当前昵称即用户自己生成的角色昵称唯一！
				param.setExchangeRate("10"); // 游戏货币和人民币比率依照用户侧设置，例如：10元人民币为100元宝填写为10
				param.setRoleBalance("" + mGMoney); //角色当前游戏货币余额即用户自己生成维护的游戏货币，代币支付有效，非代币可传入为0
				param.setRoleVIPLevel(mVip);///角色VIP等级即用户自己生成的VIP等级，按照用户实际游戏设置填写。
				param.setRoleParty(mAllyName);  //角色当前公会即用户自己生成的公会，按照用户实际游戏设置填写。
				// Price is passed as given, as a decimal string.
				param.setMoney("" + price);


				//商品计费ID为即用户自己生成的商品唯一编号，代币支付有效，非代币可传入为0
				if (product_id.compareTo("com.telmetro.tb.60") == 0) {
					// Each listed store id is matched exactly (compareTo returning 0 means equal
					// strings) and replaced by its SDK product number; the ids are distinct, so
					// branch order does not change the result.
					param.setProductId("1549");
				} else if (product_id.compareTo("com.telmetro.tb.300") == 0) {
					param.setProductId("1550");
				} else if (product_id.compareTo("com.telmetro.tb.980") == 0) {
					param.setProductId("1551");
				} else if (product_id.compareTo("com.telmetro.tb.1980") == 0) {
					param.setProductId("1552");
				} else if (product_id.compareTo("com.telmetro.tb.3280") == 0) {
					param.setProductId("1553");
				} else if (product_id.compareTo("com.telmetro.tb.6480") == 0) {
					param.setProductId("1554");

				} else if (product_id.compareTo("com.telmetro.tb.1") == 0) {
					param.setProductId("1555");
				} else if (product_id.compareTo("com.telmetro.tb.3") == 0) {
					param.setProductId("1556");
				} else if (product_id.compareTo("com.telmetro.tb.8") == 0) {
					param.setProductId("1557");
				} else if (product_id.compareTo("com.telmetro.tb.30000") == 0) {
					param.setProductId("1558");
				} else if (product_id.compareTo("com.telmetro.tb.50000") == 0) {
					param.setProductId("1559");
				} else if (product_id.compareTo("com.telmetro.tb.100000") == 0) {
					param.setProductId("1560");

				} else if (product_id.compareTo("com.telmetro.tb.huodong.68") == 0) {
					param.setProductId("1561");
				} else if (product_id.compareTo("com.telmetro.tb.huodong.168") == 0) {
					param.setProductId("1562");
				} else if (product_id.compareTo("com.telmetro.tb.huodong.268") == 0) {
					param.setProductId("1563");
				} else if (product_id.compareTo("com.telmetro.tb.huodong.200") == 0) {
					param.setProductId("1924");
				} else if (product_id.compareTo("com.telmetro.tb.huodong.500") == 0) {
					param.setProductId("1925");
				} else {
					// Store ids not in the table reach the SDK unchanged.
					param.setProductId(product_id);
				}

				param.setProductName(product_name);
				param.setCoinType("RMB"); // 所用的货币依照用户发布游戏填写
				param.setProductDesc(product_name);
				// One unit per order; the total is the price above.
				param.setCount(1);
				// Extra info is the raw arguments joined by ':'. For example, sid 3, acct_id 1001,
				// product "com.telmetro.tb.60", price 6 and pid 2 give
				// "3:1001:com.telmetro.tb.60:6:2".
				param.setrExInfo(String.format("%d:%d:%s:%d:%d", sid, acct_id, product_id, price, pid));

				// Unity receives exactly "faild", "success" or "cancel" in OnPayResult and must
				// compare against these strings; the transaction id is only logged.
				DYBSDK.startPay(m_act, param, new GameNewPayCallBack() {
					@Override
					public void payFail() {
						UnityPlayer.UnitySendMessage("_V6Dt", "OnPayResult", "faild");
					}

					@Override
					public void paySuccess() {
						UnityPlayer.UnitySendMessage("_V6Dt", "OnPayResult", "success");
					}

					@Override
					public void payCancel() {
						UnityPlayer.UnitySendMessage("_V6Dt", "OnPayResult", "cancel");
					}

					@Override
					public void payTransactionId(String s) {
						Log.v("VincentSDK", "payTransactionId:" + s);
					}
				});
			}
		});
	}

	public void QuitGame() {
		Log.v("VincentSDK", "QuitGame");

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The SDK decides whether to quit; only didExit finishes the activity, and
				// cancelExit leaves the game running.
				DYBSDK.exit(m_act, new GameExitCallBack() {
					@Override
					public void didExit() {
						//执行游戏关闭
						m_act.finish();
					}

					@Override
					public void cancelExit() {
						//取消游戏退出，游戏继续
					}
				});
			}
		});
	}

	public boolean IsLogin() {
		return true;
	}

	/**
	 * Checks are tried in order and the first that yields an answer wins: the first vendor class,
	 * if it loads, returns its result even when false; the feature flag can only answer true; the
	 * second vendor class likewise returns any result; then API 28 and above fall back to
	 * DisplayCutout, and older devices get false.
	 */
	public boolean IsLiuHai() {
		// 华为刘海判断
		try {
			Class hwNotchSizeUtil = getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
			// For a static method Method.invoke ignores the receiver, so passing the Class object
			// works.
			return (boolean) get.invoke(hwNotchSizeUtil);
		} catch (ClassNotFoundException e) {
			Log.e("VincentSDK", "hw hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e("VincentSDK", "hw hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e("VincentSDK", "hw hasNotchInScreen Exception");
		}

		// oppo刘海判断
		try {
			if (this.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
				return true;
			}
		} catch (Exception e) {
			Log.e("VincentSDK", "oppo Exception");
		}

        // vivo刘海判断
        try {
            Class ftFeature = getClassLoader().loadClass("com.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            final int NOTCH_IN_SCREEN_VIVO = 0x00000020;//是否有刘海屏
            return (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VIVO);
        } catch (ClassNotFoundException e) {
            Log.e("VincentSDK", "vivo hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("VincentSDK", "vivo hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("VincentSDK", "vivo hasNotchInScreen Exception");
        }

        // Android P 刘海屏判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reached only when neither vendor class loaded and the feature flag was absent.
            return IsLiuHaiAndroidP();
        }

        return false;
    }

    /**
     * Reports a notch when any safe inset of the display cutout is positive, e.g. top 80 with
     * others 0 sums to 80 and gives true. Root insets are null before the view is attached, so an
     * early call returns false.
     */
    @TargetApi(Build.VERSION_CODES.P)
    boolean IsLiuHaiAndroidP() {
        boolean isNotch = false;
        View decorView = m_act.getWindow().getDecorView();
        if (decorView != null) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null && (displayCutout.getSafeInsetLeft() + displayCutout.getSafeInsetRight()
                        + displayCutout.getSafeInsetTop() + displayCutout.getSafeInsetBottom()) > 0) {
                    isNotch = true;
                }
            }
        }
        return isNotch;
    }

    /**
     * Lets Unity reapply the onCreate system UI flags; the runnable runs on the UI thread, where
     * view calls belong.
     */
    public void HideNavigation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("VincentSDK", "HideNavigation");
                m_act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

	/**
	 * Results are passed to the SDK after the Unity activity handles them, so SDK-launched screens
	 * such as login or payment can complete.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DYBSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results go only to the SDK.
		DYBSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	//在Activity生命周期方法中调用DYBSDK 对应方法
	@Override
	public void onStart() {
		super.onStart();
		DYBSDK.onStart();//DYBSDK start方法
	}

	@Override
	public void onPause() {
		super.onPause();
		DYBSDK.onPause();//DYBSDK pause方法
	}

	@Override
	public void onResume() {
		super.onResume();
		DYBSDK.onResume();//DYBSDK resume方法
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		DYBSDK.onNewIntent(newIntent);//DYBSDK newIntent方法
	}

	@Override
	public void onStop() {
		super.onStop();
		DYBSDK.onStop();//DYBSDK stop方法
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DYBSDK.onDestroy();//DYBSDK destroy方法
	}

	@Override
	public void onRestart() {
		super.onRestart();
		DYBSDK.onRestart();//DYBSDK restart方法
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		DYBSDK.onBackPressed();//DYBSDK back方法
	}

	////////////////////////////////

	private static String TimeStamp2Date(String timestampString, String formats) {
		if (formats == null || formats.isEmpty()) {
			formats = "yyyy-MM-dd HH:mm:ss";
		}
		// Seconds to milliseconds, e.g. "5" becomes 5000.
		long timestamp = Long.parseLong(timestampString) * 1000;
		return new SimpleDateFormat(formats, Locale.CHINA).format(new java.sql.Date(timestamp));
	}

    /**
     * Formats the seconds value as yyyyMMdd and parses those eight digits back as a number, so the
     * result reads as year, month and day digits.
     */
    private static long getCreateTime(int createTime) {
        long ret = Long.parseLong(TimeStamp2Date("" + createTime, "yyyyMMdd"));
        Log.v("VincentSDK", "getCreateTime:" + createTime + "->" + ret);
        return ret;
    }

	/**
	 * The role fields are cached on the calling thread before the runnable is posted, so a Pay
	 * call made right after sees them; acct_id and zoneId are not cached and go only to this
	 * report.
	 */
	public void LogAccount(final int acct_id, final String acct_name, final int lv, final int zoneId, final String zoneName, int vip, int money, final int gmoney, final String allyName, final int createTime, final String logType) {
        mRoleLv = lv;
        mRoleName = acct_name;
        mServerName = zoneName;
        mVip = "" + vip;
        mGMoney = gmoney;
        // An empty guild name is stored as "无", the same default the field starts with.
        if (allyName.isEmpty()) {
            mAllyName = "无";
        } else {
            mAllyName = allyName;
        }

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SubmitExtraDataParams params = new SubmitExtraDataParams();

                // The runnable reads the cached fields when it runs, so a second LogAccount posted
                // before it would supply its own values.
                params.setRoleLevel("" + mRoleLv);
                params.setRoleId("" + acct_id);  // 游戏角色ID即用户自己生成的角色唯一！
                params.setRoleName(mRoleName); //  游戏角色当前昵称即用户自己生成的角色昵称唯一！
                params.setRoleVIPLevel(mVip); //角色VIP等级即用户自己生成的VIP等级，按照用户实际游戏设置填写。
                params.setRoleBalance("" + mGMoney);  //角色当前游戏货币余额即用户自己生成维护的游戏货币，代币支付有效，非代币可传入为0

                // enterServer maps to 1, createrole to 2, levelup to 3 and gameexit to 4; any
                // other logType leaves the submit type unset.
                if (logType.compareTo("enterServer") == 0) {
                    params.setSubmitType(1);    // 进入游戏
				} else if (logType.compareTo("levelup") == 0) {
                    params.setSubmitType(3);    // 升级游戏
				} else if (logType.compareTo("gameexit") == 0) {
                    params.setSubmitType(4);    // 退出游戏
				} else if (logType.compareTo("createrole") == 0) {
                    params.setSubmitType(2);    // 新建角色
                }

                params.setServerName(mServerName);  //登录区服名字即用户自己生成的区服唯一！
                params.setServerId("" + zoneId);  // 登录区服ID即用户自己生成的区服唯一！
                params.setSociety(mAllyName);//角色当前公会即用户自己生成的公会，按照用户实际游戏设置填写。

                // The raw creation time is sent as its decimal string without conversion.
                params.setrExInfo("" + createTime);

				DYBSDK.setData(m_act, params, new GameSetDataBack() {
					@Override
					public void setDataSuccess() {
                        if (isDebug) {Log.v("VincentSDK", "setDataSuccess");}
					}
					@Override
					public void setDataFail() {
						Log.e("VincentSDK", "faild");
					}
				});
			}
		});
	}

	/**
	 * For "image", msg is a file path whose decoded bitmap becomes the image and a thumbnail; any
	 * other msgType sends msg as plain text. "timeline" selects the moments scene, anything else a
	 * chat session.
	 */
	public void Share(String sceneType, String msgType, String msg) {
		WXMediaMessage wxMsg = new WXMediaMessage();
		if (msgType.compareTo("image") == 0) {
			Bitmap bmp = BitmapFactory.decodeFile(msg);
			wxMsg.mediaObject = new WXImageObject(bmp);
			// Thumbnail is 150 pixels wide with the height kept in proportion by integer division,
			// e.g. 1080x1920 gives 150x266.
			Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150 * bmp.getHeight() / bmp.getWidth(), true);
			bmp.recycle();
			wxMsg.thumbData = bmpToByteArray(thumb, true);
		} else {
			WXTextObject textObj = new WXTextObject();
			textObj.text = msg;
			wxMsg.mediaObject = textObj;
			wxMsg.description = msg;
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current milliseconds give each request its own transaction tag.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = wxMsg;
		if (sceneType.compareTo("timeline") == 0) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;    // 朋友圈
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;     // 聊天
		}
		api.sendReq(req);
	}

	/**
	 * Compresses to JPEG starting at quality 100 and lowers it by 5 while the output is at least
	 * 32768 bytes. Quality stops at 5, so at most 20 encodings (100, 95, ..., 5) run and the last
	 * result may still exceed the limit. needRecycle recycles the input bitmap afterwards.
	 */
	private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		int maxOutPutSize = 1024 * 32;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int quality = 100;
		bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
		byte[] result = output.toByteArray();
		while (result.length >= maxOutPutSize && quality > 5) {
			Log.d("VincentSDK", "bmpToByteArray size=" + result.length / 1024 + "KB,quality=" + quality);
			output.reset();
			quality -= 5;
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
			result = output.toByteArray();
		}

		Log.d("VincentSDK", "bmpToByteArray final size=" + result.length / 1024 + ",quality=" + quality);
		if (needRecycle) {
			bmp.recycle();
		}

		return result;
	}

	public void SavePhoto(final String strPath) {
		if (isDebug) {
			Log.v("VincentSDK", "SavePhoto:" + strPath);
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				File file = new File(strPath);
				try {
					MediaStore.Images.Media.insertImage(m_act.getContentResolver(),
						file.getAbsolutePath(), file.getName(), null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				scanIntent.setData(Uri.parse("file://" + file.getPath()));
				m_act.sendBroadcast(scanIntent);
			}
		});
	}

	/**
	 * Long toast shown on the UI thread with the application context, so callers may use it from
	 * any thread.
	 */
	private void showTips(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainAct.this.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 获取渠道配置文件中Channel信息
	 */
	public String getChannelInfo() {
		// Bundle.getString gives null when the "ChannelInfo" key is absent; any exception,
		// including a null metaData bundle, yields "unknow".
		String channelInfo = "";
		try {
			ApplicationInfo applicationInfo = this.getPackageManager()
				.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			channelInfo = applicationInfo.metaData.getString("ChannelInfo");
		} catch (Exception e) {
			channelInfo = "unknow";
			e.printStackTrace();
		}
		return channelInfo;
	}

	/**
	 * True only when the "quitGame" meta-data integer is above zero; an absent key reads as 0 and
	 * any exception leaves false.
	 */
	public boolean getQuitGame() {
		boolean quitGame = false;
		try {
			ApplicationInfo applicationInfo = this.getPackageManager()
				.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			quitGame = applicationInfo.metaData.getInt("quitGame") > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quitGame;
	}

	/**
	 * Same lookup as _GetVersionName; a missing package gives "unknow".
	 */
	public String getVersionInfo() {
		String versionName = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "unknow";
			e.printStackTrace();
		}
		return versionName;
	}

	public String _GetVersionName() {
		String versionName = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "unknow";
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Returns the package name as reported by PackageInfo, or "unknow" if the lookup fails.
	 */
	public String _GetPackageName() {
		String packageName = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
			packageName = pInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			packageName = "unknow";
			e.printStackTrace();
		}
		return packageName;
	}

	/**
	 * The passed appId and appKey serve as fallbacks; manifest values replace them after dropping
	 * their first two characters, e.g. a seven-character value keeps its last five.
	 */
	public void registerPush(String appId, String appKey) {
		try {
			ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// 清单中的值带两位前缀，需去掉
			String tmp = applicationInfo.metaData.getString("miAppID");
			if (null != tmp && !tmp.isEmpty()) {
				// A one-character value throws here; the catch then leaves this parameter and any
				// not yet replaced at their passed values.
				appId = tmp.substring(2, tmp.length());
			}

			tmp = applicationInfo.metaData.getString("miAppKey");
			if (null != tmp && !tmp.isEmpty()) {
				appKey = tmp.substring(2, tmp.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.v("VincentSDK", "registerPush appId=" + appId + ",addKey=" + appKey);
		MiPushClient.registerPush(this, appId, appKey);
	}

	/**
	 * This and the following methods pass their arguments straight to MiPushClient with this
	 * activity as the context.
	 */
	public void unregisterPush() {
		MiPushClient.unregisterPush(this);
	}

	public void setAlias(String alias, String category) {
		MiPushClient.setAlias(this, alias, category);
	}

	public void unsetAlias(String alias, String category) {
		MiPushClient.unsetAlias(this, alias, category);
	}

	public void subscribe(String topic, String category) {
		MiPushClient.subscribe(this, topic, category);
	}

	public void unsubscribe(String topic, String category) {
		MiPushClient.unsubscribe(this, topic, category);
	}

	public void pausePush(String category) {
		MiPushClient.pausePush(this, category);
	}

	public void resumePush(String category) {
		MiPushClient.resumePush(this, category);
	}

	public void setAcceptTime(int startHour, int startMin, int endHour, int endMin, String category) {
		MiPushClient.setAcceptTime(this, startHour, startMin, endHour, endMin, category);
	}

	public List<String> getAllAlias() {
		return MiPushClient.getAllAlias(this);
	}

	public List<String> getAllTopic() {
		return MiPushClient.getAllTopic(this);
	}

	public void reportMessageClicked(String msgid) {
		MiPushClient.reportMessageClicked(this, msgid);
	}

	public void checkManifest() throws IllegalAccessException {
		MiPushClient.checkManifest(this);
	}

	public void clearNotification() {
		MiPushClient.clearNotification(this);
	}

	/**
	 * Obtains the clipboard through m_act on first use and stores plain text with the label
	 * "data".
	 */
	public void CopyTextToClipboard(String strText) {

		if (clipboard == null) {
			clipboard = (ClipboardManager) m_act.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		if (null != clipboard) {
			clipboard.setPrimaryClip(ClipData.newPlainText("data", strText));
		} else {
			Log.v("VincentSDK", "CopyTextToClipboard can't get CLIPBOARD_SERVICE");
		}
	}

	/**
	 * Returns the first clip item's text only when the primary clip holds plain text; otherwise
	 * logs and returns "".
	 */
	public String GetTextFromClipboard() {

		if (clipboard == null) {
			clipboard = (ClipboardManager) m_act.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
			ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
			return item.getText().toString();
		} else {
			Log.v("VincentSDK", "GetTextFromClipboard can't get CLIPBOARD_SERVICE");
		}
		return "";
	}
}
