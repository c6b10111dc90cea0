/*
 * Shows and edits the filter list of the session's active view as one RecyclerView pane inside an
 * OverlayPaneContainerFragment. The nested FiltersAdapter copies the view's conjunction and
 * filters into its own fields. It lays them out as alternating filter and conjunction rows
 * followed by an add-new row, and sends each add, removal and conjunction change to ModelSyncApi
 * as it happens. Editing a single filter is handed to the parent container through
 * startViewFilterTokenFragment with a filter index. The container can then read the filter back
 * with getFilterAtIndex and ask for its row to be redrawn with notifyFilterChangedAtIndex. The
 * adapter is registered with the active application for app blanket events between onCreateView
 * and onDestroyView.
 */
package com.telsavik.airtable.component.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.AirtableActivity;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;
import com.telsavik.airtable.event.ApplicationAppBlanketReplacedEvent;
import com.telsavik.airtable.lib.HorizontalFlowLayout;
import com.telsavik.airtable.model.AirtableView;
import com.telsavik.airtable.model.AppBlanket;
import com.telsavik.airtable.model.Application;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.model.DateModifier;
import com.telsavik.airtable.model.FilterConfig;
import com.telsavik.airtable.model.ModelUtils;
import com.telsavik.airtable.model.Operator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.type.ColumnTypeProviderManager;
import com.telsavik.airtable.util.DateModifierConstantsContainer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ViewFilterConfigFragment extends AirtableFragment {

    /**
     * Both are set in onCreateView by casting, so the host must be an AirtableActivity and the
     * parent an OverlayPaneContainerFragment, or the casts throw.
     */
    private AirtableActivity mParentActivity;
    private OverlayPaneContainerFragment mParentFragment;

    private TextView mApplyButton;
    private RecyclerView mFiltersRecyclerView;
    private LinearLayoutManager mFiltersLayoutManager;
    private FiltersAdapter mFiltersAdapter;

    /**
     * An empty arguments bundle is set so that getArguments returns a bundle from the start.
     */
    public ViewFilterConfigFragment() {
        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParentActivity = (AirtableActivity) getActivity();
        mParentFragment = (OverlayPaneContainerFragment) getParentFragment();

        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.fragment_view_filter_config, container, false);

        // With no session the pane closes at once and returns the inflated layout without wiring
        // the apply button or the list.
        if (MobileSessionManager.getInstance().getSession() == null) {
            dismiss();
            return rootView;
        }

        mApplyButton = (TextView) rootView.findViewById(R.id.apply_button);
        // Apply only closes the pane: the adapter already calls ModelSyncApi at each add, removal
        // and conjunction change, so there is nothing left to send here.
        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mFiltersRecyclerView = (RecyclerView) rootView.findViewById(R.id.filters_list);
        mFiltersRecyclerView.addItemDecoration(new DividerItemDecoration(mParentActivity, DividerItemDecoration.VERTICAL));
        mFiltersRecyclerView.setHasFixedSize(true);
        mFiltersLayoutManager = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL, false);
        mFiltersRecyclerView.setLayoutManager(mFiltersLayoutManager);;
        // The adapter gets the layout manager so that it can scroll to the add-new row after a
        // filter is added.
        mFiltersAdapter = new FiltersAdapter(this, mFiltersLayoutManager);
        mFiltersRecyclerView.setAdapter(mFiltersAdapter);
        // Registers the adapter for application events; onDestroyView pairs this with
        // onFragmentDestroyView.
        mFiltersAdapter.onFragmentCreateView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is only built when onCreateView passes the session check.
        if (mFiltersAdapter != null) {
            mFiltersAdapter.onFragmentDestroyView();
        }
    }

    /**
     * Delegates to the parent container, which opens the editor for filter number index; the
     * adapter passes null or a State depending on which part of the row was tapped.
     */
    public void startViewFilterTokenFragment(int index, ViewFilterTokenFragment.State initialState) {
        mParentFragment.startViewFilterTokenFragment(index, initialState);
    }

    /**
     * index counts filters, not rows, and is read from the adapter's working list, so it reflects
     * adds and removals made in this pane.
     */
    public FilterConfig.Filter getFilterAtIndex(int index) {
        return mFiltersAdapter.getFilterAtIndex(index);
    }

    /**
     * Filter i sits at row 2i because a conjunction row follows every filter but the last; for
     * example index 2 redraws row 4.
     */
    public void notifyFilterChangedAtIndex(int index) {
        mFiltersAdapter.notifyItemChanged(index * 2);
    }

    /**
     * Pops the overlay container registered under the root transaction tag, if one is attached,
     * and then hides the keyboard; the keyboard step runs even when no container is found.
     */
    private void dismiss() {
        OverlayPaneContainerFragment fragment = (OverlayPaneContainerFragment)
                mParentActivity.getSupportFragmentManager().findFragmentByTag("root_fragment_transaction_tag");
        if (fragment != null) {
            fragment.popBackStack();
        }
        mParentActivity.hideSoftKeyboard();
    }

    /**
     * Presents the filters as a flat row list: for n filters, rows 0, 2, ..., 2n-2 are filters,
     * the odd rows between them are conjunction rows, and row 2n-1 is the add-new row, giving 2n
     * rows; with no filters the single row 0 is the add-new row.
     */
    private static class FiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_FILTER_ITEM = 1;
        private static final int TYPE_CONJUNCTION_ITEM = 2;
        private static final int TYPE_ADD_NEW_FILTER_ITEM = 3;

        private ViewFilterConfigFragment mViewFilterConfigFragment;
        private RecyclerView.LayoutManager mLayoutManager;
        /**
         * Used for its color, its app blanket and as the event source that the adapter registers
         * with.
         */
        private Application mActiveApplication;
        /**
         * One value shared by every conjunction row, since a single conjunction joins all the
         * filters; null when the view had no filter config.
         */
        private String mConjunction;
        /**
         * A new list built from the view's filter set; adds and removals change this list and are
         * reported through ModelSyncApi in separate calls.
         */
        private List<FilterConfig.Filter> mFilters;

        public FiltersAdapter(ViewFilterConfigFragment fragment,
                              RecyclerView.LayoutManager layoutManager) {
            mViewFilterConfigFragment = fragment;
            mLayoutManager = layoutManager;

            mActiveApplication = MobileSessionManager.getInstance().getActiveApplication();

            // getActiveView is dereferenced directly, so an active view must exist whenever the
            // adapter is built, which onCreateView only does after the session check.
            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
            // A view without a filter config starts with an empty list, so only the add-new row
            // shows.
            if (activeView.filters == null) {
                mConjunction = null;
                mFilters = new ArrayList<>();
            } else {
                mConjunction = activeView.filters.conjunction;
                mFilters = new ArrayList<>(activeView.filters.filterSet);
            }
        }

        public FilterConfig.Filter getFilterAtIndex(int index) {
            return mFilters.get(index);
        }

        public void onFragmentCreateView() {
            // Registers with the active application so that the @Subscribe method below receives
            // app blanket replacement events until onFragmentDestroyView unregisters it.
            mActiveApplication.register(this);
        }

        public void onFragmentDestroyView() {
            mActiveApplication.unregister(this);
        }

        /**
         * Example with three filters: the count is 6, row 5 is add-new, rows 0, 2 and 4 are
         * filters and rows 1 and 3 are conjunctions. The last-row test must come first, because
         * the last row would otherwise read as a conjunction, or as a filter when the list is
         * empty.
         */
        @Override
        public int getItemViewType(int position) {
            // The last item
            if (position == getItemCount() - 1) {
                return TYPE_ADD_NEW_FILTER_ITEM;
            }

            int remainder = position % 2;
            if (remainder == 0) {
                return TYPE_FILTER_ITEM;
            } else {
                return TYPE_CONJUNCTION_ITEM;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the layout that matches the type from getItemViewType; a type outside the
            // three constants leaves the holder null.
            RecyclerView.ViewHolder viewHolder = null;
            View itemView = null;
            if (viewType == TYPE_ADD_NEW_FILTER_ITEM) {
                itemView = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_filter_config_add_new_filter_item, parent, false);
                viewHolder = new AddNewFilterItemViewHolder(itemView);
            } else if (viewType == TYPE_CONJUNCTION_ITEM) {
                itemView = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_filter_config_conjunction_item, parent, false);
                viewHolder = new ConjunctionItemViewHolder(itemView);
            } else if (viewType == TYPE_FILTER_ITEM) {
                itemView = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_filter_config_filter_item, parent, false);
                viewHolder = new FilterItemViewHolder(itemView);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int position) {
            // Skips binding for a position at or past the current row count.
            if (position >= getItemCount()) {
                return;
            }

            int viewType = getItemViewType(position);
            if (viewType == TYPE_ADD_NEW_FILTER_ITEM) {
                AddNewFilterItemViewHolder holder = (AddNewFilterItemViewHolder) viewHolder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // New filters start on the active table's primary column, and the same
                        // column id is sent to ModelSyncApi so that the local list and the synced
                        // view agree. For example, with two filters the count goes from 4 to 6 and
                        // rows 3 and 4 are inserted.
                        FilterConfig.Filter filter = FilterConfig.generateNewFilter();
                        String primaryColumnId = MobileSessionManager.getInstance().getActiveTable().primaryColumnId;
                        filter.columnId = primaryColumnId;
                        ModelSyncApi.addNewEmptyFilterToView(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), primaryColumnId);

                        // The following must be computed before mFilters.add(filter).
                        boolean previouslyEmpty = getItemCount() == 1;
                        mFilters.add(filter);

                        if (previouslyEmpty) {
                            // An empty list only shows the add-new row, so only the new filter row is inserted.
                            notifyItemRangeInserted(0, 1);
                        } else {
                            // The new conjunction row and the new filter row take the old add-new
                            // row's slot, so the two inserted rows start at the count minus three.
                            notifyItemRangeInserted(getItemCount() - 3, 2);
                        }
                        // Scrolls to the add-new row, which now sits just below the new filter.
                        mLayoutManager.scrollToPosition(getItemCount() - 1);

                        // Opens the editor on the new filter, which is last in the list, with no
                        // initial state.
                        mViewFilterConfigFragment.startViewFilterTokenFragment(mFilters.size() - 1, null);
                    }
                });
            } else if (viewType == TYPE_CONJUNCTION_ITEM) {
                ConjunctionItemViewHolder holder = (ConjunctionItemViewHolder) viewHolder;
                Context context = holder.itemView.getContext();
                // The chosen option is drawn in the application's color and the other option in
                // black.
                int activeColor = ModelUtils.getAppColor(context, mActiveApplication.color);
                int inactiveColor = ContextCompat.getColor(context, R.color.black);

                if (FilterConfig.isAnd(mConjunction)) {
                    holder.andButton.setTextColor(activeColor);
                    holder.orButton.setTextColor(inactiveColor);
                } else {
                    // Any conjunction that FilterConfig.isAnd does not accept is stored back as
                    // "or" here, so later reads of mConjunction see "or" even though no sync call
                    // is made for it.
                    mConjunction = "or";
                    holder.andButton.setTextColor(inactiveColor);
                    holder.orButton.setTextColor(activeColor);
                }

                holder.andButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mConjunction = "and";
                        // Every conjunction row shows the shared value, so the whole list is
                        // rebound instead of one row.
                        notifyDataSetChanged();
                        ModelSyncApi.updateConjunction(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mConjunction);
                    }
                });
                holder.orButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mConjunction = "or";
                        notifyDataSetChanged();
                        ModelSyncApi.updateConjunction(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mConjunction);
                    }
                });
            } else if (viewType == TYPE_FILTER_ITEM) {
                final FilterItemViewHolder holder = (FilterItemViewHolder) viewHolder;

                // Row position / 2 gives the filter index; for example row 4 is filter 2.
                FilterConfig.Filter filter = mFilters.get(position / 2);
                Column column = MobileSessionManager.getInstance().getActiveTable().getDataManager().getColumn(filter.columnId);
                holder.columnNameTextView.setText(column.name);
                // Recycled holders keep the previous row's texts and modifier visibility, so these
                // are cleared before the operator lookup fills them again.
                holder.operatorTextView.setText(null);
                holder.modifierTextView.setText(null);
                holder.modifierTextView.setVisibility(View.GONE);
                holder.valueTextView.setText(null);

                // Rows without an operator show only the column name. The operator is resolved by
                // name through the column type's provider and delivered to a callback; a null
                // operator leaves the row as cleared above.
                if (!TextUtils.isEmpty(filter.operator)) {
                    final Column.TypeOptions opts = column.typeOptions;
                    ColumnTypeProviderManager.getInstance(column.type).getOperatorByName(column.typeOptions, filter.operator, new ValueCallback<Operator>() {
                        @Override
                        public void onReceiveValue(Operator operator) {
                            if (operator != null) {
                                fillViewHolderOnReceiveOperator(holder, filter, operator, opts);
                            }
                        }
                    });
                }

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time instead of the bound position,
                        // because adds and removals shift rows through notifyItem calls without
                        // rebinding this row; the other listeners below do the same.
                        int holderPosition = viewHolder.getAdapterPosition();
                        int filterPosition = holderPosition / 2;
                        mFilters.remove(filterPosition);
                        ModelSyncApi.removeFilterFromView(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), filterPosition);

                        // Each filter owns one neighbouring conjunction row, which goes with it:
                        // the one after it for the first filter, the one before it otherwise.
                        // Removing the only filter removes just its row, since the add-new row
                        // then moves up to position 0.
                        notifyItemRemoved(holderPosition);
                        // Example with three filters at rows 0, 2 and 4: removing row 2 removes
                        // rows 2 and 1, and removing row 0 removes row 0 twice, the second time
                        // for the conjunction that moved up from row 1.
                        if (holderPosition == 0) {
                            if (!mFilters.isEmpty()) {
                                notifyItemRemoved(holderPosition);
                            }
                        } else {
                            notifyItemRemoved(holderPosition - 1);
                        }

                    }
                });

                holder.clickableArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the row body opens the editor for this filter with no initial
                        // state.
                        int position = viewHolder.getAdapterPosition();
                        int index = position / 2;
                        mViewFilterConfigFragment.startViewFilterTokenFragment(index, null);
                    }
                });
                // A tap on the operator text opens the editor in the CHOOSE_COLUMN state.
                holder.operatorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder.getAdapterPosition();
                        int index = position / 2;
                        mViewFilterConfigFragment.startViewFilterTokenFragment(index, ViewFilterTokenFragment.State.CHOOSE_COLUMN);
                    }
                });

                // A tap on the modifier text opens the editor in the CHOOSE_OPERATOR state.
                holder.modifierTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder.getAdapterPosition();
                        int index = position / 2;
                        mViewFilterConfigFragment.startViewFilterTokenFragment(index, ViewFilterTokenFragment.State.CHOOSE_OPERATOR);
                    }
                });
                holder.valueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = viewHolder.getAdapterPosition();
                        int index = position / 2;

                        // The value tap opens CHOOSE_MODIFIER when the modifier text is visible,
                        // which fillViewHolderOnReceiveOperator only sets for date comparison
                        // types, and CHOOSE_OPERATOR otherwise.
                        ViewFilterTokenFragment.State state = ViewFilterTokenFragment.State.CHOOSE_OPERATOR;
                        if (holder.modifierTextView.getVisibility() == View.VISIBLE) {
                            state = ViewFilterTokenFragment.State.CHOOSE_MODIFIER;
                        }
                        mViewFilterConfigFragment.startViewFilterTokenFragment(index, state);
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // n filters need n filter rows, n - 1 conjunction rows and one add-new row, hence 2n;
            // an empty list still shows its add-new row.
            return (mFilters.isEmpty() ? 1 : mFilters.size() * 2);
        }

        /**
         * Fills a filter row once its operator is known. The comparison value type picks the
         * layout: empty types hide the value, and date types show a modifier plus a value read
         * from a JSON object with a mode key. All other types convert the filter value with the
         * provider of the matching column type and the application's app blanket.
         */
        private void fillViewHolderOnReceiveOperator(FilterItemViewHolder holder,
                                                     FilterConfig.Filter filter,
                                                     Operator operator,
                                                     Column.TypeOptions opts) {
            // Resolved up front because both the non-date branch and the checkbox test at the end
            // use it.
            Column.ColumnType valueColumnType = Operator.getColumnTypeFromFilterComparisonValueType(operator.comparisonValueType);

            holder.operatorTextView.setText(operator.humanReadableValue);
            if (Operator.isEmptyFilterComparisonValueType(operator.comparisonValueType)) {
                holder.valueTextView.setVisibility(View.GONE);
            } else if (Operator.isDateOrDateWithinFilterComparisonValueType(operator.comparisonValueType)) {
                holder.modifierTextView.setVisibility(View.VISIBLE);
                holder.valueTextView.setVisibility(View.VISIBLE);

                // A date filter with no value keeps the modifier and value views visible but
                // empty; this return also skips the placeholder step at the end.
                if (filter.value == null || filter.value instanceof JsonNull) {
                    return;
                }

                JsonObject valueObject = filter.value.getAsJsonObject();
                // The mode string is mapped to a DateModifier through the constants container
                // built from the row's context.
                DateModifier dateModifier = DateModifierConstantsContainer.getInstance(holder.itemView.getContext()).getModifierByJsonValue(valueObject.get("mode").getAsString());
                holder.modifierTextView.setText(dateModifier.humanReadableValue);
                // Comparison value type: 0 = none, 1 = exact date, 2 = number of days
                if (dateModifier.comparisonValueType == 0) {
                    holder.valueTextView.setVisibility(View.GONE);
                } else {
                    holder.valueTextView.setVisibility(View.VISIBLE);
                    if (dateModifier.comparisonValueType == 1) {
                        // An exact date is rendered by the DATE type's provider, using the
                        // filtered column's type options and the app blanket.
                        JsonElement exactDate = valueObject.get("exactDate");
                        if (exactDate != null) {
                            AppBlanket appBlanket = mActiveApplication.appBlanket;
                            CharSequence convertResult = ColumnTypeProviderManager
                                    .getInstance(Column.ColumnType.DATE)
                                    .convertCellValueToString(holder.itemView.getContext(), exactDate, opts, appBlanket);
                            holder.valueTextView.setText(convertResult);
                        }
                    } else if (dateModifier.comparisonValueType == 2) {
                        JsonElement numberOfDays = valueObject.get("numberOfDays");
                        // numberOfDays may be missing or JSON null; either case leaves the value
                        // text empty for the placeholder step.
                        if (numberOfDays != null && !(numberOfDays instanceof JsonNull)) {
                            holder.valueTextView.setText(numberOfDays.getAsString());
                        }
                    }
                }
            } else {
                // The same value is formatted as a cell of valueColumnType, so the row shows it
                // the way that column type would.
                AppBlanket appBlanket = mActiveApplication.appBlanket;
                CharSequence convertResult = ColumnTypeProviderManager
                        .getInstance(valueColumnType)
                        .convertCellValueToString(holder.itemView.getContext(), filter.value, opts, appBlanket);
                holder.valueTextView.setVisibility(View.VISIBLE);
                holder.valueTextView.setText(convertResult);
            }
            // Any visible value that ended up empty gets a placeholder: a checkbox comparison
            // shows the unchecked text, and other types show the placeholder string tinted with
            // the done-button color across its whole length.
            if (holder.valueTextView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(holder.valueTextView.getText())) {
                if (valueColumnType == Column.ColumnType.CHECKBOX) {
                    holder.valueTextView.setText(R.string.checkbox_unchecked_string);
                } else {
                    String placeholderText = holder.valueTextView.getResources().getString(R.string.comparison_value_placeholder);
                    int placeholderTextColor = ContextCompat.getColor(holder.valueTextView.getContext(), R.color.sort_filter_done_button_color);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(placeholderText);
                    builder.setSpan(new ForegroundColorSpan(placeholderTextColor), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.valueTextView.setText(builder);
                }
            }
        }

        /**
         * Every value conversion above uses the application's app blanket, so a replaced one
         * requires all rows to be rebound.
         */
        @Subscribe
        public void onApplicationAppBlanketReplaced(ApplicationAppBlanketReplacedEvent event) {
            this.notifyDataSetChanged();
        }

        /**
         * Holds the views of one filter row, looked up once when the holder is created.
         */
        public class FilterItemViewHolder extends RecyclerView.ViewHolder {

            TextView columnNameTextView;
            TextView operatorTextView;
            TextView modifierTextView;
            TextView valueTextView;
            HorizontalFlowLayout clickableArea;
            ImageView removeButton;

            public FilterItemViewHolder(View itemView) {
                super(itemView);
                columnNameTextView = (TextView) itemView.findViewById(R.id.column_name_text_view);
                operatorTextView = (TextView) itemView.findViewById(R.id.operator_text_view);
                modifierTextView = (TextView) itemView.findViewById(R.id.modifier_text_view);
                valueTextView = (TextView) itemView.findViewById(R.id.value_text_view);
                clickableArea = (HorizontalFlowLayout) itemView.findViewById(R.id.clickable_area);
                removeButton = (ImageView) itemView.findViewById(R.id.remove);
            }

        }

        /**
         * The add-new row needs no child views; its click listener is set on itemView during
         * binding.
         */
        public class AddNewFilterItemViewHolder extends RecyclerView.ViewHolder {
            public AddNewFilterItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the and/or buttons of one conjunction row; their colors and listeners are set on
         * each bind.
         */
        public class ConjunctionItemViewHolder extends RecyclerView.ViewHolder {
            TextView andButton;
            TextView orButton;
            public ConjunctionItemViewHolder(View itemView) {
                super(itemView);
                andButton = (TextView) itemView.findViewById(R.id.and_button);
                orButton = (TextView) itemView.findViewById(R.id.or_button);
            }
        }

    }

}
