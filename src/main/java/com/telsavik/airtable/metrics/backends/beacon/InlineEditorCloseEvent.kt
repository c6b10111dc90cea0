/*
 * Marks the inline editor closing as a single, stateless, mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

object InlineEditorCloseEvent : MobileOnlyEvent()
