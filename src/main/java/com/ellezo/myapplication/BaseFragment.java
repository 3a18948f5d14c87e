/*
 * Ties each fragment to the default EventBus from onCreate to onDestroy and sends every Message
 * posted there to message(), which does nothing unless a subclass overrides it.
 */
package com.ellezo.myapplication;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：创建时注册 EventBus，销毁时注销，事件交给 message()
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, not onDestroyView, so events can arrive after the
        // view is gone and a subclass's message() should check its views first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so message() may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        message(message);
    }

    /**
     * Empty default so subclasses that need no events can ignore it.
     */
    protected void message(Message message) {

    }
}
