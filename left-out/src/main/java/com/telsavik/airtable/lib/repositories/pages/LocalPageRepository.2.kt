package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.coroutines.flow.Flow

/** Creates a [LocalPageRepository]. */
fun LocalPageRepository(corePageRepository: CorePageRepository): LocalPageRepository =
  LocalPageRepositoryImpl(corePageRepository)

/** A reified extension on [LocalPageRepository.streamPageElementsByIds]. */
inline fun <reified T> LocalPageRepository.streamPageElementsByIds(
  applicationId: String,
  pageId: PageId,
  pageElementIds: List<LayoutNodeId.PageElementId>,
): Flow<List<T>> = streamPageElementsByIds(T::class.java, applicationId, pageId, pageElementIds)

/** A reified extension on [LocalPageRepository.streamPageElementById]. */
inline fun <reified T> LocalPageRepository.streamPageElementById(
  applicationId: String,
  pageId: PageId,
  pageElementId: LayoutNodeId.PageElementId,
): Flow<T> = this.streamPageElementById(T::class.java, applicationId, pageId, pageElementId)
