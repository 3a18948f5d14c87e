/*
 * Mirrors MyCallback for replies wrapped in BaseDataList, with success decided by the body's code
 * rather than a status field. A destroyed FragmentManager turns every outcome into a log line
 * under the tag. Otherwise a code of 200 reaches succeed, and a non-200 code, an error body, an
 * empty reply or a transport failure each end in a MessageDialog carrying a tip.
 */
package com.ellezo.myapplication.http;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.dialog.MessageDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallbackList<T> implements Callback<BaseDataList<T>> {
    private MessageDialog messageDialog;
    private String tag;

    private FragmentManager manager;

    public MyCallbackList(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<BaseDataList<T>> call, Response<BaseDataList<T>> response) {
        if (!manager.isDestroyed()) {
            if (response.body() != null) {
                // A body whose code is 500 goes to the three-argument error with "500" and the
                // body's message; only 200 reaches succeed.
                if (response.body().getCode() == 200) {
                    succeed(response);
                } else {
                    error(response.body().getCode() + "", response.body().getMessage(), NetWorkFormat.ERRORDATA);
                }
            } else if (response.errorBody() != null) {
                error("服务器出问题了" + response.code(), NetWorkFormat.NOFUWUQI);
            } else {
                // Neither a body nor an error body arrived, so the tip is built from the HTTP code
                // alone.
                error("数据异常" + response.code(), NetWorkFormat.ERRORDATA);
            }
        } else {
            Log.e(tag, NetWorkFormat.PAGEDESTROY.getEpithet());
        }
    }

    public abstract void succeed(Response<BaseDataList<T>> response);

    @Override
    public void onFailure(Call<BaseDataList<T>> call, Throwable t) {
        // A call that the page cancelled itself is no failure to report.
        if (call.isCanceled()) {
            return;
        }
        if (!manager.isDestroyed()) {
            error(NetWorkFormat.NOWIFI.getEpithet(), NetWorkFormat.NOWIFI);
        } else {
            Log.e(tag, NetWorkFormat.PAGEDESTROY.getEpithet());
        }
    }


    public void error(String tip, NetWorkFormat format) {
        // After state is saved, the tip is logged instead of showing a dialog.
        if (manager.isStateSaved()) {
            Log.e(tag, tip);
            return;
        }
        messageDialog = new MessageDialog(tip);
        messageDialog.show(manager, MessageDialog.class.getName());
    }

    public void error(String code, String tip, NetWorkFormat format) {
        error(tip, format);
    }

}
