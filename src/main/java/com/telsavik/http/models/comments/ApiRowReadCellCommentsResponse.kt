/*
 * Serializable response wrapping the list of comments read for a single cell.
 */
package com.telsavik.http.models.comments

import com.telsavik.http.models.ApiRowComment
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowReadCellCommentsResponse(val comments: List<ApiRowComment>)
