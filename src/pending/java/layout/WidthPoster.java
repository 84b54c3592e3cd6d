/*
 * Runnable that passes the anchor view's current width to the callback each time it runs; it also
 * keeps a reference to the pager.
 */
package layout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

public final class WidthPoster implements Runnable {
    public final View pager;
    public final Function1 callback;
    public final View anchor;

    public WidthPoster(ViewPager2 pager, PageWidthCallback callback, ViewPager2 anchor) {
        this.pager = pager;
        this.callback = callback;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        // getWidth is 0 until the anchor has been laid out, so the reported value depends on when
        // this runs.
        this.callback.invoke(this.anchor.getWidth());
    }
}
