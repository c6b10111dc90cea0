package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The conjunction to apply when combining multiple conditions.
 *
 * An enum value's `value` is the string this value is serialized as.
 */
@Serializable
enum class Conjunction(val value: String) {
  @SerialName("and")
  AND("and"),
  @SerialName("or")
  OR("or");

  companion object {
    /**
     * Throws NoSuchElementException for unknown input, including case variants such as "AND".
     */
    operator fun get(withValue: String): Conjunction {
      return Conjunction.entries.first { it.value == withValue }
    }
  }
}

/**
 * The conjunctions a user can pick between when combining filter conditions, in display order.
 */
val conjunctionOptions: List<Conjunction> = Conjunction.entries
