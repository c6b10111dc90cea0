/*
 * Holds the arguments for opening the interface navigation screen: an application id, optional
 * navigation targets, and startup flags.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

/**
 * Only applicationId is required; the ids and origin default to null, and expandInitialPageBundle
 * defaults to true.
 */
data class InterfaceNavigationScreenNavArgs(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId? = null,
    val pageId: PageId? = null,
    val origin: PageNavigationOrigin? = null,
    val fromTemplateOnboarding: Boolean = false,
    val expandInitialPageBundle: Boolean = true,
)
