/*
 * Shows the payment result carried in the query string of the URI that opened this activity as a
 * short toast.
 */
package com.ellezo.myapplication.wxapi;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ZhiFuBaoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMsg();
    }

    private void showMsg() {
        if (getIntent() != null) {
            try {
                //uri
                Uri data = getIntent().getData();
                // If the intent carries no URI, data is null, the exception thrown here is caught,
                // and no toast is shown.
                String result = data.toString();
                // A missing query parameter comes back null and is printed as the text null.
                String errorCode = data.getQueryParameter("errCode");
                String p_errorStr = data.getQueryParameter("errStr");
                String paramStr = "支付结果 ===》 errCode = " + errorCode
                        + " ------ errStr = " + p_errorStr
                        + "\n 支付状态 ---> " +errorCode;

                Toast.makeText(this,paramStr,Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }
}
