/*
 * Declares a suspending operation that reads page data for an application, optionally narrowed to
 * a page bundle or page, and fills repositories with it.
 */
package com.telsavik.airtable.lib.repositories.interfaces.common

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId

interface ReadForPagesExecutor {
    /**
     * Only applicationId is required; handleExceptions defaults to true.
     */
    suspend fun readForPagesAndPopulateRepositories(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId? = null,
        pageId: PageId? = null,
        homePageIdForFullScreenRowPageIfExists: PageId? = null,
        handleExceptions: Boolean = true
    )
}
