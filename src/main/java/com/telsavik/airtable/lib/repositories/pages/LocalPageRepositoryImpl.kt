/*
 * Streams pages and their published layout elements from the map flow held by corePageRepository,
 * while writes are delegated to UpdatePagePlugin. Element streams build on the single-page stream,
 * which reads from that map, so all reads follow its emissions.
 */
package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Local implementation of [LocalPageRepository], which uses the [corePageRepository] to stream, as well as
 * delegating writes to [UpdatePagePlugin].
 */
internal class LocalPageRepositoryImpl(
  private val corePageRepository: CorePageRepository,
) : LocalPageRepository,
  UpdatePageDelegate by UpdatePagePlugin(corePageRepository) {

  /**
   * Emits nothing while the page is absent from the map, and distinctUntilChanged suppresses
   * repeats of an equal page.
   */
  override fun streamPageById(applicationId: ApplicationId, pageId: PageId): Flow<Page> =
    corePageRepository.pagesById
      .mapNotNull { pagesById ->
        pagesById[pageId]
      }
      .distinctUntilChanged()

  /**
   * Missing IDs are dropped, so for IDs [a, b, c] with only a and c present this emits [a, c];
   * positions need not match pageIds, and every map emission produces a list.
   */
  override fun streamPagesById(applicationId: ApplicationId, pageIds: List<PageId>): Flow<List<Page>> =
    corePageRepository.pagesById
      .map { pagesById ->
        pageIds.mapNotNull { pageId -> pagesById[pageId] }
      }

  /**
   * Emits null when the element is missing from the page or does not match type.
   */
  override fun <T> streamPageElementById(
    type: Class<T>,
    applicationId: ApplicationId,
    pageId: PageId,
    pageElementId: LayoutNodeId.PageElementId,
  ): Flow<T?> = streamPageElementsByIds(type, applicationId, pageId, listOf(pageElementId))
    .map { elements -> elements.firstOrNull() }

  override fun <T> streamPageElementsByIds(
    type: Class<T>,
    applicationId: ApplicationId,
    pageId: PageId,
    pageElementIds: List<LayoutNodeId.PageElementId>,
  ): Flow<List<T>> = streamPageById(applicationId, pageId)
    .map { page ->
      val layoutNodesById = page.publishedLayout.layoutNodesById
      // Keeps the order of pageElementIds; missing IDs are skipped first, then elements not of
      // type are filtered out.
      pageElementIds.mapNotNull { pageElementId ->
        layoutNodesById[pageElementId]
      }
        .filterIsInstance(type)
    }
}
