package com.telsavik.airtable.interfaces.context

/**
 * Implementation of BasicPageConfig interface.
 *
 * This is an internal data class that implements the BasicPageConfig interface.
 * It is not intended for direct instantiation - use the BasicPageConfig factory function instead.
 */
internal data class BasicPageConfigImpl internal constructor (override val navEntryIdentifier: kotlin.String, override val applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId, override val pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId, override val pageId: com.telsavik.airtable.core.lib.basevalues.PageId, override val rowIdOutputs: kotlin.collections.Map<com.telsavik.airtable.core.lib.basevalues.PageElementOutputId, com.telsavik.airtable.core.lib.basevalues.RowId>) : BasicPageConfig
