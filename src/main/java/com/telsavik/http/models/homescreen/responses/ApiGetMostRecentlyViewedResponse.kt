/*
 * Decodes the recently viewed response into two lists, application ids and page bundle ids, and
 * each entry carries a timestamp.
 */
package com.telsavik.http.models.homescreen.responses

import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationIdAndTimestamp
import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either JSON key may be absent, and its list then defaults to empty.
 */
@Serializable
public data class ApiGetMostRecentlyViewedResponse(
  @SerialName("recentlyViewedApplicationIdsAndTimestamps")
  val recentApplicationIds: List<ApiRecentlyViewedApplicationIdAndTimestamp> = emptyList(),
  @SerialName("recentlyViewedApplicationScopedPageBundleIdsAndTimestamps")
  val recentPageBundleIds: List<ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp> = emptyList(),
)
