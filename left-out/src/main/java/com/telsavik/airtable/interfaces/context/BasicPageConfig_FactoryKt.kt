/*
 * Builds BasicPageConfig values from five fields. The public factory passes them to the internal
 * BasicPageConfigImpl, and copy fills each omitted argument from the receiver before calling that
 * same factory, so both paths yield the same implementation type.
 */
package com.telsavik.airtable.interfaces.context

/**
 * Factory function to create an instance of [BasicPageConfig].
 */
public fun BasicPageConfig(navEntryIdentifier: kotlin.String, applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId, pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId, pageId: com.telsavik.airtable.core.lib.basevalues.PageId, rowIdOutputs: kotlin.collections.Map<com.telsavik.airtable.core.lib.basevalues.PageElementOutputId, com.telsavik.airtable.core.lib.basevalues.RowId>): BasicPageConfig {
    // Returning the internal data class gives the result its generated equals and hashCode, so two
    // configs built from equal fields compare equal.
    return BasicPageConfigImpl(
        navEntryIdentifier = navEntryIdentifier,
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        rowIdOutputs = rowIdOutputs,
    )
}

/**
 * Creates a copy of [BasicPageConfig] with the specified properties changed.
 *
 * If no parameters are provided, the original values are preserved.
 */
public fun BasicPageConfig.copy(navEntryIdentifier: kotlin.String = this.navEntryIdentifier, applicationId: com.telsavik.airtable.core.lib.basevalues.ApplicationId = this.applicationId, pageBundleId: com.telsavik.airtable.core.lib.basevalues.PageBundleId = this.pageBundleId, pageId: com.telsavik.airtable.core.lib.basevalues.PageId = this.pageId, rowIdOutputs: kotlin.collections.Map<com.telsavik.airtable.core.lib.basevalues.PageElementOutputId, com.telsavik.airtable.core.lib.basevalues.RowId> = this.rowIdOutputs): BasicPageConfig {
    // Going through the factory instead of a data-class copy lets the receiver be any
    // BasicPageConfig implementation; the result is always a new BasicPageConfigImpl, even when
    // every argument keeps its default.
    return BasicPageConfig(
        navEntryIdentifier = navEntryIdentifier,
        applicationId = applicationId,
        pageBundleId = pageBundleId,
        pageId = pageId,
        rowIdOutputs = rowIdOutputs,
    )
}
