// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, which no registry here serves:
// rows of one layout bound by convert, row and child taps, and the slide-in animation.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int SLIDEIN_BOTTOM = 3;

    final int layoutResId;
    List<T> data = new ArrayList<>();
    int animation;
    boolean firstOnly = true;
    int lastAnimatedPosition = -1;
    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /**
     * A null list is kept as is here and getItemCount then throws; the library's setNewData swaps
     * null for an empty list.
     */
    public void setNewData(List<T> data) {
        this.data = data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void openLoadAnimation(int animation) {
        this.animation = animation;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** The view of that row, or null when the row is not on screen. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        View row = recyclerView.getChildAt(position - recyclerView.getFirstVisiblePosition());
        return row == null ? null : row.findViewById(viewId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a plain BaseViewHolder cast to K, unlike the library, which creates the K
        // subclass by reflection.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (animation == SLIDEIN_BOTTOM && (!firstOnly || position > lastAnimatedPosition)) {
            View row = holder.itemView;
            // Starts a quarter of the screen height down, where the library's slide-in starts from
            // the row's measured height.
            ObjectAnimator.ofFloat(row, "translationY", row.getResources().getDisplayMetrics().heightPixels / 4f, 0)
                    .setDuration(300).start();
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    void onChildClick(View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, view, position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
