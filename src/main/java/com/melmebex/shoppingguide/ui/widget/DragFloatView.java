/*
 * Floating layout the user can drag within its parent, while taps that stay within the touch slop
 * still reach children as clicks. Both touch paths share down, which records the finger's raw
 * screen position and the view's starting position, and drag, which starts dragging once the
 * finger passes touchSlop and then moves the view, clamped to the parent's bounds. Raw screen
 * coordinates are used because the view itself moves during the gesture.
 */
package com.melmebex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/// 可拖动的悬浮布局，未移动的触摸仍是子控件的点击
public class DragFloatView extends RelativeLayout {

    /**
     * System distance in pixels a finger may move before the touch counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN is recorded but not intercepted, so a child can still get the tap; MOVE is
        // intercepted only once drag reports dragging, after which the rest of the gesture comes
        // to onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return drag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                // Returning true on DOWN claims the gesture when no child took it, so the
                // following MOVE events come here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ending a drag as a cancel stops the parent class from treating the lift as a
                // click.
                if (dragging) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean drag(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        // E.g. touchSlop 8 and a move of dx 6, dy 6 gives a hypot of about 8.49, so dragging
        // starts; it stays on until the next DOWN.
        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
            dragging = true;
        }
        if (dragging) {
            View parent = (View) getParent();
            // X is kept between 0 and parent width minus own width, e.g. parent 1080, view 200,
            // start 900, dx 100 gives min(1000, 880) = 880; if the view is wider than its parent,
            // max gives 0.
            setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
            setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
        }
        return dragging;
    }
}
