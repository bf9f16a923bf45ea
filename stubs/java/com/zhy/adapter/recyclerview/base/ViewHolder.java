// Stand-in for the com.zhy adapter library (not served here): only the members this app calls.
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets a TextView's text. */
    public ViewHolder setText(int viewId, String text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    /** Sets an ImageView's image resource. */
    public ViewHolder setImageResource(int viewId, int imageResId) {
        this.<ImageView>getView(viewId).setImageResource(imageResId);
        return this;
    }

    /** Sets a click listener. */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Sets a TextView's text colour from a colour resource. */
    public ViewHolder setTextColorRes(int viewId, int colorResId) {
        this.<TextView>getView(viewId).setTextColor(ContextCompat.getColor(context, colorResId));
        return this;
    }
}
