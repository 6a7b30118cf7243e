/*
 * Receives WeChat OpenSDK callbacks by reading the app id from manifest meta-data, creating and
 * registering an IWXAPI, and passing the launching intent and later intents to handleIntent with
 * this activity as handler. onResp turns the response code into a toast, notifies Unity on
 * success, and finishes.
 */
package com.telmetro.xh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity
  extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI api;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Starts empty so creation still runs if the lookup fails; a null metaData throws, is caught,
    // and leaves appId empty.
    String appId = "";
    try {
      ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
      appId = info.metaData.getString("wechatAppId");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Only logs, so a missing id does not stop creation or registration.
    if(appId == null || appId.isEmpty())
    {
      Log.e("VincentSDK", "not exist wechatAppId" );
    }
    
    this.api = WXAPIFactory.createWXAPI(this, appId, false);
    this.api.registerApp(appId);
    try {
      this.api.handleIntent(getIntent(), this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Keeps getIntent returning the newest intent.
    setIntent(intent);
    this.api.handleIntent(intent, this);
  }
  
  public void onReq(BaseReq req)
  {
    Log.d("VincentSDK", "onReq:" + req.toString());
  }
  
  public void onResp(BaseResp resp)
  {
    Log.d("VincentSDK", "onResp:" + resp.toString());
    
    String result;
    
    switch (resp.errCode)
    {
    case 0: 
      result = "发送成功";
      // Only code 0 notifies Unity, with an empty argument.
      UnityPlayer.UnitySendMessage("_V6Dt", "OnShareSuccess", "");
      break;
    case -2: 
      result = "发送取消";
      break;
    case -4: 
      result = "发送被拒绝";
      break;
    // Code -3 and any unlisted code share one message; -5 falls out of the switch after its own
    // case.
    case -3: 
    default: 
      result = "发送返回";
      break;
    case -5: 
      result = "不支持错误";
    }
    // The activity closes after every response.
    Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
    finish();
  }
  
  /**
   * Posts the toast to the UI thread, so callers on other threads can use it.
   */
  private void showTips(final String text)
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        Toast.makeText(WXEntryActivity.this.getApplicationContext(), text, Toast.LENGTH_LONG).show();
      }
    });
  }
}
