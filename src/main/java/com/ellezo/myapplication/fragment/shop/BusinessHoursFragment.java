/*
 * Lets the merchant pick opening and closing hours and save them. It reads a business id and a
 * Business from the arguments. The stored start and end times, which are "HH:mm:ss" strings, are
 * matched against 18 hourly slots from 06:00 to 23:00 to build the initial label.
 * DateSelectionDialog returns a new label and a comma-joined id pair that replace startJobTime and
 * endJobTime. Submit serialises these to JSON, encrypts it with AESUitls and sends it; on success
 * it posts Message(3) to EventBus and finishes.
 */
package com.ellezo.myapplication.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.databinding.FragmentBusinessHoursBinding;
import com.ellezo.myapplication.dialog.BusJobTimeBody;
import com.ellezo.myapplication.dialog.DateSelectionDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 营业时间
 */
public class BusinessHoursFragment extends BaseFragment {

    private static final String TAG = "营业时间";
    private FragmentBusinessHoursBinding binding;
    private Intent intent;
    private Bundle bundle;
    /**
     * Read from "BusinessID"; Bundle.getInt returns 0 when that key is absent.
     */
    private int id;
    private Business business;
    /**
     * The two JobTime fields hold the "HH:mm:ss" values sent to the server. startTime and endTime
     * hold only the display labels built for the initial text.
     */
    public String endJobTime = "";
    public String startJobTime = "";
    public String endTime = "";
    public String startTime = "";
    private DateSelectionDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBusinessHoursBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot()
                .setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("营业时间");

        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        id = bundle.getInt("BusinessID");
        business = (Business) bundle.getSerializable("business");

        // Requires the "business" argument; these values are the starting selection if the dialog
        // is never used.
        endJobTime = business.getEndJobTime();
        startJobTime = business.getStartJobTime();

        // Each entry pairs a display label with an "HH:mm:ss" id in the same format as the
        // Business times it is compared against below.
        timeFrame.add(new DateSelectionDialog.Data("早晨 6:00", "06:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("早晨 7:00", "07:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("早间 8:00", "08:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("早间 9:00", "09:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("上午 10:00", "10:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("上午 11:00", "11:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("中午 12:00", "12:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("中午 1:00", "13:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("中午 2:00", "14:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("下午 3:00", "15:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("下午 4:00", "16:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("下午 5:00", "17:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("傍晚 6:00", "18:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("傍晚 7:00", "19:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("傍晚 8:00", "20:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("晚上 9:00", "21:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("晚上 10:00", "22:00:00", false));
        timeFrame.add(new DateSelectionDialog.Data("晚上 11:00", "23:00:00", false));

        // Example: a start of "09:00:00" and an end of "18:00:00" give "早间 9:00 ~ 傍晚 6:00". A time
        // with no matching slot leaves its part empty, and the " ~ " separator is added only when
        // the start matches.
        for (DateSelectionDialog.Data data : timeFrame) {
            if (data.getId().equals(startJobTime)) {
                startTime = data.getTitle() + " ~ ";
            }
            if (data.getId().equals(endJobTime)) {
                endTime = data.getTitle();
            }
        }
        binding.time.setText(startTime + endTime);

        // The dialog is created once and shown again on every tap, so each selection writes into
        // the same fields.
        dialog = new DateSelectionDialog(new DateSelectionDialog.DateSelectionListener() {
            @Override
            public void checkTower(String text, String id) {
                binding.time.setText(text);
                // The id must hold two values separated by a comma; the first becomes the start
                // and the second the end.
                String[] split = id.split(",");
                startJobTime = split[0];//开始时间
                endJobTime = split[1];//结束时间

            }
        });
        dialog.setType("2");
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());

            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the start time is checked; the end time comes from the Business or from the
                // same dialog selection.
                if(TextUtils.isEmpty(startJobTime)){
                    new MessageDialog("营业时间不能为空").show(getChildFragmentManager(),MessageDialog.class.getName());
                    return;
                }
                // The constructor takes the id as a string, then the end time, then the start
                // time; swapping those two arguments would swap the hours sent to the server.
                BusJobTimeBody busJobTimeBody = new BusJobTimeBody(id + "",
                        endJobTime, startJobTime);
                // The JSON is encrypted with the given key and IV strings, and the resulting
                // ciphertext is the request argument.
                String json = new Gson().toJson(busJobTimeBody);
                App.getApp().httpNetaddress.updateBusJobTime(App.HeaderMap, AESUitls.encrypt(json,
                                "AES_KEY_16_BYTES", "AES_IV_16_BYTES_"))
                        .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> response) {
                                // Posts Message(3) to the default EventBus before closing; what
                                // code 3 triggers is up to its subscribers.
                                EventBus.getDefault().post(new Message(3));
                                requireActivity().finish();
                            }
                        });
            }
        });

    }

    /**
     * Initialised when the fragment is constructed, so it is ready in onViewCreated even though it
     * is declared after it.
     */
    private List<DateSelectionDialog.Data> timeFrame = new ArrayList<>();

}
