package com.telsavik.airtable.model.lib.api.filters

private const val ONE_MONTH = 1L

private const val ONE_YEAR = 1L

/**
 * Along with the 23:59:59 constants, this marks the last nanosecond of a day.
 */
private const val LAST_NANO_SECOND_OF_HOUR = 999999999

private const val LAST_SECOND_OF_MINUTE = 59
private const val LAST_MINUTE_OF_HOUR = 59
private const val LAST_HOUR_OF_DAY = 23
private const val ZERO = 0
private const val ONE_DAY = 1L
private const val ONE_WEEK = 1L
