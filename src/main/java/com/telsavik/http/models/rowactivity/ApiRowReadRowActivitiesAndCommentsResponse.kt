/*
 * Serializable response model pairing comments keyed by id with an ordered list of activity and
 * comment ids, plus an optional user lookup keyed by UserId.
 */
package com.telsavik.http.models.rowactivity

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.comments.ApiRowActivityOrCommentUserObj
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * When the user map equals ApiOptional.None, its key is left out of encoded output, and a missing
 * key decodes back to that None default.
 */
@Serializable
data class ApiRowReadRowActivitiesAndCommentsResponse(
	val commentsById: Map<String, ApiRowComment>,
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	@Serializable(with = OptionalSerializer::class)
	val rowActivityOrCommentUserObjById: ApiOptional<Map<UserId, ApiRowActivityOrCommentUserObj>> = ApiOptional.None,
	val orderedActivityAndCommentIds: List<String>,
)
