/*
 * Binds one history page layout, keeping the RecyclerView, the empty layout, the empty-state
 * description text and the action button. bind finds all four by ID in a fixed order and throws
 * naming the first one absent. inflate inflates the layout without a parent before calling bind.
 */
package net.elvalia.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import qr.code.scanner.barcode.reader.R;

public final class FragmentHistoryPageBinding implements ViewBinding {

    /**
     * bind casts this root to FrameLayout, so the layout's top element must be a FrameLayout or
     * the cast throws ClassCastException.
     */
    public final FrameLayout rootView;

    public final MaterialButton buttonAction;

    public final LinearLayoutCompat emptyLayout;

    public final RecyclerView recyclerView;

    public final MaterialTextView textViewEmptyStateDesc;

    public FragmentHistoryPageBinding(FrameLayout rootView, MaterialButton buttonAction, LinearLayoutCompat emptyLayout, RecyclerView recyclerView, MaterialTextView textViewEmptyStateDesc) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.textViewEmptyStateDesc = textViewEmptyStateDesc;
    }

    /**
     * Each ID is stored in id before its lookup, so a null result and break leave id on that view.
     * With recycler_view present but text_view_empty_state_desc absent, the message names
     * text_view_empty_state_desc.
     */
    public static FragmentHistoryPageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_action;
            MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayoutCompat emptyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.text_view_empty_state_desc;
            // A view with this ID that is not a MaterialTextView makes the cast throw
            // ClassCastException rather than the missing-view error.
            MaterialTextView textViewEmptyStateDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewEmptyStateDesc == null) {
                break missingId;
            }

            return new FragmentHistoryPageBinding((FrameLayout) rootView, buttonAction, emptyLayout, recyclerView,
                    textViewEmptyStateDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root is inflated detached from any parent; the caller must attach getRoot() itself.
     */
    public static FragmentHistoryPageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_history_page, null, false));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
