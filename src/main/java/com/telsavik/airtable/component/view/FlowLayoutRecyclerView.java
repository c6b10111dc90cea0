/*
 * Shows flow-layout items in a vertical list, with item spacing taken from padding dimension
 * resources, and lets the list be filtered by a search query or narrowed to selected options.
 * Search and selected-only requests are forwarded only when the adapter is a
 * SearchableFlowLayoutItemsAdapter. The selected-only flag is stored so that an adapter attached
 * later receives it too. A private linear layout manager keeps one pending callback, runs it after
 * the next completed layout pass, and then drops it.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.adapter.SearchableFlowLayoutItemsAdapter;
import com.telsavik.airtable.lib.FlowLayoutDividerItemDecoration;

import kotlin.jvm.functions.Function0;

public class FlowLayoutRecyclerView extends RecyclerView {
    /**
     * Last value passed to toggleSelectedOptions, false until then; setAdapter replays it so the
     * flag carries over when the adapter is swapped.
     */
    private boolean onlyShowSelected;

    public FlowLayoutRecyclerView(Context context) {
        this(context, null);
    }

    public FlowLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // doOnceAfterLayout only works with this manager; with any other LayoutManager that method
        // silently does nothing.
        setLayoutManager(new CompletableLinearLayoutManager(context));
        addItemDecoration(new FlowLayoutDividerItemDecoration(
                getContext().getResources().getDimensionPixelSize(R.dimen.multi_select_detail_view_horizontal_padding),
                getContext().getResources().getDimensionPixelSize(R.dimen.multi_select_detail_view_vertical_padding)
        ));
    }

    public void sendSearchQuery(String query) {
        Adapter adapter = getAdapter();
        if (adapter instanceof SearchableFlowLayoutItemsAdapter) {
            ((SearchableFlowLayoutItemsAdapter) adapter).sendSearchQuery(query);
            if (getLayoutManager() != null) {
                // After the results change, the list scrolls back to the first item instead of
                // keeping the old scroll offset.
                getLayoutManager().scrollToPosition(0);
            }
        }
    }

    /**
     * Only one callback can wait at a time; calling again before the next layout replaces the
     * earlier callback rather than queueing it.
     */
    public void doOnceAfterLayout(Function0<Void> callback) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof CompletableLinearLayoutManager) {
            ((CompletableLinearLayoutManager) layoutManager).doOnceAfterLayout(callback);
        }
    }

    public void toggleSelectedOptions(boolean onlyShowSelected) {
        // The flag is stored even when no adapter is attached, so setAdapter can apply it later.
        this.onlyShowSelected = onlyShowSelected;
        if (getAdapter() != null) {
            ((SearchableFlowLayoutItemsAdapter) getAdapter()).toggleSelectedOptions(onlyShowSelected);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter is attached first, and the stored flag is applied to it afterwards.
        super.setAdapter(adapter);
        if (adapter instanceof SearchableFlowLayoutItemsAdapter) {
            ((SearchableFlowLayoutItemsAdapter) adapter).toggleSelectedOptions(onlyShowSelected);
        }
    }

    /** [LinearLayoutManager] that allows for a callback after the layout is complete and reset. */
    private static class CompletableLinearLayoutManager extends LinearLayoutManager {
        /**
         * The callback waiting for the next completed layout, or null when nothing is waiting.
         */
        private Function0<Void> layoutCompleteCallback;

        public CompletableLinearLayoutManager(Context context) {
            super(context);
        }

        public void doOnceAfterLayout(Function0<Void> layoutCompleteCallback) {
            this.layoutCompleteCallback = layoutCompleteCallback;
        }

        @Override
        public void onLayoutCompleted(State state) {
            super.onLayoutCompleted(state);
            if (layoutCompleteCallback != null) {
                layoutCompleteCallback.invoke();
                // Clearing the field after the call makes the callback run only once, not on every
                // later layout pass.
                layoutCompleteCallback = null;
            }
        }
    }
}
