/*
 * Builds a settings screen whose rows and handlers depend on App.getApp().user.getUserType() being
 * 1, 2 or 3. Navigation rows share one GotoActivity intent and the arguments bundle: each writes
 * "HeiSe", the target fragment class name and sometimes "type" or "goodId" into the bundle before
 * starting the activity. Deregistration, role switching, the errand switch and logout all clear
 * the user's token, finish this activity and the main activity when it exists, and start
 * LoadingActivity. The ones that use the network do this only in MyCallback.succeed. For type 2,
 * an open/closed switch sends updateBusEnable and, once it succeeds, posts Message(3) on EventBus
 * and closes the screen.
 */
package com.ellezo.myapplication.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.LoadingActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BusEnable;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.data.SwitchUserRoleBody;
import com.ellezo.myapplication.databinding.FragmentShopSettingBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.AppSettingsFragment;
import com.ellezo.myapplication.fragment.AsRegardsAppFragment;
import com.ellezo.myapplication.fragment.InvitationCodeFragment;
import com.ellezo.myapplication.fragment.SharingApplicationFragment;
import com.ellezo.myapplication.fragment.mine.PersonalDataFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ShopSettingFragment extends BaseFragment {
    private static final String TAG = "设置";
    private FragmentShopSettingBinding binding;
    private HintDialog hintDialog;
    private HintDialog switchoverDialog;
    /**
     * Holds only the most recent updateBusEnable call.
     */
    private Call<BaseData<String>> call;
    private Business business;
    private Bundle bundle;
    private Intent intent;
    /**
     * The switch buttons set this value just before showing switchoverDialog, and the dialog's
     * Monitor reads it when it runs. It must therefore be set before show.
     */
    private int switchType = 1;//1/2     1普通用户2商家


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText("设置");
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Every navigation click writes into this same bundle and none removes keys. Keys such as
        // "type", "goodId" or "GoodId" from one click are still present on later navigations.
        bundle = getArguments();
        // When HintDialog invokes the Monitor, toUserOff is sent with App.HeaderMap. This dialog
        // is dismissed only on the success path.
        hintDialog = new HintDialog("注销", "是否注销用户，注销后无法正常登录！", new Monitor() {
            @Override
            public void call() {
                App.getApp().httpNetaddress.toUserOff(App.HeaderMap).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        // The token is cleared before both activities are finished and
                        // LoadingActivity is started.
                        App.getApp().user.setToken(null);
                        hintDialog.dismiss();
                        requireActivity().finish();
                        if (App.getApp().mainActivity != null) App.getApp().mainActivity.finish();
                        // finish() only schedules the activity's end, so requireActivity() still
                        // returns it for this startActivity.
                        startActivity(new Intent(requireActivity(), LoadingActivity.class));
                    }
                });
            }
        });
        switchoverDialog = new HintDialog("切换", "是否切换用户身份，确定切换后需要再次登录", new Monitor() {
            @Override
            public void call() {
                // Sends switchType as it stands when the dialog confirms: 2 from the user branch,
                // 1 from the merchant and errand branches.
                App.getApp().httpNetaddress.switchUserRole(App.HeaderMap, new SwitchUserRoleBody(switchType)).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<Integer>> response) {
                        App.getApp().user.setToken(null);
                        switchoverDialog.dismiss();
                        requireActivity().finish();
                        if (App.getApp().mainActivity != null) App.getApp().mainActivity.finish();
                        startActivity(new Intent(requireActivity(), LoadingActivity.class));
                    }
                });
            }
        });
        // Each user type sets its own labels, visibility and handlers. Any other type value gets
        // none of this and keeps the layout's defaults for these rows.
        if (App.getApp().user.getUserType() == 1) {
            //用户
            binding.tv.setText("用户");
            binding.merchantInformationTv.setText("用户资料");

            binding.merchantInformation.setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", PersonalDataFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
            binding.switchoverTv.setText("入驻商家");
            // For a type 1 user the switch row asks to become a merchant (role 2), with
            // confirmation through switchoverDialog.
            binding.switchover.setOnClickListener(v -> {
                switchType = 2;
                switchoverDialog.show(getChildFragmentManager(), TAG);
            });
            binding.specification.setVisibility(View.GONE);
            binding.productsIntroduction.setVisibility(View.GONE);
            binding.commodityTitle.setVisibility(View.GONE);
            binding.merchantLabel.setVisibility(View.GONE);
            binding.bypassAccount.setVisibility(View.GONE);
            binding.newProduct.setVisibility(View.GONE);
            binding.upShop.setVisibility(View.GONE);
            binding.businessHours.setVisibility(View.GONE);
            binding.errand.setVisibility(View.VISIBLE);

            // Switches straight to role 3 with no confirmation dialog, then clears the token and
            // restarts at LoadingActivity on success.
            binding.errand.setOnClickListener(v -> {
                App.getApp().httpNetaddress.switchUserRole(App.HeaderMap, new SwitchUserRoleBody(3)).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<Integer>> response) {
                        App.getApp().user.setToken(null);
                        requireActivity().finish();
                        if (App.getApp().mainActivity != null) App.getApp().mainActivity.finish();
                        startActivity(new Intent(requireActivity(), LoadingActivity.class));
                    }
                });
            });
        } else if (App.getApp().user.getUserType() == 2) {
            //商户
            binding.tv.setText("商铺");
            binding.merchantInformationTv.setText("商户资料");
            binding.errand.setVisibility(View.GONE);
            binding.newProduct.setVisibility(View.VISIBLE);
            binding.specification.setVisibility(View.VISIBLE);
            binding.bypassAccount.setVisibility(View.VISIBLE);
            binding.businessHours.setVisibility(View.VISIBLE);
            binding.switchoverTv.setText("切换用户");
            binding.switchoverTv.setOnClickListener(v -> {
                switchType = 1;
                switchoverDialog.show(getChildFragmentManager(), TAG);
            });

            binding.merchantInformation.setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", RecruitmentFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });

            // The merchant record comes from the "business" argument. getIsEnable() == 1 shows the
            // switch as checked; any other value shows it unchecked.
            business = (Business) bundle.getSerializable("business");
            if (business.getIsEnable() == 1) binding.switchUp.setChecked(true);
            else binding.switchUp.setChecked(false);
            binding.upShop.setVisibility(View.VISIBLE);
            // The listener is added after the initial setChecked, so setting the initial state
            // does not send a request.
            binding.switchUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A checked switch sends 1 and an unchecked one sends 0, together with the
                    // business id.
                    call = App.getApp().httpNetaddress.updateBusEnable(App.HeaderMap, new BusEnable(business.getId(), isChecked ? 1 : 0));
                    call.enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<String>> response) {
                            EventBus.getDefault().post(new Message(3));
                            requireActivity().finish();
                        }
                    });

                }
            });

            // Checks run in this order: a null business returns silently; a null license state
            // shows the not-submitted message; a license state other than "2", or a null goods
            // type list, shows the not-approved message; otherwise the screen opens. For example,
            // a license state of "1" stops at the second message.
            binding.newProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (business == null) return;
                    if (business.getLicenseState() == null) {
                        MessageDialog messageDialog = new MessageDialog("当前商铺还未提交营业执照，请在商铺设置页面");
                        messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                        return;
                    }
                    if (!business.getLicenseState().equals("2") || App.getApp().getGoodTypeList() == null) {
                        MessageDialog messageDialog = new MessageDialog("当前商铺审核未通过，无法上架新品");
                        messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                        return;
                    }
                    bundle.putString("HeiSe", "1");
                    // Unlike "goodId" used below, this key is capitalized "GoodId", and a null is
                    // written into it.
                    bundle.putString("GoodId", null);
                    bundle.putString("fragment", NewStockFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                }
            });
        } else if (App.getApp().user.getUserType() == 3) {
            //跑腿
            binding.tv.setText("跑腿");
            binding.upShop.setVisibility(View.GONE);
            binding.merchantInformationTv.setText("跑腿资料");
            binding.specification.setVisibility(View.GONE);
            binding.productsIntroduction.setVisibility(View.GONE);
            binding.commodityTitle.setVisibility(View.GONE);
            binding.merchantLabel.setVisibility(View.GONE);
            binding.newProduct.setVisibility(View.GONE);
            binding.errand.setVisibility(View.GONE);
            binding.bypassAccount.setVisibility(View.GONE);
            binding.businessHours.setVisibility(View.GONE);
            binding.switchoverTv.setText("切换用户");
            binding.switchoverTv.setOnClickListener(v -> {
                switchType = 1;
                switchoverDialog.show(getChildFragmentManager(), TAG);
            });
            // For type 3 this row has an empty handler, so a tap does nothing.
            binding.merchantInformation.setOnClickListener(v -> {
            });

        }
        // Logs out locally only: the token is cleared with no server call, then the same restart
        // sequence runs.
        binding.login.setOnClickListener(v -> {
            App.getApp().user.setToken(null);
            requireActivity().finish();
            if (App.getApp().mainActivity != null) App.getApp().mainActivity.finish();
            startActivity(new Intent(requireActivity(), LoadingActivity.class));
        });
        binding.sharingApplication.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", SharingApplicationFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        // Writes "goodId" as a null String. The rows below write "goodId" as int 0 into the same
        // bundle, so whichever row was tapped last decides its stored type.
        binding.specification.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "1");
            bundle.putString("goodId", null);
            bundle.putString("fragment", SpecificationFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.asRegardsApp.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", AsRegardsAppFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        // Uses "type" "1" and goodId 0, the same arguments as the title, label and app-settings
        // rows.
        binding.productsIntroduction.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "1");
            bundle.putInt("goodId", 0);
            bundle.putString("fragment", ProductsIntroductionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.commodityTitle.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "1");
            bundle.putInt("goodId", 0);
            bundle.putString("fragment", FragmentCommodityTitle.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.merchantLabel.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "1");
            bundle.putInt("goodId", 0);
            bundle.putString("fragment", FragmentMerchantLabel.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.appSettings.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "1");
            bundle.putInt("goodId", 0);
            bundle.putString("fragment", AppSettingsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });


        // These rows are shown only for merchants; the handler is set for every type, but types 1
        // and 3 hide the row.
        binding.bypassAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", BypassAccountListFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });

        binding.activationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", InvitationCodeFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });

        binding.businessHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", BusinessHoursFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });

        // Only shows the deregistration dialog; the toUserOff request runs when the dialog invokes
        // its Monitor.
        binding.writeOff.setOnClickListener(v -> {
            hintDialog.show(getChildFragmentManager(), hintDialog.getClass().getName());
        });

    }
}
