package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Controls which virtual columns to include in query results.
 *
 * Each virtual column must be explicitly requested to be included in the
 * result. Unset entries are left out when encoding.
 *
 * Example usage:
 * {
 *   "commentCounts": {
 *     "columnIds": ["col123"],
 *     "includeRowLevelComments": true
 *   },
 *   "comments": { },
 *   "colorConfig": { },
 *   "signedAttachmentUrls": { }
 * }
 */
@Serializable
data class ApiQueryVirtualColumnsSpec(
    /**
     * Include comment counts per row, optionally broken down by columns.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val commentCounts: ApiOptional<CommentCounts> = ApiOptional.None,

    /**
     * Include the actual comments for each row.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val comments: ApiOptional<ApiQueryCommentsVirtualColumnsSpec> = ApiOptional.None,

    /**
     * Include row colors based on specified criteria.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,

    /**
     * Request signed attachment URLs.
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val signedAttachmentUrls: ApiOptional<ApiQuerySignedAttachmentUrlsSpecType> = ApiOptional.None,
) {

    /**
     * Both fields are required and have no defaults, so an encoded CommentCounts always carries
     * columnIds and includeRowLevelComments. An empty columnIds list still asks for row level
     * counts only when includeRowLevelComments is true. Set with both empty and false, the entry
     * is still encoded as present, unlike an unset ApiOptional.None field on the outer spec, which
     * is left out entirely.
     */
    @Serializable
    data class CommentCounts(
        /**
         * Columns to include individual comment counts for in addition to the row level counts
         */
        val columnIds: List<ColumnId>,
        /**
         * Whether rowLevelCount is included.
         */
        val includeRowLevelComments: Boolean,
    )
}
