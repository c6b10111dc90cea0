/*
 * Serializable batch of view-order and name updates; an absent key decodes as an empty list.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiViewSectionUpdates(
  val updateViewSectionViewOrder: List<ApiViewSectionUpdateViewOrder> = emptyList(),
  val updateViewSectionName: List<ApiViewSectionUpdateName> = emptyList(),
)
