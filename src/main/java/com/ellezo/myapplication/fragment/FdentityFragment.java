/*
 * Lets a signed-up phone number choose an identity (user 1, shop 2, logistics 3) and then logs in
 * with it. The login button stays disabled and greyed out until one of the three tiles is tapped.
 * login chains two requests. The first sends the phone and identity and returns a token, which is
 * put into the shared header map. The second uses that header map to fetch the user, which is
 * stored on App with the token, saved locally and announced over EventBus before MainActivity
 * starts and this activity finishes.
 */
package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.MainActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.config.AuthPageConfig;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.LoginPhone;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.FragmentFdentityBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FdentityFragment extends BaseFragment {
    private FragmentFdentityBinding binding;
    private static final String TAG = "身份入驻";
    /**
     * Defaults to 1, the user code, but it is only sent after a tile tap enables the login button.
     */
    private int identity = 1;
    private Bundle bundle;
    private AuthPageConfig mUIConfig;
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private UMTokenResultListener mCheckListener;
    private UMTokenResultListener mTokenResultListener;
    private boolean sdkAvailable = true;
    private Intent intent;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFdentityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Must carry "iphone", which the login click reads.
        bundle = getArguments();
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Disabled until a tile is chosen; each tile handler re-enables it.
        binding.login.setClickable(false);
        binding.login.setEnabled(false);
        binding.login.setBackgroundResource(R.drawable.heise_yuanjiao_25);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        // Each tile handler sets its code, gives itself the bordered background, resets the other
        // two and enables login. Tapping shop and then logistics leaves identity at 3.
        binding.llShop.setOnClickListener(v->{
            identity = 2;
            binding.llLogistics.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llUser.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llShop.setBackgroundResource(R.drawable.bg_bk_mihuang_25);
            binding.login.setClickable(true);
            binding.login.setEnabled(true);
            binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
        });
        binding.llLogistics.setOnClickListener(v->{
            identity = 3;
            binding.llShop.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llUser.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llLogistics.setBackgroundResource(R.drawable.bg_bk_mihuang_25);
            binding.login.setClickable(true);
            binding.login.setEnabled(true);
            binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
        });
        binding.llUser.setOnClickListener(v->{
            identity = 1;
            binding.llShop.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llLogistics.setBackgroundResource(R.drawable.bg_mihuang_25);
            binding.llUser.setBackgroundResource(R.drawable.bg_bk_mihuang_25);
            binding.login.setClickable(true);
            binding.login.setEnabled(true);
            binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
        });
        binding.login.setOnClickListener(v->{
            // The int code goes out as a string, for example "2".
            login(bundle.getString("iphone"), identity+"");
        });
    }
    /**
     * The order matters: getUserByToken only succeeds after the first response's token has been
     * written into the header map it reads.
     */
    void login(String iphone, String userType) {
        LoginPhone phone = new LoginPhone();
        phone.iphone = iphone;
        phone.userType = userType;
        // Hidden again on the second request's success or on either request's error.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        App.getApp().httpNetaddress.getLoginPhone(App.getApp().HeaderMap, phone).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<String>> response) {
                // Writing into the app-wide header map means every later request built from it
                // carries this token.
                App.getApp().HeaderMap.put("token", response.body().getData());
                App.getApp().httpNetaddress.getUserByToken(App.getApp().HeaderMap, new HashMap<>()).enqueue(new MyCallback<User>(getChildFragmentManager(), MessageDialog.class.getName()) {
                    @Override
                    public void succeed(Response<BaseData<User>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        App.getApp().user = response.body().getData();
                        // The token is copied from the header map onto the user object so the
                        // saved copy holds it.
                        App.getApp().user.setToken(App.getApp().HeaderMap.get("token"));
                        // Persisted under the key "User".
                        ReadTheObject.saveObject("User", App.getApp().user, requireActivity());
                        // Notifies EventBus subscribers with message code 1 before switching
                        // screens.
                        EventBus.getDefault().post(new Message(1));
                        startActivity(new Intent(requireActivity(), MainActivity.class));
                        requireActivity().finish();
                    }

                    // Unlike the outer error handler, this one does not call super, so
                    // MyCallback's default error handling is skipped for this step.
                    @Override
                    public void error(String msg, NetWorkFormat co) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void error(String msg, NetWorkFormat co) {
                // Runs the default error handling first, then hides the overlay.
                super.error(msg, co);
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });
    }
}
