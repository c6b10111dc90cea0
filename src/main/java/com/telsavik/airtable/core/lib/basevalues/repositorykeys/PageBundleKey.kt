/*
 * Pairs an application ID with a page bundle ID; data-class equality and hashing use both.
 */
package com.telsavik.airtable.core.lib.basevalues.repositorykeys

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

data class PageBundleKey(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
)
