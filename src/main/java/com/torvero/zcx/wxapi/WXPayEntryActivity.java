/*
 * Receives WeChat SDK callbacks through its launching intents and relays the results as broadcasts
 * limited to this package. onCreate builds the IWXAPI with the app id from MyApp and hands it the
 * start intent, and onNewIntent does the same for later intents. onResp turns a pay response into
 * an ACTION_WX_PAY_RESULT broadcast with a boolean success extra. A successful auth response
 * becomes an ACTION_WX_LOGIN broadcast carrying the code, and then the activity finishes.
 */
package com.torvero.zcx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvero.zcx.common.MyApp;

/**
 * 微信支付及登录结果回调，结果以广播发出
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    public final static String ACTION_WX_PAY_RESULT ="action_wx_pay_result";
    public final static String ACTION_WX_LOGIN ="action_wx_login_result";
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApp.wx_app_id);
      
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
    public void onReq(BaseReq req) {
    	
	}

	@Override
    public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("TAG", "微信支付 = " + resp.errCode);
           // Only ERR_OK counts as paid; every other code, including user cancel, sends
           // success=false.
           switch (resp.errCode){
               case BaseResp.ErrCode.ERR_OK:
                   Intent intentSuccess = new Intent(ACTION_WX_PAY_RESULT);
                   // setPackage limits delivery to receivers inside this app.
                   intentSuccess.setPackage(getPackageName());
                   intentSuccess.putExtra("success",true);
                  Toast.makeText(WXPayEntryActivity.this,"支付成功!", Toast.LENGTH_SHORT).show();
                   sendBroadcast(intentSuccess);
                   break;
               default:
                   Intent intentFail = new Intent(ACTION_WX_PAY_RESULT);
                   intentFail.setPackage(getPackageName());
                   intentFail.putExtra("success",false);
                   Toast.makeText(WXPayEntryActivity.this,"未完成支付!", Toast.LENGTH_SHORT).show();
                   sendBroadcast(intentFail);
                   break;
           }

        }
        // A failed or cancelled login sends no broadcast, so listeners receive nothing in that
        // case.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Intent loginIntent = new Intent(ACTION_WX_LOGIN);
            loginIntent.setPackage(getPackageName());
            // Appending "" turns a null code into the string "null" rather than null.
            loginIntent.putExtra("authResp",authResp.code+"");
            Toast.makeText(WXPayEntryActivity.this,"登录成功!", Toast.LENGTH_SHORT).show();
            sendBroadcast(loginIntent);

        }
        // This runs for every response type, closing the activity after each callback.
        finish();
	}
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
