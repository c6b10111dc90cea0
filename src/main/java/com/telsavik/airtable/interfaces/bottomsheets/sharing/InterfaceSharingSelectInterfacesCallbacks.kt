/*
 * Declares callbacks that select or deselect every page bundle at once, or toggle a single bundle
 * by its id.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.core.lib.basevalues.PageBundleId

interface InterfaceSharingSelectInterfacesCallbacks {
    fun selectAllPageBundles()
    fun deselectAllPageBundles()
    fun togglePageBundle(pageBundleId: PageBundleId)
}
