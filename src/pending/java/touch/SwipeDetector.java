/*
 * Watches one touch gesture on a view and turns a mostly horizontal drag into a nested scroll.
 * ACTION_DOWN records the start point, ACTION_MOVE starts a horizontal nested scroll once the drag
 * passes the slop, and ACTION_UP or ACTION_CANCEL stops it and resets the flag. The dragging flag
 * keeps the scroll from starting twice in one gesture.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class SwipeDetector {
    public final View view;
    public final float touchSlop;
    public boolean dragging;
    public float downX;
    public float downY;

    public SwipeDetector(View view, float touchSlop) {
        this.view = view;

        // startNestedScroll only takes effect on a view with nested scrolling enabled.
        ViewCompat.setNestedScrollingEnabled(view, true);

        this.touchSlop = touchSlop;
    }

    public final void onTouchEvent(MotionEvent ev) {
        // The raw action is compared rather than the masked one, so pointer-down and pointer-up
        // events of extra fingers match none of the branches.
        int action = ev.getAction();
        View v = this.view;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Distances are measured from the down point. A move from (100,100) to
                    // (112,105) with slop 8 gives 12 ≥ 8 and 12 > 5, so dragging starts.
                    float swipeX = Math.abs(ev.getX() - downX);
                    float swipeY = Math.abs(ev.getY() - downY);
                    // a mostly horizontal move past the slop starts a horizontal nested scroll
                    if (!dragging && swipeX >= touchSlop && swipeX > swipeY) {
                        dragging = true;
                        // Axis value 1 is ViewCompat.SCROLL_AXIS_HORIZONTAL.
                        ViewCompat.startNestedScroll(v, 1);
                    }
                }
            } else {
                dragging = false;
                ViewCompat.stopNestedScroll(v);
            }
        } else {
            downX = ev.getX();
            downY = ev.getY();
        }
    }
}
