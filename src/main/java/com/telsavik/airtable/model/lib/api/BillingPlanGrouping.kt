/*
 * Maps serialized billing plan grouping strings to enum constants, each paired with a display
 * string resource; lookups use a map keyed by serialized name, built once from all constants.
 */
package com.telsavik.airtable.model.lib.api

import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.R
import kotlinx.serialization.Serializable

@Serializable
enum class BillingPlanGrouping(val serializedName: String, @get:StringRes val stringRes: Int) {

    FREE("free", R.string.billing_plan_free),
    PLUS("plus", R.string.billing_plan_plus),
    STARTER("starter", R.string.billing_plan_starter),
    PRO("pro", R.string.billing_plan_pro),
    BUSINESS("business", R.string.billing_plan_business),
    ENTERPRISE("enterprise", R.string.billing_plan_enterprise),
    /**
     * Fallback for unrecognized names, with resource id 0 and so no display string.
     */
    UNKNOWN("_unknown", 0),
    ;

    companion object {
        fun fromString(serializedName: String): BillingPlanGrouping {
            // Exact, case-sensitive match: "pro" gives PRO, but "Pro" gives UNKNOWN.
            return bySerializedName[serializedName] ?: UNKNOWN
        }

        private val bySerializedName = values().associateBy { it.serializedName }
    }
}
