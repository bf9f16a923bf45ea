/*
 * Frame layout that can be dragged around with a finger. It takes every touch away from its
 * children. Once a gesture moves farther than the system touch slop, the layout follows the finger
 * by changing its translation. A gesture that never passes the slop ends as a click on the layout
 * itself.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating layout that follows the finger when dragged; a tap without dragging is a click.
 */
public class FloatDragLayout extends FrameLayout {

    private final int touchSlop;
    private float downX, downY, startTx, startTy;
    private boolean dragged;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means the children never receive touches. The layout decides
        // between a tap and a drag itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used, because the view's own coordinates shift as it moves.
        // On ACTION_DOWN these deltas are stale and go unused.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, dragged stays true until the next ACTION_DOWN. With a
                // slop of 8 px, a 5 px wiggle is still a tap, and a 10 px move starts a drag.
                dragged |= Math.hypot(dx, dy) > touchSlop;
                if (dragged) {
                    // The offset is measured from where the finger went down, added to the
                    // translation at that moment, so the view does not jump when the drag starts.
                    setTranslationX(startTx + dx);
                    setTranslationY(startTy + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only an ACTION_UP with no drag counts as a click. A cancelled gesture never
                // clicks.
                if (!dragged) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
