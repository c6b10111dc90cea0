/*
 * Declares the read side for pages: streams of one page, several pages, or typed page elements,
 * each scoped by application and page ids. It also inherits `UpdatePageDelegate`. A factory
 * function builds `LocalPageRepositoryImpl` over a `CorePageRepository`. Reified extensions pass
 * `T::class.java` to the `Class`-taking methods so callers can write only the type argument.
 */
package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.Page
import kotlinx.coroutines.flow.Flow

/**
 * Combines read streams with the update operations inherited from `UpdatePageDelegate`.
 */
interface LocalPageRepository : UpdatePageDelegate {
    fun streamPageById(applicationId: ApplicationId, pageId: PageId): Flow<Page>

    /**
     * Takes a list of ids and emits a list of pages.
     */
    fun streamPagesById(applicationId: ApplicationId, pageIds: List<PageId>): Flow<List<Page>>

    /**
     * The explicit `Class<T>` carries the element type into implementations, which cannot be
     * reified on an interface. The stream can emit null.
     */
    fun <T> streamPageElementById(
        type: Class<T>,
        applicationId: ApplicationId,
        pageId: PageId,
        pageElementId: LayoutNodeId.PageElementId,
    ): Flow<T?>

    /**
     * Unlike the single-element stream, this emits a non-null list of T.
     */
    fun <T> streamPageElementsByIds(
        type: Class<T>,
        applicationId: ApplicationId,
        pageId: PageId,
        pageElementIds: List<LayoutNodeId.PageElementId>,
    ): Flow<List<T>>
}

/** Creates a [LocalPageRepository]. */
fun LocalPageRepository(corePageRepository: CorePageRepository): LocalPageRepository =
  LocalPageRepositoryImpl(corePageRepository)

/** A reified extension on [LocalPageRepository.streamPageElementsByIds]. */
inline fun <reified T> LocalPageRepository.streamPageElementsByIds(
  applicationId: ApplicationId,
  pageId: PageId,
  pageElementIds: List<LayoutNodeId.PageElementId>,
): Flow<List<T>> = streamPageElementsByIds(T::class.java, applicationId, pageId, pageElementIds)

/** A reified extension on [LocalPageRepository.streamPageElementById]. */
inline fun <reified T> LocalPageRepository.streamPageElementById(
  applicationId: ApplicationId,
  pageId: PageId,
  pageElementId: LayoutNodeId.PageElementId,
): Flow<T?> = this.streamPageElementById(T::class.java, applicationId, pageId, pageElementId)
