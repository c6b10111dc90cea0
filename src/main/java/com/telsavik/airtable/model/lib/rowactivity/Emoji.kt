package com.telsavik.airtable.model.lib.rowactivity

/**
 * Represents the [stringValue] for an emoji, as used in comment reactions.
 */
@JvmInline
value class Emoji(val stringValue: String)
