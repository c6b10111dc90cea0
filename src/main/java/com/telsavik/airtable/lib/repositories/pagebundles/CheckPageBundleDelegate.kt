/*
 * Declares a stream telling whether a given page of an application is a published entry page.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.coroutines.flow.Flow

interface CheckPageBundleDelegate {
    fun streamIsPublishedEntryPage(applicationId: ApplicationId, pageId: PageId): Flow<Boolean>
}
