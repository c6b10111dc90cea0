/*
 * Holds the navigation arguments for the page bundle screen. Only the application is required; the
 * bundle, page and origin default to null.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

/**
 * Being a data class, two instances are equal only when all four fields match.
 */
data class InterfacesPageBundleScreenNavArgs(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId? = null,
    val pageId: PageId? = null,
    val origin: PageNavigationOrigin? = null,
)
