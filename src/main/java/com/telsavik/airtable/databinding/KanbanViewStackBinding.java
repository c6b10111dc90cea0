/*
 * Holds direct references to the eight child views of the kanban stack layout, which is inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * hands the same parent to bind as the root. bind looks up each child by id in a fixed order and
 * builds the binding only when every one is found. The first id that cannot be found ends the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class KanbanViewStackBinding implements ViewBinding {
    /**
     * On the inflate path this is the caller's parent rather than a view created from the layout,
     * so it is kept as a plain View.
     */
    private final View rootView;
    public final FloatingActionButton addNewRecordButton;
    public final KanbanCardStack cardStack;
    public final TextView kanbanEmptyStackMessage;
    public final TextView kanbanRecordCount;
    public final View kanbanStackBottomBorder;
    public final FrameLayout kanbanStackGroupKey;
    public final View kanbanStackTopBorder;
    public final ConstraintLayout stackBackgroundWrapper;

    private KanbanViewStackBinding(View rootView, FloatingActionButton addNewRecordButton, KanbanCardStack cardStack, TextView kanbanEmptyStackMessage, TextView kanbanRecordCount, View kanbanStackBottomBorder, FrameLayout kanbanStackGroupKey, View kanbanStackTopBorder, ConstraintLayout stackBackgroundWrapper) {
        this.rootView = rootView;
        this.addNewRecordButton = addNewRecordButton;
        this.cardStack = cardStack;
        this.kanbanEmptyStackMessage = kanbanEmptyStackMessage;
        this.kanbanRecordCount = kanbanRecordCount;
        this.kanbanStackBottomBorder = kanbanStackBottomBorder;
        this.kanbanStackGroupKey = kanbanStackGroupKey;
        this.kanbanStackTopBorder = kanbanStackTopBorder;
        this.stackBackgroundWrapper = stackBackgroundWrapper;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent is rejected up front because the two-argument inflate attaches the new views
     * to it and the parent then becomes the binding root.
     */
    public static KanbanViewStackBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The returned view is not used; bind searches the parent, which now contains the stack's
        // views.
        inflater.inflate(R.layout.kanban_view_stack, parent);
        return bind(parent);
    }

    public static KanbanViewStackBinding bind(View rootView) {
        int id;
        // The labeled block is a single exit for any failed lookup. Each null result breaks out
        // with id still set to the view that was missing, so the message after the block names
        // exactly that view. For example, if card_stack is absent, id holds R.id.card_stack when
        // the block is left, even though add_new_record_button was already found.
        missingId: {
            id = R.id.add_new_record_button;
            // findChildViewById searches below rootView and returns the match cast to the declared
            // type, so a view with this id but a different class fails with ClassCastException
            // rather than returning null.
            FloatingActionButton addNewRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (addNewRecordButton == null) {
                break missingId;
            }

            id = R.id.card_stack;
            KanbanCardStack cardStack = ViewBindings.findChildViewById(rootView, id);
            if (cardStack == null) {
                break missingId;
            }

            id = R.id.kanban_empty_stack_message;
            TextView kanbanEmptyStackMessage = ViewBindings.findChildViewById(rootView, id);
            if (kanbanEmptyStackMessage == null) {
                break missingId;
            }

            id = R.id.kanban_record_count;
            TextView kanbanRecordCount = ViewBindings.findChildViewById(rootView, id);
            if (kanbanRecordCount == null) {
                break missingId;
            }

            id = R.id.kanban_stack_bottom_border;
            View kanbanStackBottomBorder = ViewBindings.findChildViewById(rootView, id);
            if (kanbanStackBottomBorder == null) {
                break missingId;
            }

            id = R.id.kanban_stack_group_key;
            FrameLayout kanbanStackGroupKey = ViewBindings.findChildViewById(rootView, id);
            if (kanbanStackGroupKey == null) {
                break missingId;
            }

            id = R.id.kanban_stack_top_border;
            View kanbanStackTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (kanbanStackTopBorder == null) {
                break missingId;
            }

            id = R.id.stack_background_wrapper;
            ConstraintLayout stackBackgroundWrapper = ViewBindings.findChildViewById(rootView, id);
            if (stackBackgroundWrapper == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so no public field of the binding is
            // null.
            return new KanbanViewStackBinding(rootView, addNewRecordButton, cardStack,
                    kanbanEmptyStackMessage, kanbanRecordCount, kanbanStackBottomBorder,
                    kanbanStackGroupKey, kanbanStackTopBorder, stackBackgroundWrapper);
        }
        // Converts the numeric id of the first missing view into its resource name so the error is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
