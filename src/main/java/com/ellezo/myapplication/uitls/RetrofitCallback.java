package com.ellezo.myapplication.uitls;

import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.http.NetWorkFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload callback: a reply with status 200 goes to succeed, anything else (and a failed call) to
 * error; FileRequestBody reports the upload progress to onLoading.
 */
public abstract class RetrofitCallback<T> implements Callback<BaseData<T>> {

    @Override
    public void onResponse(Call<BaseData<T>> call, Response<BaseData<T>> response) {
        if (response.body() != null && response.body().getStatus() == 200) {
            succeed(response);
        } else if (response.body() != null) {
            error(response.body().getMessage(), NetWorkFormat.ERRORDATA);
        } else {
            error("服务器出问题了" + response.code(), NetWorkFormat.NOFUWUQI);
        }
    }

    @Override
    public void onFailure(Call<BaseData<T>> call, Throwable t) {
        error(NetWorkFormat.NOWIFI.getEpithet(), NetWorkFormat.NOWIFI);
    }

    public abstract void succeed(Response<BaseData<T>> response);

    public void error(String msg, NetWorkFormat format) {
    }

    /**
     * Bytes written so far of total.
     */
    public void onLoading(long total, long progress) {
    }
}
