/*
 * Adds, edits or deletes a shop sub-account, an 11-character phone-type entry. The "id", "title"
 * and "content" arguments decide the mode, the bar title and the starting text. A nonzero id marks
 * an existing entry, so the bar's preserve button is shown relabelled as delete. Save and delete
 * both build a UserSubaccountBody from the id and the current text, serialize it with Gson and
 * AES-encrypt it before sending. On success each sets RESULT_OK on the host activity and finishes
 * it.
 */
package com.ellezo.myapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.UserSubaccountBody;
import com.ellezo.myapplication.databinding.FragmentTextRevisionBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import retrofit2.Response;

public class BypassAccountFragment extends BaseFragment {
    private FragmentTextRevisionBinding binding;
    private static final String TAG = "商铺子账户";
    private Bundle bundle;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTextRevisionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Zero means a new sub-account; otherwise it is the entry's id from the arguments.
     */
    private int id = 0;
    private Intent intent;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // getInt returns 0 when the key is absent, so a missing id is treated as a new entry and
        // the delete action stays hidden.
        id = bundle.getInt("id");
        if (id != 0) {
            binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBar.preserve.setVisibility(View.GONE);
        }
        // Phone input type, which matches the 11-character check on save.
        binding.nameTv.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v->{requireActivity().finish();});
        binding.layoutBar.title.setText(bundle.getString("title"));
        binding.nameTv.setText(bundle.getString("content"));
        binding.nameTv.setHint("请输入子账户");
        // The bar's preserve button is reused as the delete action.
        binding.layoutBar.preserve.setText("删除");
        binding.layoutBar.preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the id together with whatever text is currently in the field.
                UserSubaccountBody body = new UserSubaccountBody(id, binding.nameTv.getText().toString());
                String s = new Gson().toJson(body);
                // The JSON body goes out encrypted with a fixed key and IV, and TAG is handed to
                // MyCallback.
                App.getApp().httpNetaddress.delUserSubaccount(App.getApp().HeaderMap, AESUitls.encrypt(s, "REPLACE_AES_KEY_", "REPLACE_AES_IV__")).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        // The result intent is the GotoActivity intent built earlier with no
                        // extras, so the caller learns only RESULT_OK.
                        requireActivity().setResult(Activity.RESULT_OK, intent);
                        requireActivity().finish();
                    }
                });
            }
        });
        // The clear button only empties the field and sends nothing.
        binding.delete.setOnClickListener(v -> {
            binding.nameTv.setText("");
        });
        binding.login.setOnClickListener(v -> {
            // Anything other than exactly 11 characters, empty included, falls to the else
            // branch's dialog. For example, 10 digits is rejected there.
            if (!TextUtils.isEmpty(binding.nameTv.getText()) && binding.nameTv.getText().toString().length() == 11) {
                UserSubaccountBody body = new UserSubaccountBody(id, binding.nameTv.getText().toString());
                String s = new Gson().toJson(body);
                App.getApp().httpNetaddress.saveUserSubaccount(App.getApp().HeaderMap, AESUitls.encrypt(s, "REPLACE_AES_KEY_", "REPLACE_AES_IV__")).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        requireActivity().setResult(Activity.RESULT_OK, intent);
                        requireActivity().finish();
                    }
                });
            } else  {
                MessageDialog dialog = new MessageDialog("子账户不能为空！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });
    }
}
