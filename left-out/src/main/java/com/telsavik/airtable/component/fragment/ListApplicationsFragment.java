package com.telsavik.airtable.component.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.SearchableComponent;
import com.telsavik.airtable.component.adapter.ColumnConfigListAdapter;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment;
import com.telsavik.airtable.component.view.TutorialVideoDashboardView;
import com.telsavik.airtable.dagger.SessionComponent;
import com.telsavik.airtable.event.HomescreenDataChangedEvent;
import com.telsavik.airtable.event.HomescreenVideoTutorialsHiddenEvent;
import com.telsavik.airtable.lib.HomescreenDividerItemDecoration;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Collaborator;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.PermissionLevel;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.model.ui.ViewType;
import com.telsavik.airtable.model.utils.PermissionUtils;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.viewHolder.AddNewApplicationItemViewHolder;
import com.telsavik.airtable.viewHolder.AddNewWorkspaceItemViewHolder;
import com.telsavik.airtable.viewHolder.ApplicationItemViewHolder;
import com.telsavik.airtable.viewHolder.BaseRecyclerViewHolder;
import com.telsavik.airtable.viewHolder.TutorialVideosDashboardItemViewHolder;
import com.telsavik.airtable.viewHolder.WorkspaceItemViewHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Home screen list of workspaces and their applications, with search filtering and drag-to-reorder
 * of applications between and within workspaces. It subscribes to session events only once the
 * session is initialized.
 */
public class ListApplicationsFragment extends LoggedInAirtableFragment implements SearchableComponent{

    /**
     * Kept to 23 characters, the old Android limit on log tag length.
     */
    private static final String TAG = "ListApplicationsFragmnt";
    private ProgressBar mLoadingSpinner;
    private FrameLayout mFragmentContainer;
    private Context mContext;
    private ApplicationsAdapter mAdapter;
    private RecyclerView mApplicationsList;
    private LinearLayoutManager mLayoutManager;

    @Inject
    HomescreenEventLogger homescreenEventLogger;

    // Drives drag-to-reorder of the list items
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected void inject() {
        super.inject();
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Cached here because the adapter and dialogs need a context after inflation; it stays
        // null until the view is created.
        mContext = getContext();

        mFragmentContainer = (FrameLayout) inflater.inflate(R.layout.fragment_list_applications, container, false);
        mLoadingSpinner = mFragmentContainer.findViewById(R.id.loading_spinner);
        // Once the session is initialized the data is already there, so the spinner is hidden from
        // the start rather than waiting for registration.
        if (MobileSessionManager.getInstance().getSession().isInitialized) {
            mLoadingSpinner.setVisibility(View.GONE);
        }

        mApplicationsList = mFragmentContainer.findViewById(R.id.applications_list);

        // Apply the divider decoration
        mApplicationsList.addItemDecoration(new HomescreenDividerItemDecoration(mContext));

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mApplicationsList.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mApplicationsList.setLayoutManager(mLayoutManager);

        // The drag listener reads itemTouchHelper lazily because the helper is built only after
        // the adapter it wraps, so the null check covers a drag that starts before attachment.
        mAdapter = new ApplicationsAdapter(new ColumnConfigListAdapter.OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        mApplicationsList.setAdapter(mAdapter);

        final ReorderOnlyItemTouchHelperCallback itemTouchHelperCallback =
                new ReorderOnlyItemTouchHelperCallback(mAdapter);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mApplicationsList);

        return mFragmentContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs in onCreate, before any view exists; the spinner null check in
        // tryRegisterToMobileSession covers that case.
        tryRegisterToMobileSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionComponent sessionComponent = AirtableApp.getInstance().getActiveSessionComponent();
        // Mirrors the registration condition so that unregister is only called when register could
        // have run.
        if (sessionComponent.session().isInitialized) {
            sessionComponent.sessionMutator().unregister(this);
        }
    }

    @Override
    public void sendSearchQuery(String query) {
        if (mAdapter != null) {
            mAdapter.sendSearchQuery(query);
        }
    }

    /**
     * Can be called again once the session becomes initialized; it hides the spinner if the view
     * exists and subscribes this fragment to session events.
     */
    public void tryRegisterToMobileSession() {
        SessionComponent sessionComponent = AirtableApp.getInstance().getActiveSessionComponent();
        if (sessionComponent.session().isInitialized) {
            if (mLoadingSpinner != null) {
                mLoadingSpinner.setVisibility(View.GONE);
            }
            sessionComponent.sessionMutator().register(this);
        }
    }

    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.setDataAndRefresh();
        }
    }

    public void scrollToApplicationById(String applicationId) {
        // Gets -1 when the id is not in the list, for example while a search filter is applied,
        // and passes it on to the layout manager unchanged.
        int positionOfApplication = mAdapter.getIndexOfApplicationById(applicationId);
        mLayoutManager.scrollToPosition(positionOfApplication);
    }

    public void scrollToWorkspaceById(String workspaceId) {
        // A missing workspace gives -1, which becomes position 4 after the offset. An empty list
        // gives a clamp target of -1.
        int workspacePosition = mAdapter.getIndexOfWorkspaceById(workspaceId);
        // Scroll a few rows past the workspace header, clamped to the last item.
        int applicationPosition = Math.min(workspacePosition + 5, mAdapter.getItemCount() - 1);
        mLayoutManager.scrollToPosition(applicationPosition);
    }

    @Subscribe
    public void refreshView(HomescreenDataChangedEvent event) {
        refreshData();
    }

    @Subscribe
    public void onVideoTutorialsHiddenEvent(HomescreenVideoTutorialsHiddenEvent event) {
        // The list is rebuilt first so the tutorials row is gone before the dialog shows.
        refreshData();
        // Create the alert dialog saying that the video tutorial has been dismissed.
        new AlertDialog.Builder(mContext)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getResources().getString(R.string.video_tutorials_dismissed_message))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Flat list that mixes view types: workspace headers (1), applications (2), add-application
     * rows (3), the add-workspace row (4) and the tutorials dashboard (5). Each workspace header
     * is followed by its applications and then, optionally, its add row.
     */
    public class ApplicationsAdapter
            extends RecyclerView.Adapter<BaseRecyclerViewHolder>
            implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

        private final ColumnConfigListAdapter.OnStartDragListener onStartDragListener;
        private List<ViewType> mItems;
        /**
         * The last position a drag accepted, or -1 when no drag is in progress. On drop this is
         * where the item sits before it is moved back.
         */
        private int lastPossibleMovedToSpot = -1;

        public class TutorialVideosDashboardItem implements ViewType {
            public static final int ITEM_TYPE = 5;

            @Override
            public int getViewType() {
                return ITEM_TYPE;
            }
        }

        public class AddNewApplicationItem implements ViewType {
            public static final int ITEM_TYPE = 3;

            @Override
            public int getViewType() {
                return ITEM_TYPE;
            }

            public String workspaceId;

            public AddNewApplicationItem(String workspaceId) {
                this.workspaceId = workspaceId;
            }
        }

        public class AddNewWorkspaceItem implements ViewType {
            public static final int ITEM_TYPE = 4;

            @Override
            public int getViewType() {
                return ITEM_TYPE;
            }
        }

        // Provide a suitable constructor (depends on the kind of dataset)
        public ApplicationsAdapter(ColumnConfigListAdapter.OnStartDragListener onStartDragListener) {
            this.onStartDragListener = onStartDragListener;
            mItems = new ArrayList<>();
            setDataAndRefresh();
        }

        public int getIndexOfApplicationById(String applicationId) {
            for (int i = 0; i < mItems.size(); i++) {
                ViewType item = mItems.get(i);
                // 2 is the application view type
                if (item.getViewType() == 2) {
                    if (TextUtils.equals(((Application)item).id, applicationId)) {
                        return i;
                    }
                }
            }
            // -1 also comes back while a search is active and the application is filtered out.
            return -1;
        }

        public int getIndexOfWorkspaceById(String workspaceId) {
            for (int i = 0; i < mItems.size(); i++) {
                ViewType item = mItems.get(i);
                // 1 is the workspace view type
                if (item.getViewType() == 1) {
                    if (TextUtils.equals(((Workspace)item).id, workspaceId) ) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Rebuilds mItems in display order from the session. When the session is not initialized
         * the list is left empty.
         */
        private void setDataAndRefresh() {
            // get from session object
            final List<ViewType> items = new ArrayList<>();
            MobileSession session = MobileSessionManager.getInstance().getSession();
            if (session.isInitialized) {
                // Fires on every rebuild, including when a search is cleared, not just the first
                // load.
                homescreenEventLogger.logHomescreenLoaded();
                // for each workspace
                for (String workspaceId : session.originatingUserRecord.visibleWorkspaceOrder) {
                    Workspace workspace = session.workspaceRecordsById.get(workspaceId);
                    // Don't add in the workspace if it's the shared workspace and has no applications
                    if (TextUtils.equals(workspaceId, "wspSHARED00000000") && workspace.visibleApplicationOrder.isEmpty()) {
                        continue;
                    }
                    items.add(workspace);
                    // add its apps
                    for (String applicationId : workspace.visibleApplicationOrder) {
                        Application application = session.applicationRecordsById.get(applicationId);
                        // The application needs to know what workspace it's in for a bunch of things like rendering
                        // the active app and determining permissions
                        application.workspaceId = workspaceId;
                        items.add(application);
                    }
                    // add the add app button
                    PermissionLevel workspacePermission = PermissionUtils.getWorkspacePermissionLevelForCurrentUser(workspaceId);
                    // The add-application row appears only where the user can create, and null
                    // permission counts as no.
                    if (workspacePermission != null && workspacePermission.can(PermissionLevel.CREATE)) {
                        items.add(new AddNewApplicationItem(workspaceId));
                    }
                }
                // add a New Workspace Item ViewType
                items.add(new AddNewWorkspaceItem());
                // Add in tutorials potentially.
                if (MobileSessionManager.getInstance().getSession().isHomescreenVideoTutorialsVisibleForActiveUser()) {
                    items.add(new TutorialVideosDashboardItem());
                }
            }
            // The new list is swapped in and announced together on the main thread, so observers
            // never see the list change before they are told about it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Now that we've loaded all the data in, update the list.
                    mItems = items;
                    ApplicationsAdapter.this.notifyDataSetChanged();
                }

            });
        }

        /**
         * An empty query rebuilds the grouped list. A non-empty query swaps in a flat list of
         * matching applications with no headers, in map iteration order.
         */
        private void sendSearchQuery(String applicationName) {
            if (TextUtils.isEmpty(applicationName)) {
                setDataAndRefresh();
            } else {
                MobileSession session = MobileSessionManager.getInstance().getSession();
                if (!session.isInitialized) {
                    return;
                }
                Map<String, Application> applicationsById = session.applicationRecordsById;
                List<Application> applicationsFilteredByName = new ArrayList<>();
                for (String key : applicationsById.keySet()) {
                    Application app = applicationsById.get(key);
                    // Case-insensitive substring match; applications with an empty name never
                    // match.
                    if (!TextUtils.isEmpty(app.name) && app.name.toLowerCase().contains(applicationName.toLowerCase())) {
                        applicationsFilteredByName.add(app);
                    }
                }
                mItems.clear();
                mItems.addAll(applicationsFilteredByName);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).getViewType();
        }

        // Create new views (invoked by the layout manager)
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            if (viewType == 1) {
                RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.homescreen_list_workspace_item, parent, false);
                return new WorkspaceItemViewHolder(v);
            } else if (viewType == 2) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.homescreen_list_application_item, parent, false);
                return new ApplicationItemViewHolder(v, onStartDragListener);
            } else if (viewType == AddNewApplicationItem.ITEM_TYPE) {
                RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.homescreen_list_add_new_application_item, parent, false);
                return new AddNewApplicationItemViewHolder(v);
            } else if (viewType == AddNewWorkspaceItem.ITEM_TYPE) {
                RelativeLayout v = (RelativeLayout) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.homescreen_list_add_new_workspace_item, parent, false);
                return new AddNewWorkspaceItemViewHolder(v);
            } else if (viewType == TutorialVideosDashboardItem.ITEM_TYPE) {
                TutorialVideoDashboardView v = new TutorialVideoDashboardView(mContext);
                return new TutorialVideosDashboardItemViewHolder(v);
            } else {
                Log.e(TAG, "Unknown viewholder type " + viewType);
                // Returning null here makes RecyclerView throw, so every ViewType in mItems must
                // map to one of the branches above.
                return null;
            }
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.bindData(mItems.get(position));
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Called for every intermediate step of a drag; targets that are not allowed are skipped
         * so the item stays at the last allowed spot.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Make sure that we can't move anything above the first row.
            if (!canBeMovedTo(toPosition)) {
                return;
            }
            moveItemAndNotifyAdapter(fromPosition, toPosition);
        }

        /**
         * Adjacent swaps shift each row in between by one, matching notifyItemMoved. For example,
         * 2 to 5 swaps (2,3), (3,4) and (4,5).
         */
        private void moveItemAndNotifyAdapter(int fromPosition, int toPosition) {
            lastPossibleMovedToSpot = toPosition;
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mItems, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Only application and workspace rows can be targets, and only where the user can create
         * in that workspace and it is not the shared one. Add rows and the tutorials row are never
         * allowed.
         */
        private boolean canBeMovedTo(int toPosition) {
            // Make sure that we can't move anything above the first row.
            if (toPosition == 0) {
                return false;
            }
            // Workspace to Shared is not allowed, or any movements for that matter.
            if (getItemViewType(toPosition) == 2) {
                Application application = (Application) mItems.get(toPosition);
                PermissionLevel workspacePerm = PermissionUtils.getWorkspacePermissionLevelForCurrentUser(application.workspaceId);
                return !"wspSHARED00000000".equals(application.workspaceId) && workspacePerm != null && workspacePerm.can(PermissionLevel.CREATE);
            }
            // Adding workspaces to shared workspace is not allowed.
            if (getItemViewType(toPosition) == 1) {
                Workspace workspace = (Workspace) mItems.get(toPosition);
                PermissionLevel workspacePerm = PermissionUtils.getWorkspacePermissionLevelForCurrentUser(workspace.id);
                return !"wspSHARED00000000".equals(workspace.id) && workspacePerm != null && workspacePerm.can(PermissionLevel.CREATE);
            }
            return false;
        }

        @Override
        public void onItemDrop(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
            // If we can't be moved here, go back to where we came from and save nothing.
            if (!canBeMovedTo(toPosition) && lastPossibleMovedToSpot > 0) {
                // Illegal move. Return back to where we came from.
                moveItemAndNotifyAdapter(lastPossibleMovedToSpot, fromPosition);
                lastPossibleMovedToSpot = -1;
                return;
            }
            lastPossibleMovedToSpot = -1;
            // Uses the dropped target position, which only holds the moved item if the last step
            // was accepted.
            ViewType viewType = mItems.get(toPosition);
            // We only care to use this item if it's an application ViewType.
            if (viewType.getViewType() != 2) {
                return;
            }

            // This is when the application was actually moved, we should:
            // - If the workspaces are different, display a warning dialog telling the user who may no longer see this
            //   application.
            // - If they *are* the same, then we just change the order of things within a workspace.
            MobileSession session = MobileSessionManager.getInstance().getSession();
            Application applicationBeingMoved = ((Application)viewType);
            String originalWorkspaceId = applicationBeingMoved.workspaceId;
            // 0 means the top of the destination workspace, used when the row above is the
            // workspace header.
            int positionInToWorkspace = 0;
            int newIndexInWorkspace = toPosition - 1;
            // toPosition is at least 1 after canBeMovedTo, so there is always a row above.
            ViewType workspaceOrApplicationAboveMovedApplicationViewType = mItems.get(toPosition - 1);
            // If the item that the application was just dropped on was the add application item,
            // then we want to check to see what's above the AddNewApplicationItem instead.
            if (workspaceOrApplicationAboveMovedApplicationViewType instanceof AddNewApplicationItem) {
                // Get the object above the AddNewApplicationItem, and just move the dropped item there instead.
                workspaceOrApplicationAboveMovedApplicationViewType = mItems.get(toPosition - 2);
                // Move the item up one slot so it sits above the AddNewApplicationItem.
                moveItemAndNotifyAdapter(toPosition, newIndexInWorkspace);
                toPosition = newIndexInWorkspace;
            }
            // If the item above this one is an application itself, we slide in below the application.
            Workspace workspace;
            if (workspaceOrApplicationAboveMovedApplicationViewType.getViewType() == 2) {
                Application applicationAboveMovedApplication = (Application) workspaceOrApplicationAboveMovedApplicationViewType;
                workspace = session.workspaceRecordsById.get(applicationAboveMovedApplication.workspaceId);
                // Inserts right after the application above it in that workspace's order.
                positionInToWorkspace = workspace.visibleApplicationOrder.indexOf(applicationAboveMovedApplication.id) + 1;
            } else {
                workspace = (Workspace) workspaceOrApplicationAboveMovedApplicationViewType;
            }
            String newWorkspaceId = workspace.id;
            // If it matters which Workspace that it ends up in, throw up a warning explaining as such.
            List<String> groupCollaboratorNames = new ArrayList<>();
            // Gathers collaborator names for the warning: emails for individuals, names for
            // groups; other types are skipped.
            for (Collaborator collaborator : workspace.collaborators) {
                String id = collaborator.extractUserOrGroupId();
                switch (collaborator.type) {
                    case INDIVIDUAL:
                        groupCollaboratorNames.add(session.usersById.get(id).email);
                        break;
                    case GROUP:
                        groupCollaboratorNames.add(session.groupsById.get(id).getName());
                        break;
                }
            }
            // If we moved the application into a different workspace and the workspace has collaborators,
            // bring up the warning
            if (!originalWorkspaceId.equals(workspace.id) && !groupCollaboratorNames.isEmpty()) {
                showMoveConfirmationDialog(applicationBeingMoved, originalWorkspaceId, newWorkspaceId, groupCollaboratorNames, positionInToWorkspace, fromPosition, toPosition);
            } else {
                // No collaborators to warn, or the application stays in its workspace,
                // so don't worry about any sort of confirmation.
                ModelSyncApi.moveApplicationFromUser(applicationBeingMoved.id, originalWorkspaceId, newWorkspaceId, positionInToWorkspace);
            }
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS;
        }

        /**
         * Positive syncs the move; Cancel restores only the local list position, so nothing is
         * sent.
         */
        private void showMoveConfirmationDialog(Application application, String originalWorkspaceId, String newWorkspaceId, List<String> groupCollaboratorNames, int positionInToWorkspace, int fromPosition, int toPosition) {
            String message = getString(R.string.move_to_different_workspace_message, TextUtils.join(", \n", groupCollaboratorNames));
            // Use our custom title view instead of the default one.
            View titleView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_title, null, false);
            TextView mMessageView = (TextView) new AlertDialog.Builder(getContext())
                    .setCustomTitle(titleView)
                    .setMessage(message)
                    .setPositiveButton(R.string.move, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // User chose to move this application, so change the app's order
                            ModelSyncApi.moveApplicationFromUser(application.id, originalWorkspaceId, newWorkspaceId, positionInToWorkspace);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel moving, aka move the application back from its drop location,
                            // to where it was before we dragged it.
                            moveItemAndNotifyAdapter(toPosition, fromPosition);
                            dialog.dismiss();
                        }
                    })
                    .show()
                    .findViewById(android.R.id.message);
            // The message view is looked up after show(), because it only exists once the dialog
            // is built.
            if (mMessageView != null) mMessageView.setGravity(Gravity.CENTER);
        }
    }

}
