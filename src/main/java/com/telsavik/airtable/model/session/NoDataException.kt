package com.telsavik.airtable.model.session

/**
 * Exception that occurs when requested data does not exist.
 */
@Suppress("TooGenericExceptionMessage")
internal class NoDataException(reason: String) : java.lang.IllegalStateException(reason)
