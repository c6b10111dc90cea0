/*
 * Copies realtime page bundle events into the local page bundle repository. Each callback gets the
 * bundle id and application id plus a payload, and then adds a bundle, removes one or writes
 * single field changes. A null payload or a false delete flag leaves the repository untouched. An
 * update writes names first, then indexes, then icons, with one repository call per list entry in
 * list order.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.http.models.realtime.ApiPageBundleCreatePayload
import com.telsavik.http.models.realtime.ApiPageBundleUpdateChangesPayload
import dagger.Reusable
import javax.inject.Inject

/**
 * Holds only the injected repository and keeps no state between calls.
 */
@Reusable
internal class PageBundleChangePlugin @Inject constructor(
    private val pageBundleRepository: LocalPageBundleRepository,
): PageBundleChangeDelegate {
    /**
     * Builds a metadata object and a data object from the create payload and passes both to
     * addNewPageBundle, so the new bundle starts with no page metadata.
     */
    override fun onPageBundleCreated(pageBundleId: PageBundleId, applicationId: ApplicationId, pageBundlePayload: ApiPageBundleCreatePayload?) {
        // With no payload, no bundle is added.
        pageBundlePayload ?: return
        // The payload carries no enterprise color, created time, page list or redaction flag, so
        // those fields start null or empty.
        pageBundleRepository.addNewPageBundle(
            pageBundleMetaData = PageBundleMetadata(
                id = pageBundleId,
                applicationId = applicationId,
                color = pageBundlePayload.color,
                enterpriseColorId = null,
                firstPagePublishedTime = pageBundlePayload.firstPagePublishedTime,
                icon = pageBundlePayload.icon,
                name = pageBundlePayload.name,
                createdTime = null,
            ),
            applicationId = applicationId,
            pageBundleData = PageBundleData(
                index = pageBundlePayload.index,
                lastPublishedTime = pageBundlePayload.lastPublishedTime,
                description = pageBundlePayload.description,
                pageMetadataList = emptyList(),
                isExternalCollaboratorRedactionEnabled = null
            )
        )
    }

    override fun onPageBundleDestroyed(pageBundleId: PageBundleId, applicationId: ApplicationId, pageBundleDeletedPayload: Boolean) {
        // The flag decides whether anything happens: true removes the bundle for this id and
        // application, false does nothing.
        if (pageBundleDeletedPayload) {
            pageBundleRepository.removePageBundle(
                pageBundleId = pageBundleId,
                applicationId = applicationId
            )
        }
    }

    /**
     * Each change list is optional and handled on its own, so a payload may carry any mix of name,
     * index and icon changes.
     */
    override fun onPageBundleUpdated(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageBundleChangePayload: ApiPageBundleUpdateChangesPayload?
    ) {
        // A null payload ends the call before any write.
        pageBundleChangePayload ?: return
        // A null list is skipped. Two entries cause two rename calls, and the second call comes
        // last.
        pageBundleChangePayload.updatePageBundleName?.forEach {
            pageBundleRepository.updateBundleName(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                newName = it.name
            )
        }
        // Each index entry writes its value straight through, with no check on its range.
        pageBundleChangePayload.updatePageBundleIndex?.forEach {
            pageBundleRepository.updatePageBundleIndex(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                newIndex = it.index
            )
        }
        // Icons are handled last, after the name and index changes in the same payload.
        pageBundleChangePayload.updatePageBundleIcon?.forEach {
            pageBundleRepository.updatePageBundleIcon(
                pageBundleId = pageBundleId,
                applicationId = applicationId,
                icon = it.icon
            )
        }
    }
}
