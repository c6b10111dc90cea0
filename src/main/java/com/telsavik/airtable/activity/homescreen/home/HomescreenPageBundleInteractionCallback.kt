/*
 * Declares click handling for page bundles. A click carries the parent application id and
 * navigation origin, while a long press carries only the bundle id.
 */
package com.telsavik.airtable.activity.homescreen.home

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

interface HomescreenPageBundleInteractionCallback {
    fun onPageBundleClicked(pageBundleId: PageBundleId, applicationId: ApplicationId, origin: PageNavigationOrigin)
    fun onPageBundleLongClicked(pageBundleId: PageBundleId)
}
