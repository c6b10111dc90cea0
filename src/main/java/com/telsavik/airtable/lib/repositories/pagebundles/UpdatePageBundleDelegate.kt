/*
 * Declares the write operations for page bundles and their pages: creating and removing bundles
 * and page metadata, and editing names, icon, publish state, navigation visibility and ordering
 * indices in place. Apart from addNewPageBundle and the bulk list method, every member addresses a
 * bundle by its bundle id and application id, and page-level edits add a page id. No member
 * returns a value.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.model.lib.interfaces.PageMetadata

/**
 * The mutating operations on page bundles.
 */
interface UpdatePageBundleDelegate {
    fun addNewPageBundle(
        pageBundleMetaData: PageBundleMetadata,
        applicationId: ApplicationId,
        pageBundleData: PageBundleData,
    )

    fun addPageMetaData(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageMetadata: PageMetadata,
    )

    fun removePageMetaData(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
    )

    fun removePageBundle(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
    )

    fun updateIsPublished(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        isPublished: Boolean,
    )

    /**
     * Indices are passed as String rather than as a number, so both bundle and page ordering
     * values travel as text through this interface.
     */
    fun updatePageBundleIndex(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        newIndex: String,
    )

    fun updatePageBundlePageIndex(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        newIndex: String,
    )

    fun updateBundleName(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        newName: String,
    )

    fun updatePageBundleIcon(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        icon: String,
    )

    fun updatePageBundlePageName(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        newName: String,
    )


    fun updatePageBundleIsHiddenFromNavigation(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        pageId: PageId,
        isHidden: Boolean,
    )

    /**
     * Unlike the other members, this takes neither an application id nor a bundle id, so any key
     * an implementation uses must come from the list entries themselves; an empty list gives it
     * nothing to target.
     */
    fun addOrUpdatePagePageBundleMetadatas(pageBundleMetadatas: List<PageBundleMetadata>)
}
