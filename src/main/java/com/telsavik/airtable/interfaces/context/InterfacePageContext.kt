package com.telsavik.airtable.interfaces.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.featureflag.InterfaceFeatureFlags
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

/**
 * Provides access to page-level and row-level interface data.
 */
object InterfacePageContext {
    /**
     * Every required getter throws IllegalStateException when its composition local is null, so
     * reading it outside a composition that provides the interface locals fails fast instead of
     * returning a placeholder.
     */
    val applicationId: ApplicationId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceApplicationId.current
            ?: throw IllegalStateException("InterfaceContext should only be accessed from within an interface page.")

    val pageBundleId: PageBundleId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfacePageBundleId.current
            ?: throw IllegalStateException("InterfaceContext should only be accessed from within an interface page.")

    val pageId: PageId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfacePageId.current
            ?: throw IllegalStateException("InterfaceContext should only be accessed from within an interface page.")

    /**
     * Nullable and never throws, so callers must handle a page reached without an entry page.
     */
    val entryPageId: PageId?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceEntryPageId.current

    /**
     * Nullable: pages not scoped to a single row read null here rather than failing.
     */
    val rowId: RowId?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowId.current

    /**
     * Unlike the required getters, this has no null check and returns whatever the local holds.
     */
    val rowSequenceKey: RowSequenceKey?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowSequenceKey.current

    val navEntryIdentifier: String
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceNavEntryIdentifier.current
            ?: throw IllegalStateException("InterfaceContext should only be accessed from within an interface page.")

    val interfaceFeatureFlags: InterfaceFeatureFlags
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceFeatureFlags.current
            ?: throw IllegalStateException("InterfaceContext should only be accessed from within an interface page.")

    /**
     * Built fresh on each read from the individual locals, so it throws if any required value (nav
     * entry, application, bundle or page) is absent, even though rowIdOutputs itself never throws.
     */
    val basicPageConfig: BasicPageConfig
        @Composable
        @ReadOnlyComposable
        get() = BasicPageConfig(
            navEntryIdentifier = navEntryIdentifier,
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageId = pageId,
            rowIdOutputs = rowIdOutputs
        )

    /**
     * Map of page element output IDs to row IDs
     */
    val rowIdOutputs: Map<PageElementOutputId, RowId>
        /**
         * Read without a null check, so an absent map is not reported as an error here.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowIdOutputs.current
}
