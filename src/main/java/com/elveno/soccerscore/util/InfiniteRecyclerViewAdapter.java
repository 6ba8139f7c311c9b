/*
 * Base adapter for lists that load more data as they are scrolled. Subclasses supply the count,
 * the view types, holder creation and binding, and each RecyclerView callback forwards to one of
 * these. After a row is bound, binding the last row asks the listener for more. The subclass
 * therefore has to raise getCount and notify the adapter when new data arrives, or each re-bind of
 * the last row asks again.
 */
package com.elveno.soccerscore.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose RecyclerView methods delegate to the abstract ones below. Binding the last row asks
 * the LoadMoreListener for more.
 */
public abstract class InfiniteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LoadMoreListener {
        void onMoreRequested();
    }

    private LoadMoreListener listener;

    /**
     * A null listener means binding the last row requests nothing.
     */
    public InfiniteRecyclerViewAdapter(Context context, LoadMoreListener listener) {
        this.listener = listener;
    }

    public abstract int getCount();

    protected abstract int getViewType(int position);

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract void doBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        doBindViewHolder(holder, position);
        // With getCount() at 20, binding position 19 calls onMoreRequested. With no rows nothing
        // is bound, so nothing is requested.
        if (position == getCount() - 1 && listener != null) {
            listener.onMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }
}
