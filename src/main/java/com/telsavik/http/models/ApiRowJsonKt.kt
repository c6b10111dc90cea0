@file:JvmName("ApiRowJsonKt")

package com.telsavik.http.models

/**
 * Returns true if the provided error type is capable of update.
 */
fun ApiAsyncCellErrorType.isAsyncCellErrorCapableOfUpdating(): Boolean {
    // Only the daily, monthly and overall consumption-limit errors count as updatable; every other
    // error type, including any added later, falls to the else branch and returns false.
    return when (this) {
        ApiAsyncCellErrorType.DAILY_CONSUMPTION_LIMITED,
        ApiAsyncCellErrorType.MONTHLY_CONSUMPTION_LIMITED,
        ApiAsyncCellErrorType.OVERALL_CONSUMPTION_LIMITED,
        -> true

        else -> false
    }
}
