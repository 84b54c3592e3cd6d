/*
 * Binds the history screen layout, keeping its view pager and tab layout. inflate inflates it with
 * no parent, and bind finds both by ID, throwing with the resource name of the first one absent.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import qr.code.scanner.barcode.reader.R;

public final class FragmentHistoryBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ViewPager pager;

    public final TabLayout tabLayout;

    public FragmentHistoryBinding(ConstraintLayout rootView, ViewPager pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * id is set before each lookup, so if the pager exists but tab_layout does not, the break
     * leaves id at R.id.tab_layout and the message names it.
     */
    public static FragmentHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both children are found; a different
            // root type throws ClassCastException.
            return new FragmentHistoryBinding((ConstraintLayout) rootView, pager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_history, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
