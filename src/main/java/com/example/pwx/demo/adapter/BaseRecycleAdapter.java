package com.example.pwx.demo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the answer-list adapters: holds the row click listener that their holders forward to.
 */
public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * May be null. Callers check it before forwarding a click.
     */
    protected ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        /**
         * The position is read at click time and can be RecyclerView.NO_POSITION (-1) while the
         * list is updating.
         */
        void setOnItemClick(View v, int position);
    }
}
