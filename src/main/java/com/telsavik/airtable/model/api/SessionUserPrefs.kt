/*
 * Holds one session preference flag, marked for automatic deserialization.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class SessionUserPrefs(
  @AutoDeserialized val showPersonalViewsByOtherUsers: Boolean,
)
