/*
 * Holds one entry of the recent apps list. A non-null pageBundleId switches its last-opened label
 * to the interface wording, and lastOpened is shown relative to now.
 */
package com.telsavik.airtable.feat.homescreen.recentapps

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.feat.homescreen.shared.models.HomescreenItemIcon
import java.time.Instant

data class RecentAppItem(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId?,
    val name: String,
    val icon: HomescreenItemIcon,
    val isFavorite: Boolean,
    val lastOpened: Instant,
)
