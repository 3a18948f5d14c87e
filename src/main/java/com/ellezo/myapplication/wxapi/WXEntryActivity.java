/*
 * Receives OpenSDK callbacks when the app returns from a launched mini program, turns the reported
 * payment result into a toast and a jump to GotoActivity showing PaymentResultFragment, then
 * closes itself. onCreate and onNewIntent both hand the incoming intent to the SDK, which calls
 * back onReq or onResp, and each path through those callbacks ends in finish.
 */
package com.ellezo.myapplication.wxapi;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.fragment.mine.PaymentResultFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String APPID = "YOUR_WX_APP_ID";
    private static final String SECRET = "这里放你的SECRET，在微信注册并通过审核后拿到"; //需要填写你的SECRET

    private static final String TAG = "微信支付";
    private IWXAPI api;

    /**
     * Explicit target; setComponent below replaces the class given to the Intent constructor, so
     * both must name the same activity.
     */
    ComponentName componetName = new ComponentName("com.ellezo.myapplication", "com.ellezo.myapplication.GotoActivity");
    /**
     * Extras passed to GotoActivity under the key "Bundle", naming the fragment to show and, under
     * "Status", whether payment succeeded.
     */
    private Bundle bundle = new Bundle();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off signature checking of the calling app.
        api = WXAPIFactory.createWXAPI(this, APPID, false);
        try {
            Intent intent = getIntent();
            // Parses the launching intent and dispatches to onReq or onResp on this handler;
            // exceptions are only printed.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    private void done() {
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        done();
    }

    @Override
    public void onResp(BaseResp resp) {
        //resp.extMsg参数在小程序中给出，根据发送不同的结果给出不同的结果
        // Only the mini-program's answer carries a pay result; any other answer just closes.
        if (!(resp instanceof WXLaunchMiniProgram.Resp) || ((WXLaunchMiniProgram.Resp) resp).extMsg == null) {
            done();
            return;
        }
        WXLaunchMiniProgram.Resp launchMiniResp = (WXLaunchMiniProgram.Resp) resp;
        Log.e("TGA", launchMiniResp.toString());
        String extraData = launchMiniResp.extMsg;
        Log.e("TGA", extraData);
        // Only "success" and "failure" navigate; any other extMsg matches no case, shows no toast
        // and goes straight to done.
        switch (extraData) {
            case "success":
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                try {
                    Intent i = new Intent(this, GotoActivity.class);
                    bundle.putString("HeiSe", "1");
                    bundle.putString("id", "s");
                    // Status true marks a successful payment; the failure branch puts false under
                    // the same key.
                    bundle.putBoolean("Status", true);
                    bundle.putString("fragment", PaymentResultFragment.class.getName());
                    i.putExtra("Bundle", bundle);
                    i.setComponent(componetName);
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("TGA", e.toString());
                    Toast.makeText(this, "跳转异常，请检查跳转配置、包名及Activity访问权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case "failure":
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                try {
                    Intent i = new Intent(this, GotoActivity.class);
                    bundle.putString("HeiSe", "1");
                    bundle.putString("id", "s");
                    bundle.putBoolean("Status", false);
                    bundle.putString("fragment", PaymentResultFragment.class.getName());
                    i.putExtra("Bundle", bundle);
                    i.setComponent(componetName);
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("TGA", e.toString());
                    Toast.makeText(this, "跳转异常，请检查跳转配置、包名及Activity访问权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Runs after either branch, so the entry activity closes once the result screen has been
        // started.
        done();
    }

    private void DoGetRequestToGetAccessTokenAndOpenId(final String code, final String appId, final String secret) {

    }

    private void DoGetRequestWeChatUserInfo(String accessToken, String openId) {

    }
}
