/*
 * Records the direction of the latest scroll in onScrolled and checks it in onScrollStateChanged.
 * onLoadMore fires only when a scroll toward the end of the list stops with the last item fully
 * visible.
 */
package com.ellezo.myapplication.uitls;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll up the list comes to rest with the last item fully shown.
 * Needs a LinearLayoutManager.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
            if (isSlidingUpward && lastItemPosition == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy means the content moved toward the end. A last scroll step with dy 0 or
        // negative leaves this false, and no load is requested.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
