package com.telsavik.airtable.model.lib.vislist.group

/**
 * A path of one-or-more group keys from nested or level=0 groups.
 */
public data class GroupPath(val groupKeys: List<GroupKey<*>>) {
  /**
   * Keys are joined with no separator, so two different key lists whose strings concatenate to the
   * same text share one jsonString.
   */
  public val jsonString: String = groupKeys.joinToString("") { it.serializedValue }

  private val serializedKeys = groupKeys.map { it.serializedValue }

  // Hashcode and equals are used to look up the uniqueness in the map that acts as
  // an index of grouped rows. We do it based on the serialized value of each key, not the keys.
  override fun equals(other: Any?): Boolean = when (other) {
    is GroupPath -> serializedKeys == other.serializedKeys
    else -> false
  }

  /**
   * Kept consistent with equals: both use only the serialized keys, never the groupKeys list.
   */
  override fun hashCode(): Int = serializedKeys.hashCode()
}
