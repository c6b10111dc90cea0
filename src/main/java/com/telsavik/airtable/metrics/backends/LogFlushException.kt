/*
 * Runtime exception carrying a message and the client it concerns.
 */
package com.telsavik.airtable.metrics.backends

import com.telsavik.airtable.metrics.core.Constants

class LogFlushException(msg: String?, val client: Constants.Client) : RuntimeException(msg)
