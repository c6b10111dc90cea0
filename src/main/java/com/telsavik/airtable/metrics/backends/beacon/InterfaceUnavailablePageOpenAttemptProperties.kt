/*
 * Marks an attempt to open an unavailable interface page as a stateless, mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

data object InterfaceUnavailablePageOpenAttemptProperties : MobileOnlyEvent()
