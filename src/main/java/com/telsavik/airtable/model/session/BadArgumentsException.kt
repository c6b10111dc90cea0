package com.telsavik.airtable.model.session

/**
 * Exception that occurs when bad arguments were passed in.
 */
@Suppress("TooGenericExceptionMessage")
internal class BadArgumentsException(
  reason: String
) : java.lang.IllegalStateException(reason)
