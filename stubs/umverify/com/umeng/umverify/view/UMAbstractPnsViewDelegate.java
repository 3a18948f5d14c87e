/*
 * Stand-in for Umeng's one-click phone login SDK (com.umeng.umverify), not served by the registry
 * here: told when the registered login page layout has been inflated; findViewById looks inside it.
 */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
