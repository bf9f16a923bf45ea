/*
 * RecyclerView decoration that puts a divider under each row except the last. getItemOffsets
 * reserves the divider's height below each such row, and onDraw paints the drawable into that gap
 * across the padded width.
 */
package com.mirorel.bbbql.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable below every row but the last.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int height;

    public DividerDecoration(Context context, Drawable divider) {
        this.divider = divider;
        // A drawable with no intrinsic height reports -1, so the height is held at 1 pixel or more
        // and a line still shows.
        this.height = Math.max(1, divider.getIntrinsicHeight());
    }

    /**
     * Treats a child with no adapter position (-1, for example while it is being removed) and a
     * list with no adapter as last, so they get no divider. With 5 items, only position 4 is last.
     */
    private static boolean isLast(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        return pos < 0 || parent.getAdapter() == null || pos >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set. The last row gets 0 so the list ends without a trailing
        // gap.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Adding translationY keeps the divider attached to a row while it is animating.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
