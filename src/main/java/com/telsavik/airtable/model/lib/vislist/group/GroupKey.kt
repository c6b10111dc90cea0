package com.telsavik.airtable.model.lib.vislist.group

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * [keyValue] is the grouped value for one column+row. [jsonValue] is the JsonElement
 * counterpart of that cell value. [serializedValue] is the value serialized into a string.
 */
public data class GroupKey<T>(
  public val keyValue: T,
  public val jsonValue: JsonElement,
  public val serializedValue: String
) {
  /**
   * Data class equality means any GroupKey built with the same three values equals this one.
   */
  public companion object {
    /**
     * If the column cell value is null or unknown, we use a single group key value
     * and put it all in the null bucket.
     */
    private val NULL_GROUP_KEY: GroupKey<String?> = GroupKey(null, JsonNull, "")
    /**
     * Every unknown or null cell shares this one instance, and its empty serializedValue is what
     * GroupPath joins for such levels.
     */
    public fun nullGroupKey(): GroupKey<String?> = NULL_GROUP_KEY
  }
}
