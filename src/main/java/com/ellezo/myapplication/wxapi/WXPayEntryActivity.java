/*
 * Receives payment results from the OpenSDK, shows a toast for failure, success or cancel, then
 * closes; incoming requests close it at once.
 */
package com.ellezo.myapplication.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private static final String APPID = "YOUR_WX_APP_ID";
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, APPID);
		// Registers the app id with the SDK before the intent is handled.
		api.registerApp(APPID);
        api.handleIntent(getIntent(), this);
    }

	private void done(){
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		done();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled: errCode 0 is success, -1 failure, -2 cancel, and any
		// other code finishes without a toast.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == -1) {

				Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
			} else if (resp.errCode == 0) {
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
			} else if (resp.errCode == -2) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
			}
			finish();
		}
	}
}
