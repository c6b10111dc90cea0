package com.telsavik.airtable.model.lib.utils

// These dates are in UTC: from 1000-01-01T00:00:00 to 9999-12-31T23:59:59.
const val MIN_DATE_MILLIS = -30610224000000L
/**
 * The earliest and latest values in milliseconds since the epoch, inclusive and in UTC:
 * 1000-01-01T00:00:00 and 9999-12-31T23:59:59.
 */
const val MAX_DATE_MILLIS = 253402300799000L
