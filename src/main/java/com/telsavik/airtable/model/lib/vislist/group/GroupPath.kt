package com.telsavik.airtable.model.lib.vislist.group

/**
 * A path of one-or-more group keys from nested or level=0 groups.
 */
public data class GroupPath(val groupKeys: List<GroupKey<*>>) {
  /**
   * Keys are joined with no separator, so two different key lists whose strings concatenate to the
   * same text count as one path.
   */
  public val jsonString: String = groupKeys.joinToString("") { it.serializedValue }

  // Hashcode and equals are used to look up the uniqueness in the map that acts as
  // an index of grouped rows. We do it based on the jsonString, not the list of keys.
  override fun equals(other: Any?): Boolean = when (other) {
    is GroupPath -> jsonString == other.jsonString
    else -> false
  }

  /**
   * Kept consistent with equals: both use only jsonString, never the groupKeys list.
   */
  override fun hashCode(): Int = jsonString.hashCode()
}
