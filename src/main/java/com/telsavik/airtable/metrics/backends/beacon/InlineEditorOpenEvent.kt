/*
 * Marks the inline editor opening as a single, stateless, mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

object InlineEditorOpenEvent : MobileOnlyEvent()
