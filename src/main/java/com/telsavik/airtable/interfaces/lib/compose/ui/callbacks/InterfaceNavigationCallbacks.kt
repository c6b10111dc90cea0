package com.telsavik.airtable.interfaces.lib.compose.ui.callbacks

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.http.models.interfaces.forms.ApiForeignCellPrefill
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction

/**
 * callbacks that all interfaces rendering needs to provide
 */
interface InterfaceNavigationCallbacks : InterfaceActivityCallbacks {

    /**
     * Displays an error dialog or snackbar of the given message.
     */
    fun displayErrorDialog(message: String)

    /**
     * Displays an error dialog or snackbar of the given message.
     */
    fun displayErrorDialog(@androidx.annotation.StringRes stringResId: Int)

    /**
     * Navigates to a new destination in the interfaces module.
     */
    fun navigate(direction: Direction, navOptionsBuilder: DestinationsNavOptionsBuilder.() -> Unit = {})

    /**
     * Navigates to a new interface page.
     */
    fun navigateToPage(applicationId: String, pageId: String, entryPageId: String)

    /**
     * Navigates to a page bundle drill down.
     */
    fun navigateToDrillDownPage(
        applicationId: String,
        pageBundleId: String,
        pageId: String,
        navEntryIdentifier: String,
        drillDownPageElementId: String,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    )

    /**
     * Navigates to a row preview list for a pivot table element.
     */
    fun navigateToRowPreviewList(
        applicationId: String,
        pageBundleId: String,
        pageId: String,
        pivotTablePageElementId: String,
        rowSequenceId: RowSequenceId,
        rowDimensionLabel: String?,
        columnDimensionLabel: String?,
    )

    /**
     * Navigates to a record detail page.
     */
    fun navigateToRecordDetail(
        applicationId: String,
        entryPageId: String?,
        recordPageId: String,
        entryPageBundleId: String,
        rowId: String,
        rowSequenceKey: RowSequenceKey? = null,
        replaceCurrent: Boolean = false,
        injectedFieldsOriginPageElementId: String? = null,
    )

    /**
     * Navigates to the row activity feed for a specific row.
     */
    fun navigateToRowActivityFeed(
        applicationId: String,
        pageBundleId: String,
        pageId: String,
        rowActivityFeedElementId: String,
        forPageWithNavEntryIdentifier: String,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    )

    /**
     * Navigates to a page relevant to a record creation flow.
     */
    fun navigateToRecordCreationPage(
        applicationId: String,
        pageId: String,
        homePageId: String?,
        entryPageBundleId: String,
        parentForeignCellPrefill: ApiForeignCellPrefill? = null,
    )

    /**
     * Navigates to an artificial row detail page.
     */
    fun navigateToArtificialRecordDetail(
        applicationId: String,
        recordPageId: String,
        rowId: String,
        tableId: String,
        entryPageId: String?,
        entryPageBundleId: String,
        injectedFieldsOriginPageElementId: String,
    )

    /**
     * Navigates back.
     */
    fun navigateBack()

    /**
     * Exit the current page and move up the page hierarchy.
     */
    fun exitCurrentPage()

    /**
     * Returns the type of page currently displayed on the interface activity
     */
    fun currentPageType(): CurrentPageType

    /**
     * Opens a URL.
     */
    fun openUrl(url: String)

    /**
     * Opens the sharing bottom sheet.
     */
    fun openSharingBottomSheet(applicationId: String)
}

/**
 * Provides the [InterfaceNavigationCallbacks] for the current composition; fails if none was provided.
 */
val LocalInterfaceNavigationCallbacks: ProvidableCompositionLocal<InterfaceNavigationCallbacks> =
    compositionLocalOf<InterfaceNavigationCallbacks> { error("No InterfaceNavigationCallbacks provided") }
