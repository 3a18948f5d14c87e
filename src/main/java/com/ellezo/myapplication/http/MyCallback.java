/*
 * Turns Retrofit callbacks for BaseData-wrapped replies into one success hook plus a dialog-based
 * error path. Both onResponse and onFailure first check that the owning FragmentManager is not
 * destroyed; if it is, they only log the PAGEDESTROY message under the given tag. A body with
 * status 200 goes to the subclass's succeed, and every other outcome reaches the two-argument
 * error, which shows a MessageDialog.
 */
package com.ellezo.myapplication.http;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.dialog.MessageDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T> implements Callback<BaseData<T>> {
    private MessageDialog messageDialog;
    private String tag;

    private FragmentManager manager;

    public MyCallback(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<BaseData<T>> call, Response<BaseData<T>> response) {
        if (!manager.isDestroyed()) {
            if (response.body() != null) {
                // Only status 200 counts as success; a body with status 401 goes to the
                // three-argument error with code "401" and the body's own message.
                if (response.body().getStatus() == 200) {
                    succeed(response);
                } else {
                    error(response.body().getStatus() + "", response.body().getMessage(), NetWorkFormat.ERRORDATA);
                }
            } else if (response.errorBody() != null) {
                error("服务器出问题了" + response.code(), NetWorkFormat.NOFUWUQI);
            } else {
                error("数据异常" + response.code(), NetWorkFormat.ERRORDATA);
            }
        } else {
            Log.e(tag, NetWorkFormat.PAGEDESTROY.getEpithet());
        }
    }

    public abstract void succeed(Response<BaseData<T>> response);

    @Override
    public void onFailure(Call<BaseData<T>> call, Throwable t) {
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
        // Once the manager has saved its state, the tip is only logged and no dialog is committed.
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
