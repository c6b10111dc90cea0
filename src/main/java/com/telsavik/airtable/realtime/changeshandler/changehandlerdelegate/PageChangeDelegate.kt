package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.realtime.ApiPageChangesUpdatePayload
import com.telsavik.http.models.realtime.ApiPageCreatedPayload

/**
 * Receives realtime page events scoped to a page, its bundle and the bundle's application.
 */
interface PageChangeDelegate {
    /**
     * @param pageId Id of the page which was created
     * @param pageBundleId Id of the page bundle which the page belongs to
     * @param applicationId ApplicationId which the page bundle belongs to
     * @param pagePayload The new page which was created
     */
    fun onPageCreated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageCreatedPayload?
    )

    /**
     * @param pageId Id of the page which was deleted
     * @param pageBundleId Id of the page bundle which the page belongs to
     * @param applicationId ApplicationId which the page bundle belongs to
     * @param pageDeletedPayload Whether the page should be deleted or not
     */
    fun onPageDestroyed(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageDeletedPayload: Boolean
    )


    /**
     * @param pageId Id of the page which was updated
     * @param pageBundleId Id of the page bundle which the page belongs to
     * @param applicationId ApplicationId which the page bundle belongs to
     * @param pagePayload The update payload object to apply to the page
     * @param isSectionVisibilityEnabled Whether section visibility is enabled
     */
    fun onPageUpdated(
        pageId: PageId,
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pagePayload: ApiPageChangesUpdatePayload?,
        isSectionVisibilityEnabled: Boolean,
    )
}
