package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter;
import com.telsavik.airtable.component.view.SelectOptionView;
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction;
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils;
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.OrderedHashSet;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.BillingPlan;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;
import com.telsavik.airtable.model.lib.api.NewColumnConfig;
import com.telsavik.airtable.model.lib.api.SelectChoice;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.type.provider.base.ProviderShared;
import com.telsavik.airtable.usersession.OnCellValueSetCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlinx.serialization.json.JsonNull;

public class SelectPickerFlowLayoutItemsAdapter extends EmptyStateRecyclerViewAdapter<RecyclerView.ViewHolder>
        implements SearchableFlowLayoutItemsAdapter {

    private final ColumnTypeProviderFactory columnTypeProviderFactory =
            AirtableApp.Companion.getInstance().getComponent().typeProviderFactory();

    private static final int VIEWHOLDER_TYPE_ADD_NEW_OPTION = 0;
    private static final int VIEWHOLDER_TYPE_SELECT_OPTION   = 1;


    /** Context for this fragment's parent activity, used to fetch resources */
    private final Context                   mContext;

    /** List of SelectOptions that are displayed in the picker view */
    private final List<String>              mDisplayedIds;

    private final ColumnTypeOptions mOpts;

    /** List of SelectOptions that are currently selected from amongst the displayed values */
    private OrderedHashSet<String> mSelectedIds;

    /** Picker type: 2 for single select, 3 for multi select */
    private final int mType;

    /** The query matching options in the picker view */
    private String mQuery;

    /** Whether the adapter should display only the selected values, or all of them. */
    private boolean onlyShowSelected;

    private boolean doesActiveApplicationBillingPlanAllowNewSelectColors = false;

    /** A callback used to set new values in the cell */
    private final OnCellValueSetCallback mCallback;

    /** The rowId of the row that we're editing. Empty if there is no row to undo against */
    private final String rowId;

    private final Consumer<UndoableAction> dismissParentFragment;

    // Only generate the Select color once when a new select value is typed in,
    // so it doesn't continuously change while the user is typing the new text
    private String mCreateNewOptionColor;

    public SelectPickerFlowLayoutItemsAdapter(Context context,
            int type,
            OrderedHashSet<String> selectedIds,
            ColumnTypeOptions opts,
            OnCellValueSetCallback callback,
            String rowId,
            Consumer<UndoableAction> dismissParentFragment) {
        mContext = context;
        mDisplayedIds = new ArrayList<>();
        mSelectedIds = selectedIds;
        mType = type;
        mOpts = opts;
        mCallback = callback;
        this.rowId = rowId;
        this.dismissParentFragment = dismissParentFragment;

        
        // The billing plan lookup only decides whether newer select colors may be picked at
        // random; when there is no application, workspace plan or billing plan, the flag stays
        // false.
        Application application = MobileSessionManagerInstanceKt.getSessionManager(context)
                .getActiveApplication();
        if (application != null) {
            // A null workspace id is passed as an empty string so the lookup still receives a
            // non-null argument.
            String billingPlanIdBox = application.getBillingPlanId(AirtableApp.Companion.getInstance().getComponent().workspaceRepository().getWorkspace(
                    (null == application.getWorkspaceId()) ? "" :  application.getWorkspaceId()));

            if (billingPlanIdBox != null) {
                BillingPlan billingPlan =
                        ContextExtKt.getAppEntryPoint(context).sessionRepository().getBillingPlan(billingPlanIdBox);
                if (billingPlan != null) {
                    doesActiveApplicationBillingPlanAllowNewSelectColors = billingPlan.hasPremiumFeature("newSelectColors");
                }
            }
        }
        // The color is drawn once up front so the suggested new option keeps one color while the
        // query is typed.
        mCreateNewOptionColor =
                ModelUtils.randomSelectColor(doesActiveApplicationBillingPlanAllowNewSelectColors);
    }

    /** Update the list of selected values in the picker view */
    public void updateSelectedIds(OrderedHashSet<String> selectedIds) {
        mSelectedIds = selectedIds;
        updateDisplayList();
    }

    @Override
    public void sendSearchQuery(String query) {
        mQuery = query;
        updateDisplayList();
    }

    /**
     * Toggle which display mode we're currently in - all options or a subset of only the selected
     * ones.
     */
    @Override
    public void toggleSelectedOptions(boolean switchToShowSelected) {
        // Switching mode clears the query so the list shows the full mode's contents instead of
        // old search results.
        mQuery = "";
        onlyShowSelected = switchToShowSelected;
        updateDisplayList();
    }

    /** Rebuilds the displayed ids from the query, the selection and the display mode */
    private void updateDisplayList() {
        mDisplayedIds.clear();
        // With no query, the list shows either the selected ids in selection order or every choice
        // in column order. With a query, it shows choices in column order whose name contains the
        // query, ignoring case.
        if (TextUtils.isEmpty(mQuery)) {
            if (onlyShowSelected) {
                mDisplayedIds.addAll(mSelectedIds.getElements());
            } else {
                mDisplayedIds.addAll(mOpts.choiceOrder);
            }
        } else {
            for (String selectId : mOpts.choiceOrder) {
                SelectChoice option = mOpts.choices.get(selectId);
                // Ids in choiceOrder with no entry in choices are skipped.
                if (option != null && option.name.toLowerCase().contains(mQuery.toLowerCase())) {
                    mDisplayedIds.add(selectId);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // leave holder as-is – it was already configured when the empty-state
            // view-holder was created.
            return;
        }
        // We may need an additional item at the end if there's a search query
        if (position == mDisplayedIds.size()) {
            updateAddNewOptionHolder((NonEmptyViewHolder) holder);
        } else {
            updateSelectOptionPickerView((NonEmptyViewHolder) holder, position);
        }
    }

    private void updateAddNewOptionHolder(NonEmptyViewHolder holder) {
        SelectOptionView selectOptionView = holder.selectOptionView;
        // If there isn't a query, then there's no need to display this item at all
        if (TextUtils.isEmpty(mQuery)) {
            selectOptionView.setVisibility(View.GONE);
            return;
        }
        // Otherwise, show a view type that provides a selection choice item for adding the new
        // value

        selectOptionView.setVisibility(View.VISIBLE);
        selectOptionView.setOptions(
                ModelUtils.getSelectItemBackgroundColor(mContext, mCreateNewOptionColor),
                ModelUtils.getSelectItemTextColor(mContext, mCreateNewOptionColor));
        selectOptionView.setText(String.format(
                mContext.getString(R.string.select_options_create_new_option_from_search), mQuery));
        selectOptionView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.detail_view_text_size));

        selectOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creation is ignored when the column config cannot be edited; the new choice is
                // never added locally either.
                if (!mCallback.isColumnConfigEditable()) return;

                // The previous single-select value is read before the new id is added, so undo can
                // restore it. An empty string stands for no previous value.
                String preselectedChoiceId = mSelectedIds.getElements().size() > 0 ? mSelectedIds.getElements().get(0) : "";
                // Add an entry to the mOpts for the new selection choice
                String newChoiceId = AirtableElementUtils.generateChoiceId();
                // The choice map, order and selection are changed locally before syncing, so the
                // new option shows at once and the full choice list is sent in the column config.
                mOpts.choices.put(newChoiceId,
                        new SelectChoice(newChoiceId, mQuery, mCreateNewOptionColor));
                mOpts.choiceOrder.add(newChoiceId);
                mSelectedIds.add(newChoiceId);

                // Also push the updated choices to the column config
                NewColumnConfig.SelectColumnTypeOptions newSelectColumnTypeOptions =
                        new NewColumnConfig.SelectColumnTypeOptions(
                        mOpts.choiceOrder, mOpts.choices, mOpts.disableColors);
                // Picker type 2 maps to single select; every other type is saved as multi select.
                ColumnType columnType = (mType == 2) ?
                        ColumnType.SELECT : ColumnType.MULTI_SELECT;
                NewColumnConfig columnConfig = new NewColumnConfig(columnType);
                columnConfig.setTypeOptions(newSelectColumnTypeOptions);
                String activeApplicationId = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getActiveApplicationId();

                OnCellValueSetCallback.ModelIdInfo modelIdInfo = mCallback.getModelIdInfo();
                // Model info is required before any server call; without it the click throws
                // instead of writing a partial config.
                if (modelIdInfo == null) throw new IllegalStateException("SelectPickerFlowLayoutItemsAdapter requires non-null model info");
                // The column config is sent only when there is an active application, but the cell
                // value below is still written.
                if (activeApplicationId != null) {
                    ModelSyncApi.setColumnConfig(activeApplicationId,
                            modelIdInfo.tableId,
                            modelIdInfo.columnId,
                            columnConfig);
                }

                syncDataOnChoiceSelected(newChoiceId);

                // For single select, dismiss the picker with an undo action for the previous choice
                if (mType == 2) {
                    onDismissParentFragment(preselectedChoiceId);
                } else {
                    // Re-assign color, in case another value is going to be added
                    mCreateNewOptionColor =
                            ModelUtils.randomSelectColor(
                                    doesActiveApplicationBillingPlanAllowNewSelectColors);
                    updateDisplayList();
                }
            }
        });
    }

    private void updateSelectOptionPickerView(NonEmptyViewHolder holder, int position) {
        SelectOptionView selectOptionView = holder.selectOptionView;
        String finalSelectId = mDisplayedIds.get(position);
        ProviderShared.updateSelectOptionView(
                mContext,
                selectOptionView,
                finalSelectId,
                mOpts,
                mContext.getResources().getDimension(R.dimen.detail_view_text_size));
        // Views are recycled, so the selected state is reset before it is set again from the
        // current selection.
        selectOptionView.unselect(); // reset selected state
        if (mSelectedIds.contains(finalSelectId)) {
            selectOptionView.toggle();
        }
        selectOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 2) {

                    // For single select, the previous value is read before the selection is
                    // cleared so the undo action can restore it.
                    String preselectedSelectId = mSelectedIds.getElements().size() > 0 ?
                            mSelectedIds.getElements().get(0) : "";

                    // If the currently selected option is tapped again, then it will be
                    // deselected, and the field value will be
                    // cleared out. Otherwise the option will be selected, and the new value will
                    // be written out.

                    if (mSelectedIds.contains(finalSelectId)) {
                        // Tapping the selected option clears the cell to JSON null and keeps the
                        // picker open.
                        mSelectedIds.clear();
                        syncDataOnChoiceSelected(null);
                        // Don't automatically dismiss the fragment, when
                        // the selection is cleared
                    } else {
                        mSelectedIds.clear();
                        mSelectedIds.add(finalSelectId);
                        syncDataOnChoiceSelected(finalSelectId);
                        onDismissParentFragment(preselectedSelectId);
                    }

                } else if (mType == 3) {
                    // If the displayed option is selected, then clicking again should deselect it
                    if (mSelectedIds.contains(finalSelectId)) {
                        mSelectedIds.remove(finalSelectId);
                    } else {
                        mSelectedIds.add(finalSelectId);
                    }

                    // In selected-only mode the displayed list is rebuilt right away, so a
                    // deselected option drops out of view.
                    if (onlyShowSelected) {
                        mDisplayedIds.clear();
                        mDisplayedIds.addAll(mSelectedIds.getElements());
                    }

                    syncDataOnChoiceSelected(finalSelectId);
                }
                // Everything is rebound because a single-select change also unselects the
                // previously selected view.
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Single select writes just the chosen id, or JSON null when it is null. Multi select writes
     * the whole selection and reports the touched id and whether it is now selected.
     */
    private void syncDataOnChoiceSelected(String newChoiceId) {
        if (mType == 2) {
            BaseColumnTypeProvider columnTypeProvider =
                    columnTypeProviderFactory.provideColumnType(ColumnType.SELECT);
            OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata.Builder()
                    .setValue(newChoiceId == null ?
                            JsonNull.INSTANCE :
                            columnTypeProvider.convertJavaRepresentationToJsonElement(newChoiceId))
                    .build();
            mCallback.onCellValueSet(metadata);
        } else if (mType == 3) {
            BaseColumnTypeProvider columnTypeProvider  =
                    columnTypeProviderFactory.provideColumnType(ColumnType.MULTI_SELECT);
            OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata.Builder()
                    .setValue(columnTypeProvider.convertJavaRepresentationToJsonElement(mSelectedIds.getElements()))
                    .setSelectId(newChoiceId)
                    .setIsSelectIdSelected(mSelectedIds.contains(newChoiceId))
                    .build();
            mCallback.onCellValueSet(metadata);
        }
    }

    private void onDismissParentFragment(String preselectedSelectId) {
        // An empty rowId means there is no row to undo against, so the parent is dismissed with a
        // null action.
        this.dismissParentFragment.accept(this.rowId.isEmpty() ?
                null :
                getUndoableAction(preselectedSelectId));
    }

    private UndoableAction getUndoableAction(String preselectedSelectId) {
        BaseColumnTypeProvider columnTypeProvider = columnTypeProviderFactory.provideColumnType(ColumnType.SELECT);
        // The undo value is encoded as a single-select value; an empty previous id is passed to
        // the converter as it is.
        OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata.Builder()
                .setValue(columnTypeProvider.convertJavaRepresentationToJsonElement(preselectedSelectId)).build();
        // The undo rewrites the earlier value through the same callback and records its creation
        // time.
        return new UndoableAction(this.rowId, () -> {
            mCallback.onCellValueSet(metadata);
            return null;
        }, System.currentTimeMillis());
    }

    @Override
    public RecyclerView.ViewHolder onCreateNonEmptyViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        return new NonEmptyViewHolder(new SelectOptionView(mContext, mType));
    }

    @Override
    public RecyclerView.ViewHolder getEmptyStateViewHolder(@NonNull ViewGroup parent) {
        TextView empty = new TextView(mContext);

        empty.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        empty.setText(R.string.multi_select_selected_empty_state);
        empty.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        empty.setGravity(Gravity.CENTER);

        RecyclerView.ViewHolder viewHolder = new EmptyViewHolder(empty);
        return viewHolder;
    }

    @Override
    public int getDataItemCount() {
        // One extra slot for the create-new-option item is counted whenever a query is set.
        if (!TextUtils.isEmpty(mQuery)) {
            return mDisplayedIds.size() + 1;
        } else {
            return mDisplayedIds.size();
        }
    }

    @Override
    public int getDataItemViewType(int dataPosition) {
        // The position just past the displayed ids is the create-new-option slot.
        if (dataPosition == mDisplayedIds.size()) {
            return VIEWHOLDER_TYPE_ADD_NEW_OPTION;
        } else {
            return VIEWHOLDER_TYPE_SELECT_OPTION;
        }
    }

    public class NonEmptyViewHolder extends RecyclerView.ViewHolder {
        private final SelectOptionView selectOptionView;

        public NonEmptyViewHolder(SelectOptionView selectOptionView) {
            super(selectOptionView);
            this.selectOptionView = selectOptionView;
        }

        public String getSelectOptionText() {
            return selectOptionView.getText();
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
