/*
 * Turns the interface screens' string-based navigation requests into typed Compose Destinations
 * directions that run on a single NavController. Each raw id is wrapped in its value type, such as
 * ApplicationId, PageId or RowId, before it goes into a destination's arguments. The composable
 * reads the hosting activity and the interface feature flags from composition locals. It then
 * returns one anonymous object that implements the navigation callbacks and hands the activity
 * callbacks to the activity. Back navigation closes the activity when nothing can be popped, and a
 * top-level extension unpacks a BasicPageConfig into the drill-down call.
 */
package com.telsavik.airtable.interfaces.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.interfaces.destinations.DrillDownPageElementScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfaceRowActivityScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesNavigationScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.destinations.InterfacesSharingScreenDestination
import com.telsavik.airtable.interfaces.destinations.RowPreviewListScreenDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.CurrentPageType
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceActivityCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.destinations.InterfacesErrorDialogDestination
import com.telsavik.airtable.interfaces.lib.compose.ui.dialog.InterfacesErrorDialogText
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSourcesWrapper
import com.telsavik.airtable.model.lib.interfaces.RowIdOutputsWrapper
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.openUrlInBrowser
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator

/**
 * Builds navigation callbacks bound to navController. Activity callbacks are forwarded to the
 * hosting activity by delegation. The object is rebuilt on each recomposition because it is not
 * remembered.
 */
@Composable
fun buildInterfaceNavCallbacks(navController: NavController): InterfaceNavigationCallbacks = with(navController) {
    val context = LocalContext.current
    // getActivity can return null, for example under a non-activity context; error then throws
    // IllegalStateException during composition, so this composable must be hosted inside an
    // activity.
    val activity = context.getActivity() ?: error("Expect to have activity when creating this callback.")
    // An unchecked cast, so an activity that does not implement InterfaceActivityCallbacks fails
    // here with ClassCastException rather than later at call time.
    val activityCallbacks = activity as InterfaceActivityCallbacks
    val featureFlags = LocalInterfaceFeatureFlags.current
    // Because of the delegation, every InterfaceActivityCallbacks member not overridden below goes
    // straight to the activity. Inside the object, unqualified calls resolve against the object
    // first and then against navController from the enclosing with.
    object : InterfaceNavigationCallbacks, InterfaceActivityCallbacks by activityCallbacks {
        /**
         * Opens a page from its entry page; no origin bundle or row is passed, so the page's other
         * arguments are left unset.
         */
        override fun navigateToPage(applicationId: String, pageId: String, entryPageId: String) {
            navigate(
                InterfacesPageScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageId = PageId(pageId),
                    entryPageId = PageId(entryPageId),
                )
            )
        }

        /**
         * Opens a record creation page. A null homePageId stays null through let instead of
         * becoming an empty PageId, and the optional foreign cell prefill is passed through
         * unchanged.
         */
        override fun navigateToRecordCreationPage(
            applicationId: String,
            pageId: String,
            homePageId: String?,
            entryPageBundleId: String,
            parentForeignCellPrefill: ApiForeignCellPrefill?,
        ) {
            navigate(
                InterfacesPageScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageId = PageId(pageId),
                    originPageBundleId = PageBundleId(entryPageBundleId),
                    homePageId = homePageId?.let(::PageId),
                    parentForeignCellPrefill = parentForeignCellPrefill,
                )
            )
        }

        /**
         * Opens a real record page: rowId is always set and isArtificialPageForInjectedElements is
         * false, which is what currentPageType later reads as RECORD_DETAIL.
         */
        override fun navigateToRecordDetail(
            applicationId: String,
            entryPageId: String?,
            recordPageId: String,
            entryPageBundleId: String,
            rowId: String,
            rowSequenceKey: RowSequenceKey?,
            replaceCurrent: Boolean,
            injectedFieldsOriginPageElementId: String?,
        ) {
            navigate(
                InterfacesPageScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageId = PageId(recordPageId),
                    originPageBundleId = PageBundleId(entryPageBundleId),
                    rowId = RowId(rowId),
                    rowSequenceKey = rowSequenceKey,
                    isArtificialPageForInjectedElements = false,
                    entryPageId = entryPageId?.let(::PageId),
                    injectedFieldsOriginPageElementId = injectedFieldsOriginPageElementId?.let(LayoutNodeId::PageElementId),
                )
            ) {
                // popUpTo removes the most recent InterfacesPageScreenDestination entry and
                // everything above it before the push. For example, stack [Navigation, Page entry,
                // Page record A] plus record B with replaceCurrent gives [Navigation, Page entry,
                // Page record B] instead of growing by one.
                if (replaceCurrent) {
                    popUpTo(InterfacesPageScreenDestination) {
                        inclusive = true
                    }
                }
            }
        }

        /**
         * Opens a synthetic record page for injected elements. Unlike navigateToRecordDetail, it
         * passes tableId, it requires the origin element id to be non-null, and it carries no row
         * sequence key.
         */
        override fun navigateToArtificialRecordDetail(
            applicationId: String,
            recordPageId: String,
            rowId: String,
            tableId: String,
            entryPageId: String?,
            entryPageBundleId: String,
            injectedFieldsOriginPageElementId: String
        ) {
            navigate(
                InterfacesPageScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageId = PageId(recordPageId),
                    originPageBundleId = PageBundleId(entryPageBundleId),
                    rowId = RowId(rowId),
                    isArtificialPageForInjectedElements = true,
                    entryPageId = entryPageId?.let(::PageId),
                    tableId = TableId(tableId),
                    injectedFieldsOriginPageElementId = LayoutNodeId.PageElementId(injectedFieldsOriginPageElementId)
                )
            )
        }

        override fun navigateToDrillDownPage(
            applicationId: String,
            pageBundleId: String,
            pageId: String,
            navEntryIdentifier: String,
            drillDownPageElementId: String,
            queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
            queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
            rowIdOutputs: Map<PageElementOutputId, RowId>,
        ) {
            // The two source maps are bundled into one QueryContainerSourcesWrapper and the row
            // outputs into RowIdOutputsWrapper. navEntryIdentifier becomes
            // parentNavEntryIdentifier, which ties the drill-down screen to the back stack entry
            // that opened it.
            navigate(
                DrillDownPageElementScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageBundleId = PageBundleId(pageBundleId),
                    pageId = PageId(pageId),
                    drillDownPageElementId = LayoutNodeId.PageElementId(drillDownPageElementId),
                    parentNavEntryIdentifier = navEntryIdentifier,
                    parentQueryContainerSourcesWrapper = QueryContainerSourcesWrapper(
                        queryContainerSourcesById = queryContainerSourcesById,
                        queryContainerSourcesByLevel = queryContainerSourcesByLevel
                    ),
                    parentRowIdOutputs = RowIdOutputsWrapper(rowIdOutputs),
                )
            )
        }

        /**
         * Opens the list of rows behind a pivot table element for one row sequence. Either
         * dimension label may be null and is passed through as is.
         */
        override fun navigateToRowPreviewList(
            applicationId: String,
            pageBundleId: String,
            pageId: String,
            pivotTablePageElementId: String,
            rowSequenceId: RowSequenceId,
            rowDimensionLabel: String?,
            columnDimensionLabel: String?,
        ) {
            navigate(
                RowPreviewListScreenDestination(
                    applicationId = ApplicationId(applicationId),
                    pageId = PageId(pageId),
                    pageBundleId = PageBundleId(pageBundleId),
                    pivotTablePageElementId = LayoutNodeId.PageElementId(pivotTablePageElementId),
                    rowSequenceId = rowSequenceId,
                    rowDimensionLabel = rowDimensionLabel,
                    columnDimensionLabel = columnDimensionLabel,
                )
            )
        }

        override fun navigate(
            direction: Direction,
            navOptionsBuilder: DestinationsNavOptionsBuilder.() -> Unit
        ) {
            // Wraps the controller in a destinations navigator on each call. navOptionsBuilder
            // carries per-call options such as the popUpTo block used by navigateToRecordDetail.
            toDestinationsNavigator().navigate(direction, navOptionsBuilder)
        }

        override fun navigateBack() {
            // popBackStack returns false when there is no entry left to pop. In that case the
            // screen flow ends by closing the activity instead of leaving an empty host.
            val poppedSuccessfully = popBackStack()
            if (!poppedSuccessfully) {
                closeActivity()
            }
        }

        override fun exitCurrentPage() {
            // Pops the topmost page screen entry and everything above it. The Boolean result is
            // ignored, so when no page entry is on the stack nothing happens and, unlike
            // navigateBack, the activity stays open.
            popBackStack(InterfacesPageScreenDestination.route, inclusive = true)
        }

        override fun navigateToRowActivityFeed(
            applicationId: String,
            pageBundleId: String,
            pageId: String,
            rowActivityFeedElementId: String,
            forPageWithNavEntryIdentifier: String,
            rowIdOutputs: Map<PageElementOutputId, RowId>,
        ) {
            // The feed's arguments are grouped into a single InterfaceRowActivityNavArgs.
            // forPageWithNavEntryIdentifier links the feed to the page entry it was opened from.
            navigate(
                InterfaceRowActivityScreenDestination(
                    InterfaceRowActivityNavArgs(
                        applicationId = ApplicationId(applicationId),
                        pageBundleId = PageBundleId(pageBundleId),
                        pageId = PageId(pageId),
                        rowActivityFeedElementId = LayoutNodeId.PageElementId(rowActivityFeedElementId),
                        forPageWithNavEntryIdentifier = forPageWithNavEntryIdentifier,
                        rowIdOutputsWrapper = RowIdOutputsWrapper(rowIdOutputs),
                    )
                )
            )
        }

        override fun openSharingBottomSheet(applicationId: String) {
            navigate(InterfacesSharingScreenDestination(applicationId = ApplicationId(applicationId)))
        }

        /**
         * Shows the error dialog with literal text. The overload below takes a string resource id,
         * so the dialog destination resolves that text itself.
         */
        override fun displayErrorDialog(message: String) {
            navigate(
                InterfacesErrorDialogDestination(
                    InterfacesErrorDialogText.WithText(
                        text = message
                    )
                )
            )
        }

        override fun displayErrorDialog(stringResId: Int) {
            navigate(
                InterfacesErrorDialogDestination(
                    InterfacesErrorDialogText.WithStringResId(stringResId = stringResId)
                )
            )
        }

        override fun openUrl(url: String) {
            // Uses the controller's own context to launch the browser. The trailing lambda reports
            // the browser failure by navigating to the error dialog with a resource string.
            navController.context.openUrlInBrowser(url) {
                displayErrorDialog(R.string.open_url_with_browser_failure)
            }
        }

        /**
         * Classifies the top back stack entry, and the order of the checks matters. The navigation
         * screen gives PAGE_BUNDLE, and any non-page destination, including an empty stack, gives
         * OTHER. A page with a rowId gives RECORD_DETAIL, and a page directly above the navigation
         * screen gives ENTRY_PAGE. So [Navigation, Page] is ENTRY_PAGE, while [Navigation, Page,
         * Page] with no row is OTHER.
         */
        override fun currentPageType(): CurrentPageType {
            val currentDestinationEntry = currentBackStackEntry
            val currentDestination = currentDestinationEntry?.destination()
            // argsFrom runs only when the top destination is a page screen; for any other
            // destination, or a null entry, navArgs stays null.
            val navArgs = currentDestinationEntry?.let { entry ->
                (currentDestination as? InterfacesPageScreenDestination)?.argsFrom(entry)
            }
            return when {
                currentDestination is InterfacesNavigationScreenDestination -> CurrentPageType.PAGE_BUNDLE
                currentDestination !is InterfacesPageScreenDestination -> CurrentPageType.OTHER
                navArgs?.rowId != null -> CurrentPageType.RECORD_DETAIL
                previousBackStackEntry?.destination() is InterfacesNavigationScreenDestination -> CurrentPageType.ENTRY_PAGE
                else -> CurrentPageType.OTHER
            }
        }
    }
}

/**
 * Fills the application, bundle, page, nav entry identifier and row outputs from the page config,
 * so callers pass only the drill-down element and its query sources.
 */
fun InterfaceNavigationCallbacks.navigateToDrillDownPage(
    basicPageConfig: BasicPageConfig,
    drillDownPageElementId: String,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>
) {
    navigateToDrillDownPage(
        applicationId = basicPageConfig.applicationId.stringValue,
        pageBundleId = basicPageConfig.pageBundleId.stringValue,
        pageId = basicPageConfig.pageId.stringValue,
        navEntryIdentifier = basicPageConfig.navEntryIdentifier,
        drillDownPageElementId = drillDownPageElementId,
        queryContainerSourcesById = queryContainerSourcesById,
        queryContainerSourcesByLevel = queryContainerSourcesByLevel,
        rowIdOutputs = basicPageConfig.rowIdOutputs,
    )
}
