/*
 * Shows the home screen's browse list of workspaces and applications: a vertical RecyclerView
 * driven by ApplicationsAdapter, with a Compose search bar above it and drag-to-move rows. Search
 * text makes a round trip through the activity-scoped HomescreenV2ViewModel: the bar writes the
 * text and a collector feeds it back into the adapter. Scroll targets arrive two ways, either once
 * from the fragment arguments in onStart or from the view model's target flow while resumed.
 * Adapter clicks go to the host as HomescreenHomeAction results. A dropped application raises a
 * confirmation dialog that either sends the move through ModelSyncApi or puts the row back.
 */
package com.telsavik.airtable.component.applicationslist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.BrowseFragmentScrollDestination
import com.telsavik.airtable.activity.homescreen.BrowseFragmentScrollToApplication
import com.telsavik.airtable.activity.homescreen.BrowseFragmentScrollToWorkspace
import com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenHomeAction
import com.telsavik.airtable.airtablebus.event.HomescreenDataChangedEvent
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.common.ui.compose.component.searchbar.AirtableSearchBar
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithResults
import com.telsavik.airtable.component.SearchableComponent
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.parcelize.Parcelize

/**
 * Satisfies SearchableComponent through sendSearchQuery, which goes through the shared view model
 * rather than straight to the adapter.
 */
@AndroidEntryPoint
class ListApplicationsFragment : Hilt_ListApplicationsFragment(), SearchableComponent {

    /**
     * Parcelable outcomes naming the application that was tapped or long-pressed.
     */
    sealed interface Result : Parcelable {
        @Parcelize
        data class ApplicationClicked(val applicationId: ApplicationId) : Result

        @Parcelize
        data class ApplicationLongClicked(val applicationId: ApplicationId) : Result
    }

    /**
     * Optional place to scroll to when the list first appears; onStart uses workspaceIdToScrollTo
     * only when applicationIdToScrollTo is null.
     */
    @Parcelize
    data class Argument(
        val applicationIdToScrollTo: ApplicationId? = null,
        val workspaceIdToScrollTo: WorkspaceId? = null,
    ) : Parcelable

    /**
     * The companion declares Argument as this fragment's argument type and HomescreenHomeAction as
     * its result type.
     */
    companion object : FragmentCompanionWithArguments<ListApplicationsFragment, Argument>,
        FragmentCompanionWithResults<ListApplicationsFragment, HomescreenHomeAction> {

        /**
         * Bundle key under which userScrolledToDestinationItem is saved and restored.
         */
        private const val USER_SCROLLED_TO_DESTINATION_ITEM_BUNDLE_KEY = "user_scrolled_to_destination_item"
    }

    @Inject
    lateinit var prefsReader: PrefsReader

    @Inject
    lateinit var prefsWriter: PrefsWriter

    @Inject
    lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

    @Inject
    lateinit var workspaceRepository: WorkspaceRepository

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var pageBundleRepository: PageBundleRepository

    @Inject
    lateinit var getApplicationColorDefinitionUseCase: GetApplicationColorDefinitionUseCase

    @Inject
    lateinit var homescreenEventLogger: HomescreenEventLogger

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    /**
     * Makes tryRegisterToMobileSession register with activeSessionMutator at most once. Nothing in
     * this class sets it back to false.
     */
    private var hasRegistered = false
    /**
     * Assigned in onCreateView. Calls made through it before then are skipped by the safe calls.
     */
    private var applicationsAdapter: ApplicationsAdapter? = null
    /**
     * Lets startDragging, which the adapter calls through onStartDragListener, begin a manual
     * drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var applicationsList: RecyclerView
    /**
     * Hidden on pause and after registration succeeds. It is also passed to the adapter.
     */
    private var loadingSpinner: ProgressBar? = null
    private var applicationLayoutManager: LinearLayoutManager? = null

    /**
     * Scoped to the host activity, so search text and scroll targets set elsewhere on the home
     * screen reach this list.
     */
    private val homeViewModel: HomescreenV2ViewModel by activityViewModels()

    private lateinit var fragmentContainer: FrameLayout
    private lateinit var searchBarContainer: ComposeView

    /**
     * Becomes true after an argument-driven scroll, so later onStart calls don't jump the list
     * back. It is saved across recreation in the instance state bundle.
     */
    private var userScrolledToDestinationItem = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root has to be a FrameLayout, otherwise this cast throws.
        val view = inflater.inflate(R.layout.fragment_list_applications, container, false) as FrameLayout
        fragmentContainer = view
        loadingSpinner = fragmentContainer.findViewById(R.id.loading_spinner)
        searchBarContainer = fragmentContainer.findViewById(R.id.search_bar_container)
        // Typing in the bar calls sendSearchQuery, which updates the view model; the
        // searchTextStream collector below then passes the text on to the adapter.
        searchBarContainer.setContent {
            AirtableTheme {
                AirtableSearchBar(
                    backgroundColor = AirtableTheme.colors.background.default,
                    modifier = Modifier.padding(Spacing.large),
                    placeholderTextRes = R.string.homescreen_browse_search_bar_placeholder,
                    onValueChange = ::sendSearchQuery,
                    clearTextRes = R.string.homescreen_browse_search_bar_cancel,
                )
            }
        }
        applicationLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Besides data sources, the adapter gets three callbacks: v2ClickHandler for taps,
        // showMoveConfirmationDialog for drops, and startDragging for drag starts.
        val adapter = ApplicationsAdapter(
            activeSession = activeSession,
            prefsReader = prefsReader,
            prefsWriter = prefsWriter,
            featureFlagDataProvider = featureFlagDataProvider,
            permissionsManager = permissionsManager,
            modelSyncApiWrapper = modelSyncApiWrapper,
            workspaceRepository = workspaceRepository,
            applicationRepository = applicationRepository,
            pageBundleRepository = pageBundleRepository,
            getApplicationColorDefinition = getApplicationColorDefinitionUseCase,
            loadingSpinner = loadingSpinner,
            v2ClickHandler = v2ClickHandler,
            showMoveConfirmationDialog = ::showMoveConfirmationDialog,
            onStartDragListener = ::startDragging,
        ).apply {
            applicationsAdapter = this
        }

        applicationsList = fragmentContainer.findViewById<RecyclerView>(R.id.applications_list).apply {
            // Tells the RecyclerView that adapter content changes never change its own size, so it
            // can skip re-measuring itself.
            setHasFixedSize(true)
            layoutManager = applicationLayoutManager

            this.adapter = adapter
        }

        // The callback wraps the adapter so a dragged row's movement is reported back to it.
        itemTouchHelper = ItemTouchHelper(ReorderOnlyItemTouchHelperCallback(adapter)).apply {
            attachToRecyclerView(applicationsList)
        }

        // The fragment's view property stays null until onCreateView returns, so isFromOnCreate
        // vouches that a view is about to exist.
        tryRegisterToMobileSession(isFromOnCreate = true)

        // Nulls are dropped, and a target equal to the previous one isn't handled again. Both
        // scroll methods then tell the view model the target was reached.
        collectLatestWhileResumed(
            flow = homeViewModel.browseFragmentScrollTarget
                .filterNotNull()
                .distinctUntilChanged(),
            action = ::handleScrollTarget
        )

        // Also carries text typed into this fragment's own search bar, since sendSearchQuery only
        // writes to the view model.
        collectLatestWhileStarted(homeViewModel.searchTextStream) {
            applicationsAdapter?.sendSearchQuery(it)
        }

        return fragmentContainer
    }

    private fun handleScrollTarget(scrollDestination: BrowseFragmentScrollDestination?) {
        // The parameter is nullable, but the collected flow has already filtered out nulls, so the
        // null branch does nothing.
        when (scrollDestination) {
            is BrowseFragmentScrollToApplication -> scrollToApplicationById(scrollDestination.applicationId.value)
            is BrowseFragmentScrollToWorkspace -> scrollToWorkspaceById(scrollDestination.workspaceId.value)
            null -> {
            }
        }
    }

    private fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Runs the one-time scroll from the arguments. For example, with both ids set only the
     * application is scrolled to, and the flag then blocks any repeat.
     */
    override fun onStart() {
        super.onStart()
        val argument = this.getFragmentArguments()
        if (!userScrolledToDestinationItem) {
            if (argument?.applicationIdToScrollTo != null) {
                scrollToApplicationById(argument.applicationIdToScrollTo.value)
                userScrolledToDestinationItem = true
            } else if (argument?.workspaceIdToScrollTo != null) {
                scrollToWorkspaceById(argument.workspaceIdToScrollTo.value)
                userScrolledToDestinationItem = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the adapter's data every time the fragment returns to the foreground.
        refreshData()
    }

    override fun onPause() {
        super.onPause()
        // Keeps a spinner shown during loading from staying visible once the fragment leaves the
        // foreground.
        loadingSpinner?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering depends on the same session-initialized condition that registration needs.
        if (activeSession.isInitialized) {
            activeSessionMutator.unregister(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USER_SCROLLED_TO_DESTINATION_ITEM_BUNDLE_KEY, userScrolledToDestinationItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs before onStart, so the flag is in place before the argument
        // scroll check. With no saved state it defaults to false.
        userScrolledToDestinationItem = savedInstanceState?.getBoolean(
            USER_SCROLLED_TO_DESTINATION_ITEM_BUNDLE_KEY, false,
        ) ?: false
    }

    /**
     * Public so outside callers and the bus event handler below can force a reload.
     */
    fun refreshData() {
        applicationsAdapter?.setDataAndRefresh()
    }

    /**
     * Turns adapter clicks into host actions. A tap opens the application, a long press or a
     * workspace tap opens a modal sheet, and a page bundle opens with the HOMESCREEN_RECENTS
     * origin.
     */
    private val v2ClickHandler = object : ApplicationsAdapterV2ClickHandler {
        override fun onApplicationClicked(applicationId: ApplicationId) {
            setFragmentResult(HomescreenHomeAction.OpenApplication(applicationId))
        }

        override fun onApplicationLongClicked(applicationId: ApplicationId) {
            setFragmentResult(HomescreenHomeAction.DisplayModalSheet.ForApplication(applicationId))
        }

        override fun onWorkspaceClicked(workspaceId: WorkspaceId) {
            setFragmentResult(HomescreenHomeAction.DisplayModalSheet.ForWorkspace(workspaceId))
        }

        override fun onPageBundleClicked(applicationId: ApplicationId, pageBundleId: PageBundleId) {
            setFragmentResult(
                HomescreenHomeAction.OpenPageBundle(
                    applicationId = applicationId,
                    pageBundleId = pageBundleId,
                    pageNavigationOrigin = PageNavigationOrigin.HOMESCREEN_RECENTS,
                )
            )
        }
    }

    /**
     * Asks the adapter for the row's index and scrolls just far enough to bring it into view. Then
     * it marks the view model target as consumed. If the adapter is null, neither step happens.
     */
    fun scrollToApplicationById(applicationId: String) {
        applicationsAdapter?.apply {
            val adapterIndex = getIndexOfApplicationById(
                applicationId,
            )
            applicationLayoutManager?.scrollToPosition(adapterIndex)
            homeViewModel.onBrowseFragmentScrolledToTarget()
        }
    }

    /**
     * Scrolls so the workspace row sits at the top edge with zero offset. A negative index is
     * raised to 0, so for example an index of -1 scrolls to the first row.
     */
    fun scrollToWorkspaceById(workspaceId: String) {
        applicationsAdapter?.apply {
            val adapterIndex = getIndexOfWorkspaceById(
                workspaceId,
            )
            applicationLayoutManager?.scrollToPositionWithOffset(adapterIndex.coerceAtLeast(0), 0)
            homeViewModel.onBrowseFragmentScrolledToTarget()
        }
    }

    /**
     * Each call logs a workspace search event before publishing the text.
     */
    override fun sendSearchQuery(query: String) {
        homescreenEventLogger.logWorkspaceSearch()
        homeViewModel.setSearchText(query)
    }

    /**
     * We can register with the session only if the session is initialized and there is an attached View for receiving
     * the messages. The latter condition is satisfied by waiting until onCreateView at least.
     */
    @JvmOverloads
    fun tryRegisterToMobileSession(isFromOnCreate: Boolean = false) {
        // The view != null check covers calls made from outside onCreateView after the view
        // already exists.
        val hasViewToReceiveMessage = isFromOnCreate || view != null
        if (!hasRegistered && activeSession.isInitialized && hasViewToReceiveMessage) {
            // The flag is set before registering, so any later call returns early. The spinner is
            // hidden once the session is available.
            hasRegistered = true
            loadingSpinner?.visibility = View.GONE
            activeSessionMutator.register(this)
        }
    }

    /**
     * Otto calls this when a HomescreenDataChangedEvent is posted to a bus this object is
     * registered on. It reloads the adapter the same way onResume does.
     */
    @Subscribe
    fun refreshView(event: HomescreenDataChangedEvent) {
        refreshData()
    }

    /**
     * Builds the warning text for a dragged application landing in another workspace. The three
     * position arguments let the move be sent or reversed.
     */
    private fun showMoveConfirmationDialog(
        movedApplication: Application,
        fromWorkspaceId: String?,
        targetWorkspaceId: String,
        willRestrictionsTighten: Boolean,
        willRestrictionsLoosen: Boolean,
        isMoveUndoable: Boolean,
        addedCollaborators: List<String>,
        removedCollaborators: List<String>,
        targetRootStatusBarContainerPosition: Int,
        originalRootStatusBarContainerPosition: Int,
        dragExitedRootStatusBarContainerPosition: Int,
    ) {
        // Each notice that applies becomes one paragraph, and the paragraphs are later joined with
        // blank lines between them.
        val dialogBodyTextItems = mutableListOf<String>()
        if (!isMoveUndoable) {
            val undoLogoutPromptTemplate = getString(R.string.application_move_restriction_cant_undo)
            dialogBodyTextItems.add(undoLogoutPromptTemplate)
        }
        if (willRestrictionsTighten) {
            dialogBodyTextItems.add(getString(R.string.application_move_tighten_restrictions))
        }
        if (willRestrictionsLoosen) {
            dialogBodyTextItems.add(getString(R.string.application_move_loosen_restrictions))
        }
        // When collaborators are both removed and added, the added ones use the continuation
        // wording after the removal paragraph. For example, removed [A, B] and added [C] gives
        // "…A, B…" followed by "…C…". When only collaborators are added, the standalone wording is
        // used.
        if (removedCollaborators.isNotEmpty()) {
            val unsharesStartingTemplate =
                getString(R.string.application_move_workspace_new_unshares_standalone_message)
            dialogBodyTextItems.add(
                String.format(
                    unsharesStartingTemplate,
                    removedCollaborators.joinToString()
                )
            )
            if (addedCollaborators.isNotEmpty()) {
                val sharesContinuationTemplate = getString(R.string.application_move_workspace_new_shares_continued_message)
                dialogBodyTextItems.add(
                    String.format(
                        sharesContinuationTemplate,
                        addedCollaborators.joinToString()
                    )
                )
            }
        } else if (addedCollaborators.isNotEmpty()) {
            val sharesStartingTemplate =
                getString(R.string.application_move_workspace_new_shares_standalone_message)
            dialogBodyTextItems.add(
                String.format(
                    sharesStartingTemplate,
                    addedCollaborators.joinToString()
                )
            )
        }

        // With no notices, nothing about the move changed. The case is reported and the method
        // returns without showing a dialog or sending a move.
        if (dialogBodyTextItems.size == 0) {
            exceptionLogger.reportFatalException(IllegalStateException("Attempted to show application move confirmation though nothing changed"))
            return
        }

        // Inflated with a null parent because the dialog provides the container for its title.
        val dialogTitleView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_title, null, false)

        // The dialog can't be dismissed by tapping outside or pressing back. The user must confirm
        // or cancel, and until then the row stays where it was dropped.
        AlertDialog.Builder(requireContext())
            .setCustomTitle(dialogTitleView)
            .setMessage(dialogBodyTextItems.joinToString("\n\n"))
            .setPositiveButton(R.string.application_move_workspace_confirmation) { dialog, _ ->
                ModelSyncApi.moveApplicationFromUser(
                    applicationId = movedApplication.id.assertModelIdType(),
                    fromWorkspaceId = fromWorkspaceId?.assertModelIdType(),
                    targetWorkspaceId = targetWorkspaceId.assertModelIdType(),
                    dropTargetIndex = targetRootStatusBarContainerPosition,
                )
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                // Undo the drag by moving the item from where it was dropped back to its original position
                applicationsAdapter?.moveItemAndNotifyAdapter(
                    dragExitedRootStatusBarContainerPosition,
                    originalRootStatusBarContainerPosition,
                )
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
