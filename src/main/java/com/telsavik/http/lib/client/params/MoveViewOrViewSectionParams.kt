package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * targetViewSectionId has three states: ApiOptional.None by default, a present null, or a present
 * ViewSectionId. targetIndex and viewIdOrViewSectionId have no defaults and must always be given.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class MoveViewOrViewSectionParams(
  /** Target index where the view is being moved.
   *
   * - If referencing a view, this is the index of the view.
   * - If referencing a view section, this is the index of the view section,
   *    relative to other view sections.
   */
   val targetIndex: Int,
   /** The id of the sectional element being moved, which can be a view or a view section. */
   val viewIdOrViewSectionId: String,
   /** The id of the view section the element is being moved into; may be null. */
   @EncodeDefault(EncodeDefault.Mode.NEVER)
   @Serializable(with = OptionalSerializer::class)
   val targetViewSectionId: ApiOptional<ViewSectionId?> = ApiOptional.None,

)
