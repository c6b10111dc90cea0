package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

/**
 * Where a query runs: on the whole application or within an interface page.
 */
@Serializable
sealed interface ApiQueryRealm
