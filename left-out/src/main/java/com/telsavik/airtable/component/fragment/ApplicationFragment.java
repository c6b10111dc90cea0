/*
 * Shows the active application's tables in a horizontal picker, the active table's views in a
 * spinner, and the active view's visible rows as record cards, or a web view when the selected
 * view has a web URL. The active application, table and view all live in the MobileSessionManager
 * singleton, which every part here reads and writes. The three inner adapters subscribe to model
 * events: all three on the Application, and the fragment, the view adapter and the records adapter
 * also on the active Table. onCreateView either rebuilds from the session when restoring, or calls
 * resetActiveTable, which asks the host activity to load data; the TableDataLoadedEvent and
 * TableViewDataLoadedEvent that follow fill the adapters and hide the loading spinner. Dragging a
 * table or record only reorders the local list until drop, when the move is sent through
 * ModelSyncApi and applied to the local model.
 */
package com.telsavik.airtable.component.fragment;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity;
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity;
import com.telsavik.airtable.activity.metadata.EditViewMetadataActivity;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;
import com.telsavik.airtable.component.view.CollaboratorProfilePictureImageView;
import com.telsavik.airtable.component.view.RecordCardViewContainer;
import com.telsavik.airtable.event.ApplicationAppBlanketReplacedEvent;
import com.telsavik.airtable.event.ApplicationColorChangedEvent;
import com.telsavik.airtable.event.ApplicationTableAddedEvent;
import com.telsavik.airtable.event.ApplicationTableDestroyedEvent;
import com.telsavik.airtable.event.ApplicationTableMetaDataChangedEvent;
import com.telsavik.airtable.event.ApplicationTablesReorderedEvent;
import com.telsavik.airtable.event.NewEmptyTableAddedSuccessEvent;
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent;
import com.telsavik.airtable.event.TableActiveViewFiltersChangedEvent;
import com.telsavik.airtable.event.TableCellValueChangedEvent;
import com.telsavik.airtable.event.TableColumnConfigChangedEvent;
import com.telsavik.airtable.event.TableColumnNameChangedEvent;
import com.telsavik.airtable.event.TableDataLoadedEvent;
import com.telsavik.airtable.event.TableLastUsedViewChangedEvent;
import com.telsavik.airtable.event.TableLockChangedEvent;
import com.telsavik.airtable.event.TableViewAddedEvent;
import com.telsavik.airtable.event.TableViewAddedFromUserSuccessEvent;
import com.telsavik.airtable.event.TableViewColumnAddedEvent;
import com.telsavik.airtable.event.TableViewColumnDestroyedEvent;
import com.telsavik.airtable.event.TableViewDataLoadedEvent;
import com.telsavik.airtable.event.TableViewDestroyedEvent;
import com.telsavik.airtable.event.TableViewMetaDataChangedEvent;
import com.telsavik.airtable.event.TableViewPersonalViewOwnerIdChangedEvent;
import com.telsavik.airtable.event.TableViewRowAddedEvent;
import com.telsavik.airtable.event.TableViewRowDestroyedEvent;
import com.telsavik.airtable.event.TableViewRowOrderChangedEvent;
import com.telsavik.airtable.event.TableViewsReplacedEvent;
import com.telsavik.airtable.lib.ConstantHeightSquareImageView;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.model.AirtableView;
import com.telsavik.airtable.model.AppBlanket;
import com.telsavik.airtable.model.Application;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.model.MobileSession;
import com.telsavik.airtable.model.ModelUtils;
import com.telsavik.airtable.model.PermissionUtils;
import com.telsavik.airtable.model.Row;
import com.telsavik.airtable.model.SortConfig;
import com.telsavik.airtable.model.Table;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.routing.AirtableElementUtils;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.sync.RxEvent.EventSubscriber;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.type.ColumnTypeProviderManager;
import com.telsavik.airtable.common.ui.utils.DipUtils;
import com.telsavik.airtable.util.Utils;
import com.telsavik.airtable.util.ViewUtils;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationFragment extends AirtableFragment {
    /**
     * Bundle flag that marks a recreation from saved state. It is only ever written as true, so
     * its absence means a fresh start that must load table data.
     */
    private static final String BUNDLE_IS_FROM_SAVED_INSTANCE_STATE = "saved_state_key";
    /**
     * Host activity, cast in onCreateView. Permissions (canEdit, canCreate), app colors, search
     * cancelling and table loading all go through it.
     */
    private ApplicationFragmentActivity mContext;

    private View mFragmentContainer;
    private RecyclerView mTablePicker;
    private LinearLayoutManager mTablesLayoutManager;
    private TablesAdapter mTablesAdapter;
    /**
     * Reorder callback for the table picker. renderPermissions sets its editable flag from
     * canCreate.
     */
    private ReorderOnlyItemTouchHelperCallback mTableTouchHelperCallback;

    private ViewGroup mViewSpinnerRow;
    private Spinner mViewSpinner;
    /**
     * The lock, sort and filter controls in the view row. renderPermissions decides which of them
     * are visible.
     */
    private ImageView lock;
    private Button sort;
    private Button filter;
    private ViewsAdapter mViewSpinnerAdapter;

    /**
     * Visible while a table's data is loading. Sort and filter clicks are ignored while it shows,
     * and RecordsAdapter.onActiveTableDataLoaded uses its visibility to tell whether a load is
     * pending.
     */
    private ProgressBar mLoadingSpinner;

    private RecyclerView mRecordsList;
    private LinearLayoutManager mRecordsLayoutManager;
    private RecordsAdapter mRecordsAdapter;
    /**
     * Reorder callback for record cards. Dragging is turned off when the user cannot edit, when
     * the view sorts automatically, or when the view is grouped.
     */
    private ReorderOnlyItemTouchHelperCallback mRecordTouchHelperCallback;
    private TextView mNoVisibleRecordsMessage;

    private ImageView mAddNewRecordButton;
    private FrameLayout mAddNewTableButtonWrapper;
    private View mAddNewTableButtonDropShadow;

    /**
     * Captured once at creation. Registration in onCreateView and unregistration in onDestroy both
     * use this same reference, so they pair even if the session's active application changes in
     * between.
     */
    private Application mActiveApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast requires the host to be an ApplicationFragmentActivity; any other host throws
        // ClassCastException here.
        mContext = (ApplicationFragmentActivity) getActivity();

        mActiveApplication = MobileSessionManager.getInstance().getActiveApplication();

        // Inflate the layout for this fragment
        mFragmentContainer = inflater.inflate(R.layout.fragment_application, container, false);
        // Parent for the shared web view used by views that have a web URL. It is final so the
        // spinner listener below can capture it.
        final ViewGroup webViewParent = mFragmentContainer.findViewById(R.id.record_view);

        // Set up the tables list and add tables
        mTablePicker = mFragmentContainer.findViewById(R.id.table_picker);
        // A fixed size lets RecyclerView skip re-measuring the list itself when items change.
        mTablePicker.setHasFixedSize(true);
        mTablesLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mTablePicker.setLayoutManager(mTablesLayoutManager);
        mTablesAdapter = new TablesAdapter();
        mTablePicker.setAdapter(mTablesAdapter);
        mTablePicker.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL));

        // Add drag-to-reorder callback to tables list
        mTableTouchHelperCallback = new ReorderOnlyItemTouchHelperCallback(
                mTablesAdapter,
                ReorderOnlyItemTouchHelperCallback.HORIZONTAL_LAYOUT_MOVEMENT_FLAGS);
        // ItemTouchHelper turns drag gestures into the callback's calls, which reach
        // TablesAdapter.onItemMove and onItemDrop.
        new ItemTouchHelper(mTableTouchHelperCallback).attachToRecyclerView(mTablePicker);

        // Set up the views list and add views
        mViewSpinnerRow = mFragmentContainer.findViewById(R.id.view_picker_wrapper);
        mViewSpinner = mFragmentContainer.findViewById(R.id.view_picker);
        lock = mFragmentContainer.findViewById(R.id.lock);
        sort = mFragmentContainer.findViewById(R.id.sort);
        filter = mFragmentContainer.findViewById(R.id.filter);
        mViewSpinnerAdapter = new ViewsAdapter();
        // The dropdown spans the full screen width so dropdown rows with owner badges, a lock and
        // an edit icon have room.
        mViewSpinner.setDropDownWidth(DipUtils.getScreenWidthPixels(mContext));
        mViewSpinner.setAdapter(mViewSpinnerAdapter);
        // Spinner can also call this after a programmatic setSelection, such as the one in
        // ViewsAdapter.scrollTo.
        mViewSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
                // The search is cancelled first so the record list is not left narrowed by a query
                // typed against the previous view.
                mContext.cancelSearch();
                MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
                // getItem returns null only for the trailing "create new view" position, which
                // exists only while canCreateNewView is true. The created view arrives later as a
                // TableViewAddedFromUserSuccessEvent.
                if (mViewSpinnerAdapter.getItem(position) == null) {
                    // Create View Option
                    ModelSyncApi.createNewView(mobileSessionManager.getActiveTableId(), "grid");
                } else {
                    AirtableView selectedView = mViewSpinnerAdapter.getAirtableViewAt(position);

                    // The web URL check comes before the grid check, so a view with a URL always
                    // opens in the web view. With an empty URL the web container is still shown,
                    // but no navigation happens.
                    if (selectedView.getWebViewUrlIfExists() != null) {
                        resetActiveView(selectedView);
                        webViewParent.setVisibility(View.VISIBLE);
                        mRecordsList.setVisibility(View.GONE);
                        String url =  selectedView.getWebViewUrlIfExists();
                        if (!Strings.isNullOrEmpty(url)) {
                            WebClientContainer.getInstance().navigateToUrlAndShowWebview(webViewParent, url);
                        }
                    } else if (selectedView.isGridView()) {
                        // Grid views show the record list and hide the web container. Any loaded
                        // web view is removed before switching.
                        webViewParent.setVisibility(View.GONE);
                        mRecordsList.setVisibility(View.VISIBLE);

                        // Unload the web view.
                        WebClientContainer webContainer = WebClientContainer.getInstance();
                        if (webContainer.isAViewLoadedIntoWebView()) {
                            webContainer.removeWebView();
                        }

                        // Switch to the view.
                        resetActiveView(selectedView);
                    } else {
                        // Other view kinds are not shown here: the spinner snaps back to the
                        // current active view without animation, and the active view does not
                        // change.
                        mViewSpinnerAdapter.scrollTo(mobileSessionManager.getActiveView(), false);
                        Toast.makeText(mContext, getString(R.string.view_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Shows the lock's description, or a generic locked message when the description is empty.
        // Does nothing when there is no active view or the view has no lock.
        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
                if (activeView != null && activeView.lock != null) {
                    if (TextUtils.isEmpty(activeView.lock.getDescription())) {
                        Toast.makeText(mContext, R.string.view_is_locked, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, activeView.lock.getDescription(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while the table is still loading.
                if (mLoadingSpinner.getVisibility() == View.GONE) {
                    // Open Sort fragment
                    OverlayPaneContainerFragment.start(mContext, R.id.airtable_activity_root_view, 1);
                }
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLoadingSpinner.getVisibility() == View.GONE) {
                    // Open Filter fragment
                    OverlayPaneContainerFragment.start(mContext, R.id.airtable_activity_root_view, 2);
                }
            }
        });

        // In landscape, both pickers get the same smaller height from a dimension resource. The
        // casts assume both are children of a LinearLayout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, make the table and view pickers thinner
            int newTableAndViewHeight = getResources().getDimensionPixelSize(R.dimen.view_and_table_height_landscape);
            {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mViewSpinner.getLayoutParams();
                layoutParams.height = newTableAndViewHeight;
                mViewSpinner.setLayoutParams(layoutParams);
            }
            {
                View tablePickerWrapper = mFragmentContainer.findViewById(R.id.table_picker_wrapper);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tablePickerWrapper.getLayoutParams();
                layoutParams.height = newTableAndViewHeight;
                tablePickerWrapper.setLayoutParams(layoutParams);
            }
        }

        // Set up the records list, view the records, and delete buttons
        mRecordsList = mFragmentContainer.findViewById(R.id.records_list);
        // The vertical list of record cards for the active view's visible rows.
        mRecordsList.setHasFixedSize(true);
        mRecordsLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecordsList.setLayoutManager(mRecordsLayoutManager);
        mRecordsAdapter = new RecordsAdapter();
        mRecordsList.setAdapter(mRecordsAdapter);

        // Shown by updateNoVisibleRecordsMessageVisibility when a grid view has no visible rows.
        mNoVisibleRecordsMessage = mFragmentContainer.findViewById(R.id.no_visible_records_message);

        // Add drag-to-reorder callback to records list
        mRecordTouchHelperCallback = new ReorderOnlyItemTouchHelperCallback(
                mRecordsAdapter,
                ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS);
        // Drag events on record cards reach RecordsAdapter.onItemMove and onItemDrop through this
        // callback.
        new ItemTouchHelper(mRecordTouchHelperCallback).attachToRecyclerView(mRecordsList);

        // Set up the new record button
        mAddNewRecordButton = mFragmentContainer.findViewById(R.id.add_new_record_button);
        // Creates a row in the active table; nothing happens if there is no active table. The card
        // itself appears later through TableViewRowAddedEvent, not here.
        mAddNewRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.cancelSearch();
                Table activeTable = MobileSessionManager.getInstance().getActiveTable();
                if (activeTable != null) {
                    String rowId = AirtableElementUtils.generateRowId();
                    // New ids are generated until one is not already used by a row in the table's
                    // data manager, so the new row cannot take an existing row's id.
                    while (activeTable.getDataManager().containsRowId(rowId)) {
                        rowId = AirtableElementUtils.generateRowId();
                    }
                    ModelSyncApi.addNewRow(activeTable.id, rowId);
                }
            }
        });
        // Both parts of the add-table button are shown or hidden together by renderPermissions.
        mAddNewTableButtonWrapper = mFragmentContainer.findViewById(R.id.add_table_button_wrapper);
        mAddNewTableButtonDropShadow = mFragmentContainer.findViewById(R.id.add_table_button_drop_shadow);

        // Set up spinner
        mLoadingSpinner = mFragmentContainer.findViewById(R.id.loading_spinner);

        // Listen to model changes on all categories that affect this UI
        if (mActiveApplication != null) {
            // These are application-level subscriptions. Table-level ones are added separately by
            // updateTableListeners and change whenever the active table changes.
            mActiveApplication.register(mRecordsAdapter);
            mActiveApplication.register(mTablesAdapter);
            mActiveApplication.register(mViewSpinnerAdapter);
        }

        // Load the initial data / load from bundle if present
        boolean isReloadingFromSavedInstanceState = savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE);
        if (isReloadingFromSavedInstanceState) {
            // Update recordAdapter and mViewSpinnerAdapter with the active table from MobileSessionManager
            Table activeTable = MobileSessionManager.getInstance().getActiveTable();
            // Brings the active table chip into view.
            mTablesAdapter.scrollToActivePosition();
            updateTableListeners(activeTable, true);

            // Row ids and columns are re-read before notifying, so the first bind uses the
            // restored view's data.
            mRecordsAdapter.refreshRowIds();
            mRecordsAdapter.refreshColumns();
            mRecordsAdapter.notifyDataSetChanged();
            mRecordsAdapter.updateNoVisibleRecordsMessageVisibility();
            // Refills the spinner and selects the table's last used view.
            mViewSpinnerAdapter.setDataAndRefresh();
        } else {
            // getAndClear consumes the pending view id once, so a later recreation does not apply
            // it again.
            String automaticallyLoadViewId = MobileSessionManager.getInstance().getAndClearViewToAutomaticallyLoadIfNotActiveView();
            resetActiveTable(false, automaticallyLoadViewId);
        }

        return mFragmentContainer;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sort subscriptions are set up only once the host activity exists, because their handler
        // reads mContext.
        createListeners();
    }

    @Override
    protected void injectInstanceIntoDependencyGraph() {
        super.injectInstanceIntoDependencyGraph();
        // Adds this fragment to the dependency graph after the base class does its own injection.
        injector.inject(this);
    }

    private void createListeners() {
        // When a view's sorts update, record dragging stays on only if the user can edit and the
        // sort is not automatic. runOnMainThread moves this UI change onto the main thread.
        resolver.resolveAndSubscribeToEvents(new EventSubscriber<SortConfig>("view_sorts_updated_event") {
            @Override
            public void onTrigger(SortConfig sortInfo) {
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isEditable = mContext.canEdit();
                        boolean doSortAutomatically = sortInfo.shouldAutoSort();
                        mRecordTouchHelperCallback.setEditable(isEditable && !doSortAutomatically);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the shared web view so it is not left attached to this fragment's layout.
        WebClientContainer webContainer = WebClientContainer.getInstance();
        if (webContainer.isAViewLoadedIntoWebView()) {
            webContainer.removeWebView();
        }

        // Unregisters from the same application object that was registered in onCreateView.
        if (mActiveApplication != null) {
            mActiveApplication.unregister(mRecordsAdapter);
            mActiveApplication.unregister(mTablesAdapter);
            mActiveApplication.unregister(mViewSpinnerAdapter);
        }

        // Only the table that is active at destroy time is unregistered; earlier tables were
        // already unregistered when the user switched away from them.
        updateTableListeners(MobileSessionManager.getInstance().getActiveTable(), false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so onCreateView takes the restore path instead of reloading.
        outState.putBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE, true);
    }

    public void sendSearchQuery(String query) {
        // The adapter is null until onCreateView runs, so an early query is dropped.
        if (mRecordsAdapter != null) {
            mRecordsAdapter.sendSearchQuery(query);
        }
    }

    /**
     * All colors come from the activity's color string. The adapters are notified so their rows
     * pick up the new colors the next time they bind.
     */
    public void refreshColor() {
        final String colorName = mContext.getColorString();

        int donutColor = ModelUtils.getAppComplementaryColor(mContext, colorName);
        mAddNewRecordButton.setBackgroundTintList(ColorStateList.valueOf(donutColor));
        mViewSpinnerRow.setBackgroundColor(ModelUtils.getAppColor(mContext, colorName));
        int textColor = ModelUtils.getAppColorOverlayTextColor(mContext, colorName);
        ViewUtils.setDrawableColor(lock, textColor);
        ViewUtils.setDrawableColor(sort, textColor);
        ViewUtils.setDrawableColor(filter, textColor);
        sort.setTextColor(textColor);
        filter.setTextColor(textColor);
        mTablesAdapter.notifyDataSetChanged();
        mViewSpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Combines host permissions, the active table's lock and the active view's owner, lock and
     * sorts to set button visibility and drag permissions. For example, an unlocked personal view
     * owned by another user gives isPersonalView true and isViewPersonalAndOriginatingUser false,
     * so isViewUnrestricted is false: sort and filter hide and the lock icon stays hidden.
     */
    public void renderPermissions() {
        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        boolean hasActiveView = mobileSessionManager.getActiveView() != null;
        boolean isViewPersonalAndOriginatingUser;
        boolean isViewLocked;
        boolean viewSupportsAutoSort;
        boolean isViewUnrestricted;

        // With no active view nothing is restricted, so sort and filter depend only on canEdit,
        // and the add-record button stays hidden.
        if (!hasActiveView) {
            isViewLocked = false;
            viewSupportsAutoSort = false;
            isViewUnrestricted = true;
        } else {
            AirtableView view = mobileSessionManager.getActiveView();
            boolean isPersonalView = !TextUtils.isEmpty(view.personalForUserId);
            // A view counts as the user's own personal view when its owner id matches the
            // session's originating user.
            isViewPersonalAndOriginatingUser = TextUtils.equals(view.personalForUserId, mobileSessionManager.getSession().originatingUserRecord.id);
            isViewLocked = view.lock != null && view.lock.isLocked();
            viewSupportsAutoSort = view.sorts != null && view.sorts.shouldAutoSort();
            isViewUnrestricted = (!isPersonalView || isViewPersonalAndOriginatingUser) && !isViewLocked;
        }

        boolean canCreateTables = mContext.canCreate();
        boolean canEditView = mContext.canEdit();
        // Reads the active table's lock, so this method needs an active table.
        boolean canCreateRows = PermissionUtils.doesTableLockAllowCreatingRows(mobileSessionManager.getActiveTable().getLock());
        // A view that sorts automatically cannot be reordered by hand, even by an editor.
        boolean isEditable = canEditView && !viewSupportsAutoSort;

        mRecordTouchHelperCallback.setEditable(isEditable);
        mTableTouchHelperCallback.setEditable(canCreateTables);
        // New records can only be added from a grid view.
        boolean canCreateRecordsInView = canEditView && hasActiveView && mobileSessionManager.getActiveView().isGridView();
        boolean showAddRecordButton = canCreateRows && canCreateRecordsInView;
        mAddNewRecordButton.setVisibility(showAddRecordButton ? View.VISIBLE : View.GONE);

        if (!canEditView || !isViewUnrestricted) {
            sort.setVisibility(View.GONE);
            filter.setVisibility(View.GONE);
            // The lock icon appears only for locked views; a view restricted only because it
            // belongs to someone else shows neither the lock nor sort and filter.
            if (isViewLocked) {
                lock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.GONE);
            }
        } else {
            lock.setVisibility(View.GONE);
            sort.setVisibility(View.VISIBLE);
            filter.setVisibility(View.VISIBLE);
        }

        int buttonVisibility = canCreateTables ? View.VISIBLE : View.GONE;
        mAddNewTableButtonWrapper.setVisibility(buttonVisibility);
        mAddNewTableButtonDropShadow.setVisibility(buttonVisibility);
        mTablesAdapter.notifyDataSetChanged();
        mRecordsAdapter.notifyDataSetChanged();
        mViewSpinnerAdapter.notifyDataSetChanged();
        // setCanCreateNewView also notifies the adapter, which adds or removes the trailing
        // "create new view" entry.
        mViewSpinnerAdapter.setCanCreateNewView(canEditView);
    }

    public void scrollToBottom() {
        // Scrolls to the last record card.
        mRecordsLayoutManager.scrollToPosition(mRecordsAdapter.getItemCount() - 1);
    }

    /**
     * Switches to the application's last used table, or to its first visible table when none is
     * remembered. The models are cleared and the record list is emptied, showing the loading
     * spinner until TableDataLoadedEvent arrives. When tableWasDestroyed is true, no load request
     * is sent.
     */
    private void resetActiveTable(boolean tableWasDestroyed, String automaticallyLoadViewId) {
        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession mobileSession = mobileSessionManager.getSession();
        String tableId;
        if (mobileSession.lastTableIdsUsedByApplicationId.containsKey(mActiveApplication.id)) {
            tableId = mobileSession.lastTableIdsUsedByApplicationId.get(mActiveApplication.id);
        } else {
            tableId = mActiveApplication.visibleTableOrder.get(0);
        }
        // Old table models are cleared before the new id is set, so getActiveTable returns the new
        // table from here on.
        MobileSessionManager.getInstance().clearActiveTableModels();
        mobileSessionManager.setActiveTableId(tableId);
        mTablesAdapter.scrollToActivePosition();
        // Registers on the new table. Callers that switch away from an existing table unregister
        // the old one first.
        updateTableListeners(mobileSessionManager.getActiveTable(), true);

        // Emptying the rows shows no stale cards from the previous table while the new one loads.
        mRecordsAdapter.mRowIds.clear();
        mRecordsAdapter.notifyDataSetChanged();
        mLoadingSpinner.setVisibility(View.VISIBLE);
        mAddNewRecordButton.setVisibility(View.GONE);

        // Logs when the load request is sent, for timing how long loading takes.
        Log.w("LoadingTimestamps", "sending loadTableData " + System.currentTimeMillis());

        if (!tableWasDestroyed) {
            mContext.loadTableData(tableId, automaticallyLoadViewId);
        }
    }

    /**
     * Makes the view active in the session and tells the activity. The filter button text and all
     * permission-driven controls are then refreshed for the new view.
     */
    private void resetActiveView(final AirtableView view) {
        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        mobileSessionManager.setActiveView(view);
        mContext.onViewSetActive(mobileSessionManager.getActiveTableId(), view.id);
        updateFilterMessage(view.getFilterCount());
        renderPermissions();
    }

    private void updateTableListeners(Table table, boolean isAddingListeners) {
        if (table == null) {
            return;
        }
        if (isAddingListeners) {
            table.register(this);
            table.register(mViewSpinnerAdapter);
            table.register(mRecordsAdapter);
        } else {
            table.unregister(this);
            table.unregister(mViewSpinnerAdapter);
            table.unregister(mRecordsAdapter);
        }
    }

    /**
     * Zero filters shows the plain label. Otherwise the plural resource picks the form for the
     * count, for example the form for three when filterCount is 3.
     */
    private void updateFilterMessage(int filterCount) {
        if (filterCount == 0) {
            filter.setText(R.string.filter);
        } else {
            String filterMessage = getResources().getQuantityString(
                    R.plurals.num_filters,
                    filterCount,
                    filterCount);
            filter.setText(filterMessage);
        }
    }

    @Subscribe
    public void onActiveTableViewFiltersChanged(TableActiveViewFiltersChangedEvent event) {
        // Filters changed for the active view on the active table, update the message.
        if (TextUtils.equals(MobileSessionManager.getInstance().getActiveViewId(), event.viewId)) {
            updateFilterMessage(event.filterCount);
        }
    }

    @Subscribe
    public void onTableViewAddedFromUserSuccess(TableViewAddedFromUserSuccessEvent event) {
        // Ignores views created in a table other than the active one.
        if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
            return;
        }
        resetActiveView(event.newView);
        // A brand new view opens the metadata editor right away; a duplicated view is only made
        // active.
        if (!event.isDuplicate) {
            EditViewMetadataActivity.start(mContext, true, 801);
        }
    }
    /**
     * Spinner data: the active table's views, plus one trailing "create new view" entry when
     * canCreateNewView is true and the list is not empty. For example, 3 views with create allowed
     * give 4 positions, and position 3 has a null item and the create label.
     */
    public class ViewsAdapter extends BaseAdapter {
        private List<AirtableView> mItems;
        private boolean canCreateNewView;

        public void setCanCreateNewView(boolean canCreateNewView) {
            // Notifying makes getCount add or drop the trailing entry at once.
            this.canCreateNewView = canCreateNewView;
            notifyDataSetChanged();
        }

        public ViewsAdapter() {
            mItems = new ArrayList<>();
            canCreateNewView = false;
        }

        /**
         * Returns null for the trailing create position, as getItem does.
         */
        private AirtableView getAirtableViewAt(int position) {
            return (AirtableView)getItem(position);
        }

        /**
         * Reloads from the active table, then selects the table's last used view. The scroll
         * animates only when that view differs from the current active view id.
         */
        private void setDataAndRefresh() {
            mItems.clear();

            Table activeTable = MobileSessionManager.getInstance().getActiveTable();
            if (activeTable != null && activeTable.views != null) {
                mItems.addAll(activeTable.views);
            }

            notifyDataSetChanged();

            String activeViewId = MobileSessionManager.getInstance().getActiveViewId();
            AirtableView defaultView = activeTable == null ? null : activeTable.getLastViewUsed();
            scrollTo(defaultView, defaultView != null && !TextUtils.equals(activeViewId, defaultView.id));
        }

        private void scrollTo(AirtableView view, boolean isSmoothScroll) {
            if (view != null) {
                // The view is found in mItems by indexOf, so it must be an element of the active
                // table's view list.
                mViewSpinner.setSelection(mItems.indexOf(view), isSmoothScroll);
            }
        }

        @Override
        public int getCount() {
            // With no views the count is 0 even when creating is allowed, so the create entry
            // never appears on its own.
            if (mItems.isEmpty()) {
                return 0;
            } else if (canCreateNewView) {
                return mItems.size() + 1;
            } else {
                return mItems.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Any position past the real views gives null, which the selection listener treats as
            // "create new view".
            if (position < mItems.size()) {
                return mItems.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
            // Closed and dropdown rows use different layouts. Each inflated row is tagged, and a
            // recycled view is reused only when its tag matches this kind of row.
            if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_spinner_dropdown_item, parent, false);
                convertView.setTag("DROPDOWN");
            }

            TextView textView = convertView.findViewById(android.R.id.text1);
            textView.setText(getName(position));
            View translucentOverlay = convertView.findViewById(R.id.translucent_overlay);
            // Accumulates the end margin for the name: personal badge padding plus extra padding
            // when the edit icon is clickable.
            int marginWithLeftBadge;

            LinearLayout personalViewOwner = convertView.findViewById(R.id.personal_view_owner_layout);
            ConstantHeightSquareImageView editIcon = convertView.findViewById(R.id.edit_button);
            ConstantHeightSquareImageView lockedIcon = convertView.findViewById(R.id.locked_icon_image_view);
            AirtableView dropDownViewView = getAirtableViewAt(position);
            // The create entry gets no badges, icon or overlay.
            if (dropDownViewView == null) {
                editIcon.setVisibility(View.GONE);
                editIcon.setOnClickListener(null);
                personalViewOwner.setVisibility(View.GONE);
                lockedIcon.setVisibility(View.GONE);
                translucentOverlay.setVisibility(View.GONE);

                marginWithLeftBadge = 0;
            } else {
                MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
                boolean isViewLocked;
                String personalViewOwnerId = mItems.get(position).personalForUserId;
                boolean isViewPersonal = !TextUtils.isEmpty(personalViewOwnerId);
                if (!isViewPersonal) {
                    personalViewOwner.setVisibility(View.GONE);
                    marginWithLeftBadge = 0;
                } else {
                    personalViewOwner.setVisibility(View.VISIBLE);
                    // Space is reserved for the owner badge next to the view name.
                    marginWithLeftBadge = getResources().getDimensionPixelSize(R.dimen.view_spinner_dropdown_name_padding_with_personal_view_badge);

                    CollaboratorProfilePictureImageView profilePicture = convertView.findViewById(R.id.personal_view_owner_icon);
                    TextView personalViewOwnerText = convertView.findViewById(R.id.personal_view_owner_text);

                    // The owner is looked up in the application's app blanket. An unknown
                    // collaborator gets a fixed fallback picture and a localized "unknown user"
                    // name.
                    AppBlanket.CollaboratorInfo collaboratorInfo = mActiveApplication.appBlanket.getCollaboratorInfoByCollaboratorId(personalViewOwnerId);
                    String profilePictureUrl = collaboratorInfo == null ? "https://static.example/images/userIcons/user_icon_unknown@3x.png" : collaboratorInfo.getProfilePicUrl();
                    String fullUserName = collaboratorInfo == null ? getString(R.string.collaborator_field_unknown_user) : collaboratorInfo.getFullDisplayName(convertView.getContext());

                    // Picasso loads the picture into the badge asynchronously.
                    Picasso.with(mContext).load(profilePictureUrl).into(profilePicture);
                    personalViewOwnerText.setText(fullUserName);
                }
                isViewLocked = dropDownViewView.lock != null && dropDownViewView.lock.isLocked();
                lockedIcon.setVisibility(isViewLocked ? View.VISIBLE : View.GONE);
                // A view is visible to this user when it is not personal, or when it is this
                // user's own personal view.
                boolean canSeeView = TextUtils.isEmpty(dropDownViewView.personalForUserId) || TextUtils.equals(dropDownViewView.personalForUserId, mobileSessionManager.getSession().originatingUserRecord.id);

                // Only the row of the active view shows an icon. It is an edit pencil when the
                // user can edit and the view is mobile-viewable, visible to them and unlocked;
                // otherwise it is a checkmark.
                if (TextUtils.equals(mobileSessionManager.getActiveViewId(), dropDownViewView.id)) {
                    if (mContext.canEdit() && getAirtableViewAt(position).isViewableOnMobile() && canSeeView && !isViewLocked) {
                        editIcon.setImageResource(R.drawable.ic_mode_edit);
                        editIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EditViewMetadataActivity.start(mContext, false, 801);
                                // Close the spinner dropdown by dispatching a back key press
                                View rootView = parent.getRootView();
                                rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                                rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                            }
                        });
                        // Adds room for the clickable edit icon on top of any badge margin.
                        marginWithLeftBadge += getResources().getDimensionPixelSize(R.dimen.view_spinner_dropdown_edit_icon_additional_padding);
                    } else {
                        editIcon.setImageResource(R.drawable.ic_check);
                    }
                    editIcon.setVisibility(View.VISIBLE);
                    String colorString = mobileSessionManager.getActiveApplication().color;
                    // mutate() gives this row its own drawable state, so tinting does not spread
                    // to other users of the same drawable resource.
                    editIcon.getDrawable().mutate().setColorFilter(
                            ModelUtils.getAppColorAdjustedForTextAndIconDisplay(mContext, colorString),
                            PorterDuff.Mode.SRC_IN);
                } else {
                    editIcon.setVisibility(View.GONE);
                    editIcon.setOnClickListener(null);
                }

                // Color the view name if it is viewable on mobile
                if (getAirtableViewAt(position).isViewableOnMobile()) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    if (!TextUtils.isEmpty(personalViewOwnerId) &&
                            !TextUtils.equals(
                                    personalViewOwnerId,
                                    mobileSessionManager.getSession().originatingUserRecord.id)) {
                        translucentOverlay.setVisibility(View.VISIBLE);
                    } else {
                        translucentOverlay.setVisibility(View.GONE);
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.inactive_view_dropdown_text_color));
                    translucentOverlay.setVisibility(View.VISIBLE);
                }
            }

            // Set the horizontal margin for the view name, the personal owner badge, and the edit icon area
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)textView.getLayoutParams();
            // The name's end margin and the badge's negative start margin use the same amount, so
            // the badge sits inside the space reserved beside the name. With no badge and no edit
            // icon, both are 0.
            layoutParams.setMarginEnd(marginWithLeftBadge);
            textView.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams)personalViewOwner.getLayoutParams();
            layoutParams.setMarginStart(marginWithLeftBadge * -1);
            personalViewOwner.setLayoutParams(layoutParams);

            return convertView;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Same tag check as in getDropDownView, so a dropdown row is never reused as the
            // closed spinner item.
            if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_spinner_item, parent, false);
                convertView.setTag("NON_DROPDOWN");
            }
            TextView textView = convertView.findViewById(android.R.id.text1);

            textView.setText(getName(position));
            // The dropdown triangle and the text share the app's overlay text color.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_triangle_white, 0);
            int textColor = ModelUtils.getAppColorOverlayTextColor(mContext, mContext.getColorString());
            textView.setTextColor(textColor);
            ViewUtils.setDrawableColor(textView, textColor);

            CollaboratorProfilePictureImageView personalViewOwnerIcon = convertView.findViewById(R.id.personal_view_owner_icon);
            // The create entry shows no owner badge and uses the padding for "no badge".
            if (position >= mItems.size()) {
                // This is the Create New View option
                personalViewOwnerIcon.setVisibility(View.GONE);
                textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.view_spinner_drawable_padding_without_personal_view_badge));
            } else {
                String personalViewOwnerId = mItems.get(position).personalForUserId;
                if (TextUtils.isEmpty(personalViewOwnerId)) {
                    personalViewOwnerIcon.setVisibility(View.GONE);
                    textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.view_spinner_drawable_padding_without_personal_view_badge));
                } else {
                    personalViewOwnerIcon.setVisibility(View.VISIBLE);
                    textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.view_spinner_drawable_padding_with_personal_view_badge));

                    AppBlanket.CollaboratorInfo collaboratorInfo = mActiveApplication.appBlanket.getCollaboratorInfoByCollaboratorId(personalViewOwnerId);
                    // An unknown collaborator leaves the URL null instead of using the fallback
                    // picture that the dropdown uses.
                    String profilePictureUrl = collaboratorInfo == null ? null : collaboratorInfo.getProfilePicUrl();

                    Picasso.with(mContext).load(profilePictureUrl).into(personalViewOwnerIcon);
                }
            }

            return convertView;
        }

        private String getName(int position) {
            // Negative positions and positions past the views both get the create label.
            if (position < 0 || position >= mItems.size())
                return getResources().getString(R.string.create_new_view);
            return mItems.get(position).name;
        }

        @Subscribe
        public void onApplicationAppBlanketReplaced(ApplicationAppBlanketReplacedEvent event) {
            // An app blanket change can change collaborator names and pictures, so the spinner is
            // rebuilt.
            setDataAndRefresh();
        }

        @Subscribe
        public void onActiveTableDataLoaded(TableDataLoadedEvent event) {
            setDataAndRefresh();
        }

        @Subscribe
        public void onActiveViewChanged(TableLastUsedViewChangedEvent event) {
            // Only moves the selection; the list contents are unchanged.
            scrollTo(event.newView, false);
        }

        @Subscribe
        public void onNewViewAdded(TableViewAddedEvent event) {
            // View events for tables other than the active one are ignored; the same check is used
            // by the handlers below.
            if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onViewDestroyed(TableViewDestroyedEvent event) {
            if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onViewNameChanged(TableViewMetaDataChangedEvent event) {
            if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
                return;
            }

            // Only a rebind is needed, because mItems holds the same view objects whose names
            // changed.
            notifyDataSetChanged();
        }

        @Subscribe
        public void onTableViewsChanged(TableViewsReplacedEvent event) {
            if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onTableViewPersonalViewOwnerIdChanged(TableViewPersonalViewOwnerIdChangedEvent event) {
            if (!TextUtils.equals(MobileSessionManager.getInstance().getActiveTableId(), event.tableId)) {
                return;
            }

            // A new owner can change which controls are allowed, so permissions are rendered again
            // as well.
            setDataAndRefresh();
            renderPermissions();
        }
    }

    /**
     * mRowIds holds the row ids shown as cards: the active view's visible rows, possibly narrowed
     * by a search. mColumns is the active table's card column order. Both are replaced, not
     * edited, by refreshRowIds and refreshColumns.
     */
    public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder> implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {
        private List<String> mRowIds;
        private List<Column> mColumns;

        public RecordsAdapter() {
            // Reads whatever the session holds; before a table loads, both lists are empty.
            refreshRowIds();
            refreshColumns();
            notifyDataSetChanged();
        }

        private void sendSearchQuery(String searchQuery) {
            // Always starts from the full visible rows, so each query runs against the whole view
            // rather than the previous result, and an empty query restores every row.
            this.refreshRowIds();
            if (!TextUtils.isEmpty(searchQuery)) {
                mRowIds = ModelUtils.findMatches(mContext, mRowIds, mColumns, mActiveApplication.appBlanket, searchQuery);
            }
            notifyDataSetChanged();
        }

        private void refreshRowIds() {
            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
            mRowIds = activeView == null ? new ArrayList<String>() : activeView.getVisibleRowIds();
        }

        private void refreshColumns() {
            Table activeTable = MobileSessionManager.getInstance().getActiveTable();
            mColumns = activeTable == null ? new ArrayList<Column>() : activeTable.getCardColumnOrder();
        }

        private void updateNoVisibleRecordsMessageVisibility() {
            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();

            // Reads isGridView on the active view, so an active view must exist here. For an empty
            // grid view, the text tells a table that has rows (all filtered out) from a table with
            // no rows at all.
            if (mRowIds.isEmpty() && activeView.isGridView()) {
                mNoVisibleRecordsMessage.setVisibility(View.VISIBLE);
                List<Row> activeTableRows = MobileSessionManager.getInstance().getActiveTable().rows;
                if (activeTableRows != null && !activeTableRows.isEmpty()) {
                    mNoVisibleRecordsMessage.setText(R.string.all_records_filtered);
                } else {
                    mNoVisibleRecordsMessage.setText(R.string.empty_table);
                }
            } else {
                mNoVisibleRecordsMessage.setText(null);
                mNoVisibleRecordsMessage.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public RecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Create a new view.
            RecordCardViewContainer v = (RecordCardViewContainer)
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.record_list_item, parent, false);
            v.setType(0);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecordsAdapter.ViewHolder holder, int position) {
            // Positions at or beyond the current item count are not bound.
            if (position >= getItemCount()) {
                // Ignore positions past the current item count.
                return;
            }

            MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
            final Table activeTable = mobileSessionManager.getActiveTable();
            boolean canEditTable = mContext.canEdit();
            boolean canDeleteRows = PermissionUtils.doesTableLockAllowDestroyingRows(activeTable.getLock());
            // Cards can be deleted only when the user can edit and the table lock allows
            // destroying rows.
            holder.mCardViewContainer.setIsDeletable(canEditTable && canDeleteRows);

            // A recycled card may keep the scroll offset of the row it showed before, so it is
            // reset to the origin before new data is bound.
            holder.mCardViewContainer.scrollToWrapper(0, 0, false);
            String rowID = mRowIds.get(position);
            holder.mCardViewContainer.cardView.init(activeTable.getDataManager().getRow(rowID), mColumns, mActiveApplication.appBlanket);
            final String rowId = mRowIds.get(position);
            final String tableId = activeTable.id;
            holder.mCardViewContainer.setDefaultOnClickListener(mContext, tableId, rowId);

            // The row is removed locally at once. When TableViewRowDestroyedEvent arrives later,
            // the row id at that position no longer matches, so no second row is removed.
            holder.mCardViewContainer.deleteOrUnlinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelSyncApi.destroyRow(MobileSessionManager.getInstance().getActiveTableId(), rowId);
                    mRowIds.remove(rowId);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRowIds.size();
        }

        /**
         * Moves the item step by step with adjacent swaps, which keeps the other rows in order.
         * For example, [A,B,C,D] moved from 0 to 2: swap(0,1) gives [B,A,C,D], then swap(1,2)
         * gives [B,C,A,D].
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // swap row ids
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mRowIds, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mRowIds, i, i - 1);
                }
            }

            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDrop(int oldPosition, int newPosition) {
            String tableId = MobileSessionManager.getInstance().getActiveTableId();
            String viewId = MobileSessionManager.getInstance().getActiveViewId();
            String rowId = mRowIds.get(newPosition);
            int fullPosition = getFullVisibleIndex(rowId, oldPosition, newPosition);
            if (oldPosition < newPosition) {
                // When dragging down, the destination position is incremented
                ModelSyncApi.moveRow(tableId, viewId, rowId, fullPosition + 1);
            } else {
                ModelSyncApi.moveRow(tableId, viewId, rowId, fullPosition);
            }

            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
            // The local view is moved to the same index in its full list of visible rows.
            activeView.moveRowToVisibleIndex(rowId, fullPosition);
        }

        /**
         * Finds where the dropped row lands among all visible rows. Moving down, it goes just
         * after its new upper neighbour; moving up, it takes the place of its new lower neighbour.
         * For example, full list [A,B,C,D,E] and search list [A,C,E]: dragging A from 0 to 2 gives
         * [C,E,A]. Without A the full list is [B,C,D,E], E is at index 3, so the result is 4.
         */
        private int getFullVisibleIndex(String rowId, int oldPosition, int newPosition) {
            List<String> otherRowIds = new ArrayList<>(MobileSessionManager.getInstance().getActiveView().getVisibleRowIds());
            if (oldPosition == newPosition) {
                // With no actual move, the row's current full index is returned.
                return otherRowIds.indexOf(rowId);
            }
            otherRowIds.remove(rowId);
            if (oldPosition < newPosition) {
                return otherRowIds.indexOf(mRowIds.get(newPosition - 1)) + 1;
            }
            return otherRowIds.indexOf(mRowIds.get(newPosition + 1));
        }

        // Refresh when any card column's cell values depend on the app blanket.
        @Subscribe
        public void onApplicationAppBlanketReplaced(final ApplicationAppBlanketReplacedEvent event) {
            // Rebinds only if some card column's type says its cell values depend on the app
            // blanket. The loop breaks after the first one, so the list is notified once.
            for (Column column : mColumns) {
                if (ColumnTypeProviderManager.getInstance(column.type)
                        .doesCellValueDependOnAppBlanket(column.typeOptions)) {
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        @Subscribe
        public void onActiveViewDataLoaded(TableViewDataLoadedEvent event) {
            refreshRowIds();
            refreshColumns();
            notifyDataSetChanged();
            updateNoVisibleRecordsMessageVisibility();

            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
            updateFilterMessage(activeView.getFilterCount());
            if (activeView.isGrouped()) {
                mRecordTouchHelperCallback.setEditable(false);
            } else {
                renderPermissions();
            }
        }

        @Subscribe
        public void onActiveTableLockChanged(TableLockChangedEvent event) {
            // A table lock change can affect row creation and deletion, so permissions are
            // rendered again.
            renderPermissions();
        }

        @Subscribe
        public void onActiveViewRowOrderChanged(TableViewRowOrderChangedEvent event) {
            // Only the rows changed; the card columns stay as they are.
            refreshRowIds();
            notifyDataSetChanged();
            updateNoVisibleRecordsMessageVisibility();

            AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
            updateFilterMessage(activeView.getFilterCount());
        }

        @Subscribe
        public void onActiveViewColumnOrderChanged(TableActiveViewColumnOrderChangedEvent event) {
            refreshColumns();
            notifyDataSetChanged();
        }


        @Subscribe
        public void onActiveTableDataLoaded(TableDataLoadedEvent event) {
            // Acts only on the first load after resetActiveTable, which made the spinner visible.
            // Later TableDataLoadedEvents leave the list alone. The add button here depends only
            // on canEdit; renderPermissions applies the stricter rules when the view loads.
            if (mLoadingSpinner.getVisibility() == View.VISIBLE) {
                mLoadingSpinner.setVisibility(View.GONE);

                boolean canEdit = mContext.canEdit();
                if (canEdit) {
                    mAddNewRecordButton.setVisibility(View.VISIBLE);
                } else {
                    mAddNewRecordButton.setVisibility(View.GONE);
                }
                refreshRowIds();
                refreshColumns();
                notifyDataSetChanged();
                // A new table starts at its first record.
                mRecordsLayoutManager.scrollToPosition(0);
            }
        }

        @Subscribe
        public void onActiveTableCellValueChanged(TableCellValueChangedEvent event) {
            // Cell, column name and column config changes can affect any card, so the whole list
            // is rebound.
            notifyDataSetChanged();
        }

        @Subscribe
        public void onActiveTableColumnNameChanged(TableColumnNameChangedEvent event) {
            notifyDataSetChanged();
        }

        @Subscribe
        public void onActiveTableColumnConfigChanged(TableColumnConfigChangedEvent event) {
            notifyDataSetChanged();
        }

        @Subscribe
        public void onActiveViewRowAdded(TableViewRowAddedEvent event) {
            // Inserts only visible rows at a position from 0 to the current size. For example,
            // with 3 rows, position 3 appends and position 4 is ignored.
            if (event.isVisible && mRowIds.size() + 1 > event.position) {
                mRowIds.add(event.position, event.rowId);
                notifyItemInserted(event.position);
            }
            updateNoVisibleRecordsMessageVisibility();
        }

        @Subscribe
        public void onActiveViewRowDestroyed(TableViewRowDestroyedEvent event) {
            // Removes a row only when the id at that position matches the event, so a row the user
            // already deleted locally, or a shifted list, never loses the wrong card.
            if (event.isVisible && event.position < mRowIds.size() && (TextUtils.equals(mRowIds.get(event.position), event.rowId))) {
                mRowIds.remove(event.position);
                notifyItemRemoved(event.position);
            }
            updateNoVisibleRecordsMessageVisibility();
        }

        @Subscribe
        public void onActiveViewColumnAdded(TableViewColumnAddedEvent event) {
            // Adding or removing a view column changes which fields the cards show.
            refreshColumns();
            notifyDataSetChanged();
        }

        @Subscribe
        public void onActiveViewColumnDestroyed(TableViewColumnDestroyedEvent event) {
            refreshColumns();
            notifyDataSetChanged();
        }

        // Holds the record card view for each data item.
        public class ViewHolder extends RecyclerView.ViewHolder {
            public RecordCardViewContainer mCardViewContainer;
            public ViewHolder(RecordCardViewContainer v) {
                super(v);
                mCardViewContainer= v;
            }
        }
    }

    /**
     * Table chips for the active application, in its visibleTableOrder. Ids the activity cannot
     * resolve to a session table are skipped.
     */
    public class TablesAdapter extends RecyclerView.Adapter<TablesAdapter.ViewHolder> implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {
        public List<MobileSession.SessionTable> mTables;

        public TablesAdapter() {
            mTables = new ArrayList<>();
            setDataAndRefresh();
        }

        public void scrollToActivePosition() {
            // Does nothing when there is no active table id. If the id is not in the list, the
            // picker scrolls to the first chip.
            if (!TextUtils.isEmpty(MobileSessionManager.getInstance().getActiveTableId())){
                int activePosition = 0;
                for (int i = 0; i < mTables.size(); i++) {
                    if (TextUtils.equals(
                            mTables.get(i).id,
                            MobileSessionManager.getInstance().getActiveTableId())) {
                        activePosition = i;
                    }
                }
                mTablesLayoutManager.scrollToPosition(activePosition);
            }
        }

        private void setDataAndRefresh() {
            mTables.clear();
            // Rebuilt from scratch each time, so any local drag order is replaced by the
            // application's current order.
            for (String tableId : mActiveApplication.visibleTableOrder) {
                MobileSession.SessionTable table = mContext.getTableRecordById(tableId);
                if (table != null) {
                    mTables.add(table);
                }
            }

            notifyDataSetChanged();
            scrollToActivePosition();
        }

        @NonNull
        @Override
        public TablesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.table_picker_item, parent, false);
            // The table_picker_item layout's root must be a TextView for this cast.
            ViewHolder vh = new ViewHolder((TextView) v);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull TablesAdapter.ViewHolder holder, int position) {
            // 8 dp gap between the active table's name and its dropdown triangle.
            final int compoundDrawablePadding = (int) DipUtils.dipsToPixels(holder.itemView.getContext(), 8);
            final MobileSession.SessionTable table = mTables.get(position);
            holder.mTextView.setText(table.name);

            final String activeTableId = MobileSessionManager.getInstance().getActiveTableId();
            // The active table is drawn in the app color. With create permission it gets a
            // triangle, and a click opens the table metadata editor, but only once the table's
            // views have loaded.
            if (TextUtils.equals(table.id, activeTableId)) {
                int textColor = ModelUtils.getAppColorOverlayTextColor(mContext, mContext.getColorString());
                holder.mTextView.setTextColor(textColor);
                holder.mTextView.setBackgroundColor(ModelUtils.getAppColor(mContext, mContext.getColorString()));
                if (mContext.canCreate()) {
                    holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spinner_triangle_white, 0);
                    ViewUtils.setDrawableColor(holder.mTextView, textColor);
                    holder.mTextView.setCompoundDrawablePadding(compoundDrawablePadding);
                    holder.mTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Table expectedTable = MobileSessionManager.getInstance().getActiveTable();
                            if (expectedTable.views != null) {
                                EditTableMetadataActivity.start(
                                        mContext,
                                        activeTableId);
                            }
                        }
                    });
                } else {
                    holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.mTextView.setOnClickListener(null);
                }
            } else {
                // Inactive tables use the default colors, and a click switches to them.
                holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.tables_picker_item_text_color));
                holder.mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tables_picker_default_background));

                holder.mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTableClicked(table.id);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mTables.size();
        }

        /**
         * Storing the table as last used is what makes resetActiveTable pick it. The old table's
         * listeners must be removed before resetActiveTable, because that call changes which table
         * getActiveTable returns and registers on the new one.
         */
        private void onTableClicked(String tableId) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();
            MobileSessionManager.getInstance().getSession().lastTableIdsUsedByApplicationId.put(activeApplicationId, tableId);

            updateTableListeners(MobileSessionManager.getInstance().getActiveTable(), false);

            resetActiveTable(false, null);
            mContext.cancelSearch();
            notifyDataSetChanged();
            scrollToActivePosition();
        }

        /**
         * Same adjacent-swap reorder as the records adapter, applied to the table chips.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // swap table ids
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mTables, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mTables, i, i - 1);
                }
            }

            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDrop(int oldPosition, int newPosition) {
            String applicationId = MobileSessionManager.getInstance().getActiveApplicationId();
            String tableId = mTables.get(newPosition).id;

            if (oldPosition < newPosition) {
                // When dragging down, the destination position is incremented
                ModelSyncApi.moveTable(applicationId, tableId, newPosition + 1);
            } else {
                ModelSyncApi.moveTable(applicationId, tableId, newPosition);
            }

            List<String> tableIds = new ArrayList<>();
            for (MobileSession.SessionTable table : mTables) {
                tableIds.add(table.id);
            }
            MobileSessionManager.getInstance().getActiveApplication().reorderTables(tableIds, true);
        }

        @Subscribe
        public void onActiveApplicationColorChanged(ApplicationColorChangedEvent event) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();

            // Events for other applications are ignored; the table handlers below use the same
            // check.
            if (!TextUtils.equals(event.applicationId, activeApplicationId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onTableRenamed(ApplicationTableMetaDataChangedEvent event) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();

            if (!TextUtils.equals(event.applicationId, activeApplicationId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onNewTableAdded(ApplicationTableAddedEvent event) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();
            if (!TextUtils.equals(event.applicationId, activeApplicationId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onTableDestroyed(ApplicationTableDestroyedEvent event) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();
            if (!TextUtils.equals(event.applicationId, activeApplicationId)) {
                return;
            }

            // An empty active table id means the active table was the one destroyed. The user is
            // told unless the delete came from this client, and the fragment switches to another
            // table without sending a load request.
            if (TextUtils.isEmpty(MobileSessionManager.getInstance().getActiveTableId())) {
                if (!event.isFromOwnClient) {
                    Table table = MobileSessionManager.getInstance().getTableById(event.tableId);
                    // Falls back to a generic "table" label when the destroyed table is no longer
                    // known.
                    String tableName = table == null ? getResources().getString(R.string.table) : table.name;
                    Toast.makeText(
                            mContext.getApplicationContext(),
                            String.format(getResources().getString(R.string.thing_deleted), tableName),
                            Toast.LENGTH_LONG).show();
                }
                updateTableListeners(MobileSessionManager.getInstance().getActiveTable(), false);
                resetActiveTable(true, null);
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onTablesReordered(ApplicationTablesReorderedEvent event) {
            String activeApplicationId = MobileSessionManager.getInstance().getActiveApplicationId();
            if (!TextUtils.equals(event.applicationId, activeApplicationId)) {
                return;
            }

            setDataAndRefresh();
        }

        @Subscribe
        public void onNewEmptyTableAddedSuccess(NewEmptyTableAddedSuccessEvent event) {
            // A newly created empty table is opened as if its chip had been tapped.
            onTableClicked(event.tableId);
        }

        // Holds the text view showing each table's name.
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public ViewHolder(TextView textView) {
                super(textView);
                mTextView = textView;
            }
        }
    }
}
