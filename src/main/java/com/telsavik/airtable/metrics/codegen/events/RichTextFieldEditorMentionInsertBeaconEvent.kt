package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracking user inserts a mention in the
 * rich text field editor.
 */
public data class RichTextFieldEditorMentionInsertBeaconEvent(
  public val userId: String,
  public val isMobile: Boolean?,
) : BeaconEventProperties {
  /**
   * A non-null isMobile is sent as is; a null isMobile is left out of toMap rather than sent as
   * null.
   */
  public override val canonicalEventName: String = "richTextField.editor.mention.insert"

  /**
   * toMap checks names in this list, so each entry must match its key in rawMap exactly or a null
   * value is still sent.
   */
  public override val optionalFields: List<String> = listOf("isMobile")

  public override fun toMap(): Map<String, Any?> {
    val rawMap = mapOf(
      "userId" to userId,
      "isMobile" to isMobile,
    )
    // Optional fields without a value are left out
    return rawMap.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
