/*
 * Hosts a single fragment chosen at launch. The caller puts a Bundle extra named "Bundle" that
 * holds the target fragment's class name under "fragment" and a "HeiSe" flag for the status bar
 * style. initdata reads that bundle, styles the status and navigation bars, maps the class name to
 * a new instance in NewFragment, hands it the whole bundle as arguments and shows it through
 * addFragment. The lifecycle callbacks keep isshow true only while the activity is resumed, and
 * message checks that flag so new-message alerts (vibration, speech and a dialog) fire only in the
 * foreground. The dialog's action relaunches this same activity with the news fragment, so each
 * screen opened this way is a separate GotoActivity instance. SwipeBackHelper is started,
 * completed and released across initview, onPostCreate and onDestroy.
 */
package com.ellezo.myapplication;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.databinding.ActivityGotoBinding;
import com.ellezo.myapplication.dialog.NoteDialog;
import com.ellezo.myapplication.fragment.AddShippingAddressFragment;
import com.ellezo.myapplication.fragment.AppSettingsFragment;
import com.ellezo.myapplication.fragment.AsRegardsAppFragment;
import com.ellezo.myapplication.fragment.BypassAccountFragment;
import com.ellezo.myapplication.fragment.CreateOrderFragment;
import com.ellezo.myapplication.fragment.FdentityFragment;
import com.ellezo.myapplication.fragment.InvitationCodeFragment;
import com.ellezo.myapplication.fragment.LocationFragment;
import com.ellezo.myapplication.fragment.LoginFragment;
import com.ellezo.myapplication.fragment.MessageFragment;
import com.ellezo.myapplication.fragment.MultiLineTextFragment;
import com.ellezo.myapplication.fragment.NewsFragment;
import com.ellezo.myapplication.fragment.NewsListFragment;
import com.ellezo.myapplication.fragment.OfficialLoginFragment;
import com.ellezo.myapplication.fragment.OrderPrintFragment;
import com.ellezo.myapplication.fragment.SharingApplicationFragment;
import com.ellezo.myapplication.fragment.ShippingAddressFragment;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.fragment.WebFragment;
import com.ellezo.myapplication.fragment.classify.CommentOnCommodityFragment;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.classify.SearchEngineResultsFragment;
import com.ellezo.myapplication.fragment.classify.SearchFragment;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.ellezo.myapplication.fragment.logistics.PositioningPhotoFragment;
import com.ellezo.myapplication.fragment.logistics.StationAgentFragment;
import com.ellezo.myapplication.fragment.logistics.TakeCargoFragment;
import com.ellezo.myapplication.fragment.logistics.WordSnatchFragment;
import com.ellezo.myapplication.fragment.mine.AfterSaleFragment;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.AssessmentCenterFragment;
import com.ellezo.myapplication.fragment.mine.BrowsingHistoryFragment;
import com.ellezo.myapplication.fragment.mine.CollectorFragment;
import com.ellezo.myapplication.fragment.mine.CommonProblemFragment;
import com.ellezo.myapplication.fragment.mine.NotExecutableFragment;
import com.ellezo.myapplication.fragment.mine.OrderFormFragment;
import com.ellezo.myapplication.fragment.mine.PastActivitiesFragment;
import com.ellezo.myapplication.fragment.mine.PaymentResultFragment;
import com.ellezo.myapplication.fragment.mine.PendingPaymentDetailsFragment;
import com.ellezo.myapplication.fragment.mine.PersonalDataFragment;
import com.ellezo.myapplication.fragment.mine.RefundFragment;
import com.ellezo.myapplication.fragment.mine.ShopAttentionFragment;
import com.ellezo.myapplication.fragment.mine.WaitForReceivingFragment;
import com.ellezo.myapplication.fragment.shop.BankCardFragment;
import com.ellezo.myapplication.fragment.shop.BusinessHoursFragment;
import com.ellezo.myapplication.fragment.shop.BypassAccountListFragment;
import com.ellezo.myapplication.fragment.shop.CorporateIdentityCardFragment;
import com.ellezo.myapplication.fragment.shop.DetailedLabelFragment;
import com.ellezo.myapplication.fragment.shop.FragmentCommodityTitle;
import com.ellezo.myapplication.fragment.shop.FragmentMerchantLabel;
import com.ellezo.myapplication.fragment.shop.FragmentUnderway;
import com.ellezo.myapplication.fragment.shop.MarketingDataFragment;
import com.ellezo.myapplication.fragment.shop.NewOrdersFragment;
import com.ellezo.myapplication.fragment.shop.NewStockFragment;
import com.ellezo.myapplication.fragment.shop.ProductsIntroductionEditFragment;
import com.ellezo.myapplication.fragment.shop.ProductsIntroductionFragment;
import com.ellezo.myapplication.fragment.shop.RecruitmentFragment;
import com.ellezo.myapplication.fragment.shop.ShipAddressFragment;
import com.ellezo.myapplication.fragment.shop.ShopCounterFragment;
import com.ellezo.myapplication.fragment.shop.ShopEditDataFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.fragment.shop.ShopReceiptFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.ellezo.myapplication.fragment.shop.SpecificationFragment;
import com.ellezo.myapplication.fragment.shop.TextRevisionFragment;
import com.ellezo.myapplication.fragment.shop.WaitingForDeliveryFragment;
import com.ellezo.myapplication.fragment.store.ShopDetailsFragment;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.voice.SpeechUtils;
import com.jude.swipbackhelper.SwipeBackHelper;

/**
 * The layout comes from ActivityGotoBinding, and every hosted fragment goes into its R.id.fragment
 * container.
 */
public class GotoActivity extends BaseActivity {
    /**
     * 开启Fragment
     */

    private Fragment fragment;
    /**
     * Holds the launch bundle read in initdata, which is also passed as the hosted fragment's
     * arguments. The new-message dialog action overwrites it with a fresh bundle before
     * relaunching.
     */
    private Bundle bundle;
    /**
     * Set only when getRootView runs and stays null until then.
     */
    private ActivityGotoBinding binding;
    /**
     * Assigned in initdata, so addFragment must not run before initdata has set it.
     */
    private FragmentManager fragmentManager;
    /**
     * True only between onResume and the next onPause or onStop, and gates the alerts in message.
     */
    private boolean isshow = false;
    /**
     * Explicit intent back to this activity. It is built once in initdata and reused by the dialog
     * action, so each relaunch carries whatever bundle was last put on it.
     */
    private Intent intent;


    @Override
    public View getRootView() {
        binding = ActivityGotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initview() {
        // Starts the swipe-back setup, whose later steps run in onPostCreate and onDestroy.
        SwipeBackHelper.onCreate(this);

    }


    @Override
    protected void initdata() {
        fragmentManager = getSupportFragmentManager();
        // Both the extra and its HeiSe key must be present. If either is missing, getBundleExtra
        // or getString returns null and the dereferences below throw a NullPointerException.
        bundle = getIntent().getBundleExtra("Bundle");

        intent = new Intent(this, GotoActivity.class);
        // This local shadows the fragment field and holds only a class name string, for example
        // NewsFragment.class.getName().
        String fragment = bundle.getString("fragment");
        // Only the exact string "1" passes true to setStatusBarDarkTheme; "0", an empty string or
        // any other value passes false. Both branches first make the status bar translucent.
        if (bundle.getString("HeiSe").equals("1")) {
            StatusBarTool.setTranslucentStatus(this);
            StatusBarTool.setStatusBarDarkTheme(this, true);
        } else {
            StatusBarTool.setTranslucentStatus(this);
            StatusBarTool.setStatusBarDarkTheme(this, false);
        }
        // The navigation bar takes the bg colour resource whatever the HeiSe value is.
        getWindow().setNavigationBarColor(
                getResources().getColor(R.color.bg));
        // Builds and shows the fragment named in the bundle, after the bars have been styled.
        NewFragment(fragment);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // From here until the next pause, incoming messages may raise alerts.
        isshow = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared here as well as in onPause, so it is false whenever the activity is
        // stopped.
        isshow = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared as soon as the activity leaves the resumed state, so alerts stop before onStop
        // is reached.
        isshow = false;
    }

    @Override
    protected void message(Message message) {
        // Only id 6 is handled here; messages with any other id have no effect.
        switch (message.id) {
            case 6:
                // Alerts fire only while the activity is resumed. A message that arrives in the
                // background is dropped here and is not queued for later.
                if (isshow) {
                    // duoma may be null, so each check tests it first. The vibration setting and
                    // the voice setting are read independently of each other.
                    if (App.getApp().duoma != null && App.getApp().duoma.isMessageShock()) {
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        // Vibrates for 1000 milliseconds, which is one second.
                        vibrator.vibrate(1000);
                    }
                    if (App.getApp().duoma != null && App.getApp().duoma.isVoiceBroadcast()) {
                        // Speaks the new-message notice aloud.
                        SpeechUtils.getInstance(this).startSpeak("您有新的消息");
                        // The dialog appears only when voice broadcast is on; with vibration alone
                        // there is no dialog. Its action replaces the bundle field with one that
                        // opens NewsFragment with HeiSe set to "1", puts it on the shared intent
                        // and starts a new GotoActivity on top of this one. The dialog is tagged
                        // with its own class name.
                        new NoteDialog("您有新的消息", () -> {
                            bundle = new Bundle();
                            bundle.putString("HeiSe", "1");
                            bundle.putString("fragment", NewsFragment.class.getName());
                            intent.putExtra("Bundle", bundle);
                            startActivity(intent);
                        }).show(getSupportFragmentManager(), NoteDialog.class.getName());

                    }
                }
                break;
        }
    }

    /**
     * Compares the class name of the top activity in the most recent task with clazz. The get(0)
     * call assumes that the returned list is non-empty.
     */
    private boolean isActivityTop(Class clazz, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Passing 1 asks for at most one task, the most recent.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName().equals(clazz.getName());
    }

    /**
     * Each branch tests the given name against one fragment type and creates a fresh instance of
     * it, and the first match wins. If no branch matches, the fragment field keeps its earlier
     * value, which is null on the first call, and setArguments then throws. To add a new screen,
     * import its class and add a branch here.
     */
    private void NewFragment(String fragmentName) {
        // equals is called on the class-name constant, so a null fragmentName fails every test
        // here instead of throwing.
        if (LoginFragment.class.getName().equals(fragmentName)) {
            fragment = new LoginFragment();
        } else if (FdentityFragment.class.getName().equals(fragmentName)) {
            fragment = new FdentityFragment();
        } else if (RecruitmentFragment.class.getName().equals(fragmentName)) {
            fragment = new RecruitmentFragment();
        } else if (ShopFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopFragment();
        } else if (ShopSettingFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopSettingFragment();
        } else if (ShopCounterFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopCounterFragment();
        } else if (TextRevisionFragment.class.getName().equals(fragmentName)) {
            fragment = new TextRevisionFragment();
        } else if (NewStockFragment.class.getName().equals(fragmentName)) {
            fragment = new NewStockFragment();
        } else if (ShopEditDataFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopEditDataFragment();
        } else if (LocationFragment.class.getName().equals(fragmentName)) {
            fragment = new LocationFragment();
        } else if (NewsFragment.class.getName().equals(fragmentName)) {
            fragment = new NewsFragment();
        } else if (MultiLineTextFragment.class.getName().equals(fragmentName)) {
            fragment = new MultiLineTextFragment();
        } else if (CorporateIdentityCardFragment.class.getName().equals(fragmentName)) {
            fragment = new CorporateIdentityCardFragment();
        } else if (BankCardFragment.class.getName().equals(fragmentName)) {
            fragment = new BankCardFragment();
        } else if (CommodityDetailsFragment.class.getName().equals(fragmentName)) {
            fragment = new CommodityDetailsFragment();
        } else if (ShopDetailsFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopDetailsFragment();
        } else if (CommentOnCommodityFragment.class.getName().equals(fragmentName)) {
            fragment = new CommentOnCommodityFragment();
        } else if (PersonalDataFragment.class.getName().equals(fragmentName)) {
            fragment = new PersonalDataFragment();
        } else if (ShippingAddressFragment.class.getName().equals(fragmentName)) {
            fragment = new ShippingAddressFragment();
        } else if (AddShippingAddressFragment.class.getName().equals(fragmentName)) {
            fragment = new AddShippingAddressFragment();
        } else if (CreateOrderFragment.class.getName().equals(fragmentName)) {
            fragment = new CreateOrderFragment();
        } else if (ShoppingCartFragment.class.getName().equals(fragmentName)) {
            fragment = new ShoppingCartFragment();
        } else if (PaymentResultFragment.class.getName().equals(fragmentName)) {
            fragment = new PaymentResultFragment();
        } else if (ShopAttentionFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopAttentionFragment();
        } else if (CollectorFragment.class.getName().equals(fragmentName)) {
            fragment = new CollectorFragment();
        } else if (BrowsingHistoryFragment.class.getName().equals(fragmentName)) {
            fragment = new BrowsingHistoryFragment();
        } else if (WebFragment.class.getName().equals(fragmentName)) {
            fragment = new WebFragment();
        } else if (OrderFormFragment.class.getName().equals(fragmentName)) {
            fragment = new OrderFormFragment();
        } else if (PendingPaymentDetailsFragment.class.getName().equals(fragmentName)) {
            fragment = new PendingPaymentDetailsFragment();
        } else if (WaitForReceivingFragment.class.getName().equals(fragmentName)) {
            fragment = new WaitForReceivingFragment();
        } else if (SearchFragment.class.getName().equals(fragmentName)) {
            fragment = new SearchFragment();
        } else if (ShopReceiptFragment.class.getName().equals(fragmentName)) {
            fragment = new ShopReceiptFragment();
        } else if (NewOrdersFragment.class.getName().equals(fragmentName)) {
            fragment = new NewOrdersFragment();
        } else if (FragmentUnderway.class.getName().equals(fragmentName)) {
            fragment = new FragmentUnderway();
        } else if (WaitingForDeliveryFragment.class.getName().equals(fragmentName)) {
            fragment = new WaitingForDeliveryFragment();
        } else if (WordSnatchFragment.class.getName().equals(fragmentName)) {
            fragment = new WordSnatchFragment();
        } else if (TakeCargoFragment.class.getName().equals(fragmentName)) {
            fragment = new TakeCargoFragment();
        } else if (PositioningPhotoFragment.class.getName().equals(fragmentName)) {
            fragment = new PositioningPhotoFragment();
        } else if (ShipAddressFragment.class.getName().equals(fragmentName)) {
            fragment = new ShipAddressFragment();
        } else if (NotExecutableFragment.class.getName().equals(fragmentName)) {
            fragment = new NotExecutableFragment();
        } else if (AfterSaleFragment.class.getName().equals(fragmentName)) {
            fragment = new AfterSaleFragment();
        } else if (RefundFragment.class.getName().equals(fragmentName)) {
            fragment = new RefundFragment();
        } else if (ApplicationDrawbackFragment.class.getName().equals(fragmentName)) {
            fragment = new ApplicationDrawbackFragment();
        } else if (NewsListFragment.class.getName().equals(fragmentName)) {
            fragment = new NewsListFragment();
        } else if (SharingApplicationFragment.class.getName().equals(fragmentName)) {
            fragment = new SharingApplicationFragment();
        } else if (OfficialLoginFragment.class.getName().equals(fragmentName)) {
            fragment = new OfficialLoginFragment();
        } else if (SpecificationFragment.class.getName().equals(fragmentName)) {
            fragment = new SpecificationFragment();
        } else if (AsRegardsAppFragment.class.getName().equals(fragmentName)) {
            fragment = new AsRegardsAppFragment();
        } else if (AssessmentCenterFragment.class.getName().equals(fragmentName)) {
            fragment = new AssessmentCenterFragment();
        } else if (CommonProblemFragment.class.getName().equals(fragmentName)) {
            fragment = new CommonProblemFragment();
        } else if (MarketingDataFragment.class.getName().equals(fragmentName)) {
            fragment = new MarketingDataFragment();
        } else if (DetailedLabelFragment.class.getName().equals(fragmentName)) {
            fragment = new DetailedLabelFragment();
        } else if (ProductsIntroductionFragment.class.getName().equals(fragmentName)) {
            fragment = new ProductsIntroductionFragment();
        } else if (MessageFragment.class.getName().equals(fragmentName)) {
            fragment = new MessageFragment();
        } else if (ProductsIntroductionEditFragment.class.getName().equals(fragmentName)) {
            fragment = new ProductsIntroductionEditFragment();
        } else if (FragmentCommodityTitle.class.getName().equals(fragmentName)) {
            fragment = new FragmentCommodityTitle();
        } else if (FragmentMerchantLabel.class.getName().equals(fragmentName)) {
            fragment = new FragmentMerchantLabel();
        } else if (SearchEngineResultsFragment.class.getName().equals(fragmentName)) {
            fragment = new SearchEngineResultsFragment();
        } else if (CommodityPromotionActivitiesFragment.class.getName().equals(fragmentName)) {
            fragment = new CommodityPromotionActivitiesFragment();
        } else if (PastActivitiesFragment.class.getName().equals(fragmentName)) {
            fragment = new PastActivitiesFragment();
        } else if (AppSettingsFragment.class.getName().equals(fragmentName)) {
            fragment = new AppSettingsFragment();
        } else if (StationAgentFragment.class.getName().equals(fragmentName)) {
            fragment = new StationAgentFragment();
        } else if (BypassAccountFragment.class.getName().equals(fragmentName)) {
            fragment = new BypassAccountFragment();
        } else if (BypassAccountListFragment.class.getName().equals(fragmentName)) {
            fragment = new BypassAccountListFragment();
        } else if (InvitationCodeFragment.class.getName().equals(fragmentName)) {
            fragment = new InvitationCodeFragment();
        } else if (BusinessHoursFragment.class.getName().equals(fragmentName)) {
            fragment = new BusinessHoursFragment();
        } else if (OrderPrintFragment.class.getName().equals(fragmentName)) {
            fragment = new OrderPrintFragment();
        }
        // The whole launch bundle becomes the fragment's arguments, including the routing keys
        // fragment and HeiSe. Callers can therefore pass extra values for the fragment in the same
        // bundle.
        fragment.setArguments(bundle);
        addFragment(fragment);
    }


    /**
     * Tags each fragment with its class name, so the manager holds at most one fragment per class
     * in this activity. If one is already tagged that way, that existing instance is shown through
     * replace and keeps its state, and the passed-in instance is discarded. For example, passing a
     * new LoginFragment while a LoginFragment is already tagged shows the old one again. Otherwise
     * the new fragment is added to R.id.fragment.
     */
    public void addFragment(Fragment fragment) {
        if (fragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
            //如果要添加的fragment已存在，就用已存在的实例替换显示
            Fragment fragment1 = fragmentManager.findFragmentByTag(fragment.getClass().getName());
            // replace removes whatever else is in the container before showing the reused
            // instance.
            fragmentManager.beginTransaction().replace(R.id.fragment, fragment1, fragment1.getClass().getName()).commit();

        } else if (!fragment.isAdded()) {
            // commit is asynchronous, so the fragment is attached on a later pass of the main
            // thread and not before this method returns.
            fragmentManager.beginTransaction().add(R.id.fragment, fragment, fragment.getClass().getName()).commit();
        }

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the swipe-back setup begun in initview once the base class has finished its
        // post-create work.
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the swipe-back state tied to this activity.
        SwipeBackHelper.onDestroy(this);
        // Stops any speech that message started, so the new-message notice does not keep playing
        // after this activity is destroyed.
        SpeechUtils.getInstance(this).stopSpeak();

    }

}
