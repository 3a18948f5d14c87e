/*
 * Hosts a WebView screen whose title and address come from the fragment arguments under Title and
 * Url. It clears the WebView's cache and history, enables JavaScript, exposes an AndroidToJs
 * bridge to pages under the name DuoMa, and hands loading to WebViewUtil. WebViewUtil's listener
 * updates or hides the loading overlay. onDestroyView blanks, detaches and destroys the WebView,
 * then nulls binding, which every listener callback checks before using it.
 */
package com.ellezo.myapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentWebBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AndroidToJs;
import com.ellezo.myapplication.uitls.WebViewUtil;

public class WebFragment extends BaseFragment {
    private static final String TAG = "3D商城";
    private Bundle bundle;
    private Intent intent;
    private FragmentWebBinding binding;
    private String url;
    private WebViewUtil webViewUtil;
    private WebSettings webSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The arguments must be present and carry Title and Url. A fragment created without
        // arguments fails on the getString calls below.
        bundle = getArguments();
        intent = new Intent(requireActivity(), GotoActivity.class);
        requireActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(r -> requireActivity().finish());
        binding.layoutBar.title.setText(bundle.getString("Title"));
        url = bundle.getString("Url");
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach AndroidToJs through the JavaScript object DuoMa. The Monitor passed
        // to it does nothing.
        binding.webView.addJavascriptInterface(new AndroidToJs(requireActivity(), getChildFragmentManager(), new Monitor() {
            @Override
            public void call() {

            }
        }), "DuoMa");
        webViewUtil = new WebViewUtil();
        webViewUtil.loadUrl(binding.webView, url, new WebViewUtil.OnLoadFinishListener() {
            @Override
            public void onLoadFinish() {
                // Hiding the overlay is posted to the UI thread. The null check skips it once
                // onDestroyView has cleared binding.
                if (binding != null) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onLoadError(String message) {
                if (binding != null) {
                    binding.layoutLoading.msg.setText(message);
                }
            }

            @Override
            public void onProgress(String progress) {
                if (binding != null) {
                    binding.layoutLoading.msg.setText(progress);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (binding != null && binding.webView != null) {
            // Loads empty HTML first, then removes the WebView from its parent before destroying
            // it.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
        // Setting binding to null is the signal the load listener's null checks look for once the
        // view is gone.
        binding = null;
        super.onDestroyView();
    }

}
