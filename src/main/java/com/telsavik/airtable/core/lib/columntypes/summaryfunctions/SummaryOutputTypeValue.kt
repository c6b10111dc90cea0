package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.model.lib.utils.toJsonString
import java.time.ZonedDateTime

/**
 * The output type of a summary function aggregation.
 */
sealed interface SummaryOutputTypeValue {
    val stringValue: String

    data class Numeric(val value: Double) : SummaryOutputTypeValue {
        /**
         * Whole numbers print without a decimal part, e.g. 4.0 gives "4". toLong clamps values
         * beyond Long range, so a very large whole number prints as Long.MAX_VALUE or Long.MIN_VALUE.
         */
        override val stringValue: String
            get() = if (value.isWholeNumber()) { value.toLong().toString() } else { value.roundOffDecimalAsString() }
    }

    data class DateValue(val value: ZonedDateTime) : SummaryOutputTypeValue {
        override val stringValue: String
            get() = value.toJsonString()
    }

    data object Histogram : SummaryOutputTypeValue {
        /**
         * Has no text form; the display is drawn from the underlying data instead.
         */
        override val stringValue: String = ""
        override fun toString(): String = "Histogram"
    }

    /**
     * Function has no value to display
     */
    data object None : SummaryOutputTypeValue {
        /**
         * An empty string lets callers render a blank cell without checking for None.
         */
        override val stringValue: String = ""
        override fun toString(): String = "None"
    }
}
