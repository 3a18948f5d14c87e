/*
 * Wires a WebView to a three-method listener and then loads a URL. A WebViewClient tracks whether
 * the main frame failed since the page last started, and a WebChromeClient forwards progress as a
 * percent string. The failed flag is reset in onPageStarted, set in onReceivedError and read in
 * onPageFinished.
 */
package com.ellezo.myapplication.uitls;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads a page into a WebView and reports progress ("N%"), the end of loading, or a main-page
 * error to the listener. A page that failed does not report onLoadFinish.
 */
public class WebViewUtil {

    public interface OnLoadFinishListener {
        void onLoadFinish();

        void onLoadError(String error);

        void onProgress(String progress);
    }

    public void loadUrl(WebView webView, String url, OnLoadFinishListener listener) {
        webView.setWebViewClient(new WebViewClient() {
            // Shared by this client's callbacks; each loadUrl call installs a new client with its
            // own flag.
            private boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed) {
                    listener.onLoadFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors in subresources such as images or scripts are ignored, so only the page
                // itself can mark the load as failed.
                if (request.isForMainFrame()) {
                    failed = true;
                    listener.onLoadError(error.getDescription().toString());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, so 45 is reported as "45%".
                listener.onProgress(newProgress + "%");
            }
        });
        webView.loadUrl(url);
    }
}
