/*
 * Exposes page-level and row-level interface data to composables through composition locals that
 * an enclosing interface hierarchy must provide. The application, page bundle, page, nav entry
 * identifier and feature flag getters throw IllegalStateException when their local is unprovided.
 * Entry page, row and row sequence key read as nullable instead, and row ID outputs fall back to
 * an empty map. basicPageConfig combines the required values with the outputs, so it fails
 * whenever any required local is missing. Every getter is @Composable and @ReadOnlyComposable, so
 * it can only be read during composition.
 */
package com.telsavik.airtable.interfaces.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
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
     * The local defaults to null, so this getter throws unless an ancestor provided an application
     * ID; the other non-null getters follow the same pattern.
     */
    val applicationId: ApplicationId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceApplicationId.current
            ?: throw IllegalStateException(INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR)

    val pageBundleId: PageBundleId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfacePageBundleId.current
            ?: throw IllegalStateException(INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR)

    val pageId: PageId
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfacePageId.current
            ?: throw IllegalStateException(INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR)

    /**
     * Unlike the required values, this returns null when no ancestor provides it, without
     * throwing.
     */
    val entryPageId: PageId?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceEntryPageId.current

    val rowId: RowId?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowId.current

    val rowSequenceKey: RowSequenceKey?
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowSequenceKey.current

    val navEntryIdentifier: String
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceNavEntryIdentifier.current
            ?: throw IllegalStateException(INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR)

    val interfaceFeatureFlags: InterfaceFeatureFlags
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceFeatureFlags.current
            ?: throw IllegalStateException(INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR)

    /**
     * Builds a new BasicPageConfig on each read from five locals. It throws if the nav entry,
     * application, bundle or page ID is unprovided.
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
         * Never null: it returns an empty map when no ancestor provides outputs.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalInterfaceRowIdOutputs.current
}

/**
 * Static locals: changing a provided value recomposes the whole subtree under the provider, not
 * just the composables that read it.
 */
val LocalInterfaceApplicationId: ProvidableCompositionLocal<ApplicationId?> = staticCompositionLocalOf { null }
val LocalInterfacePageId: ProvidableCompositionLocal<PageId?> = staticCompositionLocalOf { null }
val LocalInterfaceEntryPageId: ProvidableCompositionLocal<PageId?> = staticCompositionLocalOf { null }
val LocalInterfacePageBundleId: ProvidableCompositionLocal<PageBundleId?> = staticCompositionLocalOf { null }
val LocalInterfaceNavEntryIdentifier: ProvidableCompositionLocal<String?> = staticCompositionLocalOf { null }
val LocalInterfaceRowId: ProvidableCompositionLocal<RowId?> = staticCompositionLocalOf { null }
val LocalInterfaceRowSequenceKey: ProvidableCompositionLocal<RowSequenceKey?> = staticCompositionLocalOf { null }
/**
 * A dynamic local: when the provided map changes, only composables that read it recompose.
 */
val LocalInterfaceRowIdOutputs: ProvidableCompositionLocal<Map<PageElementOutputId, RowId>> = compositionLocalOf<Map<PageElementOutputId, RowId>> { emptyMap() }
val LocalInterfaceFeatureFlags: ProvidableCompositionLocal<InterfaceFeatureFlags?> = staticCompositionLocalOf { null }
/**
 * The shared message for every getter that throws on a missing local.
 */
private const val INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR = "InterfaceContext should only be accessed from within an interface page."
