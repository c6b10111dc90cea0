/*
 * Builds the flat row list for a RecyclerView of workspaces, their applications, page bundles and
 * placeholder rows, and handles drag-and-drop of applications between workspaces.
 * setDataAndRefresh walks the session's visible workspace order into one items list, and
 * sendSearchQuery swaps it for a flat list of matching application and page bundle rows. During a
 * drag, the touch helper calls onItemMove, which swaps entries in items and records
 * lastPossibleMovedToSpot. onItemDrop then either moves the row back or works out the target
 * workspace and index from the row above it. It then either calls the sync API or passes the
 * details to the confirmation dialog callback.
 */
package com.telsavik.airtable.component.applicationslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.collections.FixedSizeOrderedSet
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey.KeyRecentlyOpenedBases
import com.telsavik.airtable.component.adapter.ColumnConfigListAdapter
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.AddNewApplicationItem
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.ApplicationItem
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.EmptyWorkspaceDisclaimerItem
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.PageBundleItem
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.RecentlyOpenedHeaderItem
import com.telsavik.airtable.component.applicationslist.ApplicationListItem.WorkspaceItem
import com.telsavik.airtable.component.applicationslist.ViewType.ADD_APPLICATION
import com.telsavik.airtable.component.applicationslist.ViewType.APPLICATION
import com.telsavik.airtable.component.applicationslist.ViewType.EMPTY_WORKSPACE_DISCLAIMER
import com.telsavik.airtable.component.applicationslist.ViewType.PAGE_BUNDLE
import com.telsavik.airtable.component.applicationslist.ViewType.RECENTLY_OPENED_HEADER
import com.telsavik.airtable.component.applicationslist.ViewType.WORKSPACE
import com.telsavik.airtable.component.applicationslist.viewholders.AddNewApplicationItemViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.ApplicationItemV2ViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.ApplicationListHeaderViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.BaseApplicationListViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.EmptyWorkspaceDisclaimerV2ViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.PageBundleItemViewHolder
import com.telsavik.airtable.component.applicationslist.viewholders.WorkspaceItemV2ViewHolder
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.databinding.HomescreenV2ListComposeContainerBinding
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.willAnyRestrictionLoosen
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.willAnyRestrictionTighten
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.InviteCollaborator
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.UserCollaborator
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.WorkspaceInviteCreationRestriction
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.sync.ModelSyncApiWrapper

import java.util.Collections

/**
 * The showMoveConfirmationDialog callback receives, in order: the application, its original
 * workspace id, the target workspace id ("" if null), whether restrictions tighten, whether they
 * loosen, whether the user can move applications out of the target, the added and removed
 * collaborator display strings, the index within the target workspace, and the drag's from and to
 * list positions.
 */
class ApplicationsAdapter(
    private val activeSession: MobileSession,
    private val prefsReader: PrefsReader,
    private val prefsWriter: PrefsWriter,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val permissionsManager: PermissionsManager,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val workspaceRepository: WorkspaceRepository,
    private val applicationRepository: ApplicationRepository,
    private val pageBundleRepository: PageBundleRepository,
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
    private val loadingSpinner: View?,
    private val v2ClickHandler: ApplicationsAdapterV2ClickHandler,
    private val showMoveConfirmationDialog: (Application, String?, String, Boolean, Boolean, Boolean, List<String>, List<String>, Int, Int, Int) -> Unit,
    private val onStartDragListener: ColumnConfigListAdapter.OnStartDragListener,
) :
    RecyclerView.Adapter<BaseApplicationListViewHolder>(),
    ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    /**
     * Read from preferences on every access, keyed by the originating user's record id, so it
     * reflects writes made elsewhere; canBeMovedTo uses only its size.
     */
    private val recentlyOpenedBases: FixedSizeOrderedSet<String>
        get() = prefsReader.getOrDefault(
            KeyRecentlyOpenedBases(activeSession.originatingUserRecord.id),
            KeyRecentlyOpenedBases.DEFAULT_SET,
            String::class.java,
        )

    /**
     * Re-read from the feature flag provider on each bind, so a flag change shows up the next time
     * a row is bound.
     */
    private val isApplicationIconRefreshEnabled: Boolean
        get() = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_APPLICATION_ICONS_REFRESH)

    /**
     * Linear search over ApplicationItem rows only, so a page bundle or workspace sharing the id
     * never matches; returns -1 for a null id or when no row matches.
     */
    @Suppress("UNUSED")
    fun getIndexOfApplicationById(applicationId: String?): Int {
        if (applicationId == null) return -1
        return items.indexOfFirst { (it as? ApplicationItem)?.application?.id == applicationId }
    }

    /**
     * Same lookup as for applications, but matches WorkspaceItem rows only; returns -1 for null or
     * no match.
     */
    @Suppress("UNUSED")
    fun getIndexOfWorkspaceById(workspaceId: String?): Int {
        if (workspaceId == null) return -1
        return items.indexOfFirst { (it as? WorkspaceItem)?.workspace?.id == workspaceId }
    }

    /**
     * The single list behind every adapter position; its order is the on-screen order. It is
     * cleared in place by setDataAndRefresh, replaced by sendSearchQuery, and reordered by drag
     * swaps.
     */
    private var items: MutableList<ApplicationListItem> = mutableListOf()
    /**
     * True while items holds search results rather than the workspace tree.
     */
    private var hasSearchQuery: Boolean = false

    /**
     * The toPosition of the most recent move during a drag, or -1 outside a drag; onItemDrop uses
     * it to move a refused row back.
     */
    private var lastPossibleMovedToSpot = -1

    init {
        // Stable ids let RecyclerView keep row identity across full refreshes and moves, which
        // depends on getItemId giving each entity the same id each time.
        setHasStableIds(true)
        // The list is filled during construction, so every injected dependency must already be
        // usable when the adapter is created.
        setDataAndRefresh()
    }

    /**
     * Example: workspaces [W1, W2], where W1 lists A and B, B has page bundle P, and W2 lists
     * nothing. The result is Workspace(W1), Application(A), Application(B), PageBundle(P),
     * Workspace(W2), EmptyWorkspaceDisclaimer.
     */
    fun setDataAndRefresh() {
        hasSearchQuery = false
        items.clear()

        // With an uninitialized session the list stays empty, but the adapter is still notified
        // below.
        if (activeSession.isInitialized) {
            // The call returns the previously stored time and stores now. With no stored value it
            // returns 0, which is always more than a year ago, so the recently opened set is reset
            // to its default.
            val lastUserTime = getAndUpdateUserLastActiveTime()
            if (System.currentTimeMillis() - YEAR_IN_MS > lastUserTime) {
                prefsWriter.set(
                    KeyRecentlyOpenedBases(activeSession.originatingUserRecord.id),
                    KeyRecentlyOpenedBases.DEFAULT_SET,
                    String::class.java,
                )
            }

            activeSession.originatingUserRecord.visibleWorkspaceOrder.forEach { workspaceId ->
                val workspace = workspaceRepository.getWorkspace(workspaceId)

                // A sharing placeholder workspace with no visible applications is skipped
                // entirely, header included; a placeholder that lists applications still shows.
                val isSharingPlaceHolder =
                    workspace?.isSharingPlaceholder() == true && workspace.visibleApplicationOrder.isEmpty()
                if (workspace != null && !isSharingPlaceHolder) {
                    items.add(WorkspaceItem(workspace))

                    // Ids the repository can't resolve are dropped without notice; if every id
                    // drops out, the workspace shows the empty disclaimer instead.
                    val orderedApplications = workspace.visibleApplicationOrder.mapNotNull { id ->
                        applicationRepository.getApplication(id)
                    }
                    if (orderedApplications.isEmpty()) {
                        items.add(EmptyWorkspaceDisclaimerItem)
                    } else {
                        orderedApplications.forEach { application ->
                            if (application.workspaceId != workspaceId) {
                                // The workspace's visible order is treated as the authority, so
                                // the repository record is rewritten to the workspace the
                                // application is listed under.
                                applicationRepository.updateApplicationWorkspaceId(
                                    application.id.assertModelIdType(),
                                    workspaceId,
                                )
                            }

                            val permissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspaceId)
                            // Drag is allowed only for non-placeholder applications in workspaces
                            // where the current user has at least CREATE permission.
                            val canMove = !application.isWorkspaceSharingPlaceholder && permissionLevel.can(PermissionLevel.CREATE)

                            items.add(
                                ApplicationItem(
                                    application,
                                    getApplicationColorDefinition(application),
                                    canMove,
                                    false,
                                ),
                            )

                            // Each application's page bundles are added directly after its row, so
                            // they sit between it and the next application.
                            val pageBundles = pageBundleRepository.getPageBundleMetadataForApplicationId(application.id.assertModelIdType<ApplicationId>())

                            items.addAll(pageBundles.map { PageBundleItem(it, getApplicationColorDefinition(it)) })
                        }
                    }
                }
            }
        }
        // The whole list was rebuilt without a diff, so a full data-set change is the only
        // notification that matches it.
        notifyDataSetChanged()
    }

    /**
     * A null or empty query restores the workspace tree. Otherwise every application id in the
     * session is searched, not only those in visible workspaces, using a case-insensitive
     * substring match on the name. For example, "crm" matches "Sales CRM" and "crm notes". Results
     * have no workspace rows, list applications before page bundles, and are never draggable.
     */
    fun sendSearchQuery(query: String?) {
        if (query.isNullOrEmpty()) {
            setDataAndRefresh()
            return
        }
        hasSearchQuery = true

        // If the session isn't initialized, items keep their previous contents and no notification
        // is sent.
        if (activeSession.isInitialized) {
            val applications = activeSession.applicationIds.mapNotNull { id ->
                applicationRepository.getApplication(id.value)
            }
            // Page bundles are gathered for every session application id, whether or not the
            // application itself resolved above.
            val pageBundles = activeSession.applicationIds.flatMap { linkedApplicationIds ->
                pageBundleRepository.getPageBundleMetadataForApplicationId(linkedApplicationIds)
            }

            val applicationItems = applications
                .filter { it.name.contains(query, ignoreCase = true) }
                .map { ApplicationItem(it, getApplicationColorDefinition(it), false, false) }

            val pageBundleItems = pageBundles
                .filter { it.name.contains(query, ignoreCase = true) }
                .map { PageBundleItem(it, getApplicationColorDefinition(it)) }

            // The list reference is replaced, not mutated, so later swaps operate on this new
            // list.
            items = (applicationItems + pageBundleItems).toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * The value must be a ViewType ordinal, because onCreateViewHolder turns it back into a
     * ViewType by index.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Entity rows hash their model id, so the same application, workspace or page bundle keeps its
     * id across refreshes and drags. Singleton rows have no id, so they hash
     * "viewType-toString-position"; for example, a disclaimer at position 5 hashes a string ending
     * in "-5", and its id changes whenever its position does.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is ApplicationItem -> item.application.id.hashCode()
            is WorkspaceItem -> item.workspace.id.hashCode()
            is PageBundleItem -> item.pageBundleMetadata.id.hashCode()
            is AddNewApplicationItem,
            RecentlyOpenedHeaderItem,
            EmptyWorkspaceDisclaimerItem,
            ->
                "${item.viewType}-$item-$position".hashCode()
        }.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseApplicationListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An int outside the ViewType range throws here.
        return when (ViewType.values()[viewType]) {
            // The recently opened header reuses the workspace row layout.
            RECENTLY_OPENED_HEADER ->
                ApplicationListHeaderViewHolder(inflater.inflate(R.layout.homescreen_list_workspace_item, parent, false))
            // The add-new row gets the shared loading spinner view, which may be null.
            ADD_APPLICATION ->
                AddNewApplicationItemViewHolder(
                    inflater.inflate(R.layout.homescreen_list_add_new_application_item, parent, false),
                    loadingSpinner,
                )
            // The application, disclaimer, page bundle and workspace rows all inflate the same
            // Compose container binding and differ only in their holder class.
            APPLICATION ->
                ApplicationItemV2ViewHolder(HomescreenV2ListComposeContainerBinding.inflate(inflater, parent, false))
            EMPTY_WORKSPACE_DISCLAIMER ->
                EmptyWorkspaceDisclaimerV2ViewHolder(HomescreenV2ListComposeContainerBinding.inflate(inflater, parent, false))
            PAGE_BUNDLE ->
                PageBundleItemViewHolder(HomescreenV2ListComposeContainerBinding.inflate(inflater, parent, false))
            WORKSPACE ->
                WorkspaceItemV2ViewHolder(HomescreenV2ListComposeContainerBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The unchecked casts rely on the holder having been created from the same position's view
     * type, so holder class and item class always pair up.
     */
    override fun onBindViewHolder(holder: BaseApplicationListViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ApplicationItemV2ViewHolder -> {
                item as ApplicationItem
                // Clicks are forwarded as function references to v2ClickHandler, so the adapter
                // itself keeps no click state.
                holder.bind(
                    application = item.application,
                    applicationColor = item.color,
                    shouldRenderRefreshedIcon = isApplicationIconRefreshEnabled,
                    onClick = v2ClickHandler::onApplicationClicked,
                    onLongClick = v2ClickHandler::onApplicationLongClicked,
                )
            }
            is ApplicationListHeaderViewHolder -> {
                // For a RecentlyOpenedHeaderItem, the as? cast yields null, so the header is bound
                // with no workspace.
                holder.bindData((item as? WorkspaceItem)?.workspace)
            }
            is AddNewApplicationItemViewHolder -> {
                item as AddNewApplicationItem
                // The holder stores the workspace id so its own click handling knows which
                // workspace to add to.
                holder.workspaceId = item.workspaceId.assertModelIdType()
            }
            is WorkspaceItemV2ViewHolder -> {
                val workspace = (item as WorkspaceItem).workspace
                holder.bind(
                    workspace = workspace,
                    onClick = v2ClickHandler::onWorkspaceClicked,
                )
            }
            is PageBundleItemViewHolder -> {
                item as PageBundleItem
                holder.bind(
                    pageBundleMetadata = item.pageBundleMetadata,
                    applicationColor = item.applicationColor,
                    shouldRenderRefreshedIcon = isApplicationIconRefreshEnabled,
                    onClick = v2ClickHandler::onPageBundleClicked,
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Called for each hover step of a drag. A refused step is ignored, so the row stays at its
     * last allowed spot, which lastPossibleMovedToSpot records.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (!canBeMovedTo(toPosition)) {
            return
        }

        moveItemAndNotifyAdapter(fromPosition, toPosition)
    }

    /**
     * Shifts one row by adjacent swaps, the same as remove then insert. Example: moving from 2 to
     * 5 swaps (2,3), (3,4), (4,5), so the row lands at 5 and the old rows 3 to 5 move up by one.
     * Moving from 5 to 2 swaps (5,4), (4,3), (3,2).
     */
    fun moveItemAndNotifyAdapter(
        fromPosition: Int,
        toPosition: Int,
    ) {
        // This is set on every call, including the move back from onItemDrop, whose caller resets
        // it to -1 afterwards.
        lastPossibleMovedToSpot = toPosition
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(items, index, index + 1)
            }
        } else {
            for (index in fromPosition downTo toPosition + 1) {
                Collections.swap(items, index, index - 1)
            }
        }

        // One move notification matches the shift done by the swaps above.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Decides whether a dragged application may sit at the given position. Only application rows
     * and workspace rows can qualify, and each is checked against permissions and restrictions.
     */
    private fun canBeMovedTo(position: Int): Boolean {
        // Positions up to the recently opened bases plus their header can't be drop targets.
        val recentlyOpenedPrefixCount =
            if (recentlyOpenedBases.size == 0 || RecentlyOpenedHeaderItem !in items) 0 else recentlyOpenedBases.size + 1
        // Example: header present with 3 recent bases gives a prefix of 4, so positions 0 to 4 are
        // refused. Without the header the prefix is 0, so only position 0 is refused.
        if (position <= recentlyOpenedPrefixCount) {
            return false
        }
        return when {
            // The target workspace comes from the row above. Looking it up can itself move the
            // dragged row above an add-new row.
            getItemViewType(position) == APPLICATION.ordinal -> {
                val targetWorkspace = getTargetWorkspaceAndPositionFromPosition(position).targetWorkspace
                if (targetWorkspace == null) {
                    return false
                }
                val item = items[position] as ApplicationItem
                val application = item.application
                // The permission is read for the target workspace, not the application's current
                // one.
                val permissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(targetWorkspace.id)
                when {
                    application.isWorkspaceSharingPlaceholder -> {
                        return false
                    }
                    !permissionLevel.can(PermissionLevel.CREATE) -> {
                        return false
                    }
                    // Reordering inside the application's own workspace needs no further checks
                    // once the placeholder and CREATE checks pass.
                    application.workspaceId != null && application.workspaceId == targetWorkspace.id -> {
                        return true
                    }
                    else -> {
                        // A cross-workspace move needs two things: the application's restrictions
                        // must let the user, at their level in the current workspace, move it out
                        // (null restrictions refuse), and the target must not be owner-only for
                        // invites unless the user owns it or the application has no collaborators.
                        // Example: target ONLY_OWNERS, user at CREATE, two collaborators gives
                        // false.
                        val applicationRestrictions = permissionsManager.getApplicationWorkspaceRestrictions(application.id)
                        val workspaceId = application.workspaceId

                        // A null current workspace id is looked up as the empty string.
                        val workspacePermissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspaceId.orEmpty())
                        val canMoveOutOfWorkspace = applicationRestrictions != null &&
                            applicationRestrictions.canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(workspacePermissionLevel)
                        val workspaceRestrictions = targetWorkspace.workspaceRestrictions

                        val canMoveApplicationsTo =
                            workspaceRestrictions.inviteCreationRestriction != WorkspaceInviteCreationRestriction.ONLY_OWNERS ||
                                permissionLevel.can(PermissionLevel.OWNER) ||
                                application.collaborators.size == 0
                        return canMoveOutOfWorkspace && canMoveApplicationsTo
                    }
                }
            }
            // Dropping onto a workspace row places the application at the top of that workspace,
            // so it needs CREATE permission there and a workspace that isn't a sharing
            // placeholder.
            getItemViewType(position) == WORKSPACE.ordinal -> {
                val item = items[position] as WorkspaceItem
                val workspace = item.workspace
                val permissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(workspace.id)
                val canCreate = !workspace.isSharingPlaceholder() && permissionLevel.can(PermissionLevel.CREATE)
                return canCreate
            }
            else -> {
                // Disclaimer, page bundle, add-new and header rows are never drop targets.
                false
            }
        }
    }

    /**
     * Re-checks the final spot. A refused drop with a recorded spot moves the row back to
     * fromPosition. When lastPossibleMovedToSpot is 0 or -1, the method continues as for an
     * allowed drop.
     */
    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        if (!canBeMovedTo(toPosition) && lastPossibleMovedToSpot > 0) {
            // If the move is not allowed then move back to original position
            moveItemAndNotifyAdapter(lastPossibleMovedToSpot, fromPosition)
            lastPossibleMovedToSpot = -1
            return
        }

        lastPossibleMovedToSpot = -1
        // After the local reorder the dropped row is at toPosition; only application rows lead to
        // a sync or dialog call.
        val movedItem = items[toPosition]
        if (movedItem.viewType == APPLICATION.ordinal) {
            val application = (movedItem as ApplicationItem).application
            val originalWorkspaceId = application.workspaceId
            val targetWorkspaceAndPosition = getTargetWorkspaceAndPositionFromPosition(toPosition)
            val targetWorkspace = targetWorkspaceAndPosition.targetWorkspace
            val targetPosition = targetWorkspaceAndPosition.targetPosition
            // An empty or null original workspace id is replaced by a newly created WorkspaceId
            // for the lookup. Nothing more happens unless both workspaces resolve.
            val originalWorkspace = workspaceRepository.getWorkspace(
                (if (!originalWorkspaceId.isNullOrEmpty()) originalWorkspaceId.assertModelIdType<WorkspaceId>() else AirtableModelId.create(WorkspaceId::class.java)).value,
            )
            if (targetWorkspace != null && originalWorkspace != null) {
                val willAnyRestrictionTighten = originalWorkspace.willAnyRestrictionTighten(targetWorkspace)
                val willAnyRestrictionLoosen = originalWorkspace.willAnyRestrictionLoosen(targetWorkspace)
                // canMoveApplicationsOutOfWorkspace is judged on the target workspace's
                // restrictions at the user's level there, and is passed on to the dialog.
                val workspacePermissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(targetWorkspace.id)
                val canMoveApplicationsOutOfWorkspace =
                    targetWorkspace.workspaceRestrictions.canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(workspacePermissionLevel)
                // Collaborators are compared by id across the two maps. Example: original {u1, u2}
                // and target {u2, g1} give removed {u1} and added {g1}.
                val originalCollaboratorIds = originalWorkspace.collaborators.keys
                val newCollaboratorIds = targetWorkspace.collaborators.keys
                val removedCollaborators = originalWorkspace.collaborators.filter {
                    it.value.id !in newCollaboratorIds
                }
                val addedCollaborators = targetWorkspace.collaborators.filter {
                    it.value.id !in originalCollaboratorIds
                }

                // The dialog appears only for a move across workspaces where restrictions change,
                // moving out is barred, or collaborators differ. Any other move, including every
                // reorder within one workspace, goes straight to the sync API.
                val showDialog = originalWorkspace.id != targetWorkspace.id && (
                    willAnyRestrictionTighten || willAnyRestrictionLoosen || !canMoveApplicationsOutOfWorkspace ||
                        addedCollaborators.isNotEmpty() || removedCollaborators.isNotEmpty()
                    )

                if (showDialog) {
                    // Collaborators the session can't resolve are dropped, so these lists may be
                    // shorter than the collaborator maps.
                    val addedCollaboratorsInfo = getDisplayCollaboratorInfo(addedCollaborators.values.toList(), activeSession)
                    val removedCollaboratorsInfo = getDisplayCollaboratorInfo(removedCollaborators.values.toList(), activeSession)
                    // Both list positions are handed over along with targetPosition, so the
                    // callback has the row's list positions as well as its index in the target
                    // workspace.
                    showMoveConfirmationDialog(
                        application,
                        originalWorkspaceId,
                        targetWorkspace.id ?: "",
                        willAnyRestrictionTighten,
                        willAnyRestrictionLoosen,
                        canMoveApplicationsOutOfWorkspace,
                        addedCollaboratorsInfo,
                        removedCollaboratorsInfo,
                        targetPosition,
                        fromPosition,
                        toPosition,
                    )
                } else {
                    // The application is moved to targetPosition in the target workspace's visible
                    // order, with null or empty workspace ids replaced by newly created
                    // WorkspaceId values.
                    val targetWorkspaceId = targetWorkspace.id
                    modelSyncApiWrapper.moveApplicationFromUser(
                        application.id.assertModelIdType<ApplicationId>(),
                        if (!originalWorkspaceId.isNullOrEmpty()) originalWorkspaceId.assertModelIdType<WorkspaceId>() else AirtableModelId.create(WorkspaceId::class.java),
                        if (!targetWorkspaceId.isNullOrEmpty()) targetWorkspaceId.assertModelIdType<WorkspaceId>() else AirtableModelId.create(WorkspaceId::class.java),
                        targetPosition,
                    )
                }
            }
        }
    }

    /**
     * Every row reports vertical drag flags; canBeMovedTo and onItemDrop decide what a drag may
     * actually do.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS

    /**
     * targetWorkspace is null when no workspace can be worked out from the row above;
     * targetPosition is then 0.
     */
    private inner class TargetWorkspaceAndPosition(
        var targetWorkspace: Workspace?,
        var targetPosition: Int,
    )

    /**
     * The row directly above decides the target. An application row above gives its workspace and
     * its index there plus one; for example, B in [A, B, C] gives index 2. A workspace row above
     * gives that workspace at index 0, and any other row gives no workspace. An add-new row above
     * is skipped by looking one row higher, and the dragged row is moved above it.
     */
    private fun getTargetWorkspaceAndPositionFromPosition(
        position: Int,
    ): TargetWorkspaceAndPosition {
        val item = items[position]
        var targetWorkspace: Workspace? = null
        var targetPosition = 0
        if (item is ApplicationItem) {
            var positionOfInsertion = position - 1
            var precedingItem = items[positionOfInsertion]
            if (precedingItem is AddNewApplicationItem) {
                precedingItem = items[positionOfInsertion - 1]

                // Move the dragged application above the add-new placeholder.
                moveItemAndNotifyAdapter(
                    fromPosition = position,
                    toPosition = positionOfInsertion,
                )
            }
            if (precedingItem.viewType == APPLICATION.ordinal) {
                val precedingApplicationItem = precedingItem as ApplicationItem
                val incomingApplicationWorkspace = precedingApplicationItem.application
                val incomingWorkspaceId = incomingApplicationWorkspace.workspaceId
                targetWorkspace = workspaceRepository.getWorkspace(
                    (if (!incomingWorkspaceId.isNullOrEmpty()) incomingWorkspaceId.assertModelIdType<WorkspaceId>() else AirtableModelId.create(WorkspaceId::class.java)).value,
                )
                // An id missing from the order gives indexOf -1, so the result is 0; an unresolved
                // workspace gives 0 + 1 = 1.
                targetPosition = (targetWorkspace?.visibleApplicationOrder?.indexOf(incomingApplicationWorkspace.id) ?: 0) + 1
            } else if (precedingItem is WorkspaceItem) {
                targetWorkspace = precedingItem.workspace
            }
        }

        return TargetWorkspaceAndPosition(targetWorkspace, targetPosition)
    }

    /**
     * Groups resolve to their name, and users and invites resolve to an email from usersById; ids
     * missing from the session are left out.
     */
    private fun getDisplayCollaboratorInfo(collaborators: List<Collaborator>, mobileSession: MobileSession): List<String> = collaborators.mapNotNull { collaborator ->
        when (collaborator) {
            is GroupCollaborator -> mobileSession.groupsById[collaborator.id]?.name
            is UserCollaborator -> mobileSession.usersById[collaborator.id]?.email
            is InviteCollaborator -> mobileSession.usersById[collaborator.id]?.email
        }
    }

    /**
     * Returns the time stored by the previous call, or 0 if none, and overwrites it with now, so
     * each call measures the gap since the last one. Long::class.javaObjectType passes the boxed
     * Long class that the preference helpers are typed with.
     */
    private fun getAndUpdateUserLastActiveTime(): Long {
        val userLastActiveTimeMs: Long = prefsReader.getOrDefault(SharedPrefsKey.UserLastActiveTimeMs(), 0L, Long::class.javaObjectType)
        prefsWriter.set(SharedPrefsKey.UserLastActiveTimeMs(), System.currentTimeMillis(), Long::class.javaObjectType)
        return userLastActiveTimeMs
    }

    private companion object {
        /**
         * 365 days is 31,536,000,000 ms. The trailing 1000L makes the last multiplication Long,
         * because that value exceeds Int.MAX_VALUE.
         */
        const val YEAR_IN_MS = 365 * 24 * 60 * 60 * 1000L
        const val MIN_APPLICATION_COUNT_FOR_RECENTLY_OPENED = 10
    }
}
