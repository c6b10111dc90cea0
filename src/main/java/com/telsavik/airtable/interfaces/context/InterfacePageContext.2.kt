package com.telsavik.airtable.interfaces.context

import androidx.compose.runtime.ProvidableCompositionLocal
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
 * Every value here defaults to null, so a read outside an interface page gets null and no error;
 * callers must handle that case.
 */
val LocalInterfaceApplicationId: ProvidableCompositionLocal<ApplicationId?> = staticCompositionLocalOf { null as ApplicationId? }
val LocalInterfacePageId: ProvidableCompositionLocal<PageId?> = staticCompositionLocalOf { null as PageId? }
val LocalInterfaceEntryPageId: ProvidableCompositionLocal<PageId?> = staticCompositionLocalOf { null as PageId? }
val LocalInterfacePageBundleId: ProvidableCompositionLocal<PageBundleId?> = staticCompositionLocalOf { null as PageBundleId? }
val LocalInterfaceNavEntryIdentifier: ProvidableCompositionLocal<String?> = staticCompositionLocalOf { null as String? }
val LocalInterfaceRowId: ProvidableCompositionLocal<RowId?> = staticCompositionLocalOf { null as RowId? }
val LocalInterfaceRowSequenceKey: ProvidableCompositionLocal<RowSequenceKey?> = staticCompositionLocalOf { null as RowSequenceKey? }
/**
 * Unlike the other locals, this one uses compositionLocalOf, so a new map only recomposes readers
 * of it instead of the whole subtree, and it defaults to an empty map rather than null.
 */
val LocalInterfaceRowIdOutputs: ProvidableCompositionLocal<Map<PageElementOutputId, RowId>> = compositionLocalOf<Map<PageElementOutputId, RowId>> { emptyMap() }
/**
 * Null means no flag set was provided, which is distinct from flags all being off.
 */
val LocalInterfaceFeatureFlags: ProvidableCompositionLocal<InterfaceFeatureFlags?> = staticCompositionLocalOf { null as InterfaceFeatureFlags? }
private const val INTERFACE_CONTEXT_FROM_NON_INTERFACE_HIERARCHY_ERROR = "InterfaceContext should only be accessed from within an interface page."
