package com.telsavik.airtable.model.lib.constants.datetime

import org.joda.time.DateTimeZone

/**
 * Time zone ids a date field can be set to: UTC, then every "Area/Location" id of the time zone
 * database in alphabetical order (the Etc/ and SystemV/ aliases are left out).
 */
val SUPPORTED_TIME_ZONES_LIST: List<String> = listOf("UTC") +
    DateTimeZone.getAvailableIDs()
        .filter { id -> id.contains('/') && !id.startsWith("Etc/") && !id.startsWith("SystemV/") }
        .sorted()
