package com.telsavik.airtable.model.lib.api

/**
 * Returns null when the receiver is not an Application instead of throwing.
 */
fun AbstractApplication.application(): Application? =
  this as? Application
