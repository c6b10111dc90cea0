/*
 * Overloads for two to five arguments report whether any argument is null.
 */
package com.telsavik.airtable.android.core.lib.utils

fun anyNull(arg1: Any?, arg2: Any?): Boolean {
    // The check stops at the first null, since || short-circuits.
    return arg1 == null || arg2 == null
}

fun anyNull(arg1: Any?, arg2: Any?, arg3: Any?): Boolean {
    return arg1 == null || arg2 == null || arg3 == null
}

fun anyNull(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Boolean {
    return arg1 == null || arg2 == null || arg3 == null || arg4 == null
}

fun anyNull(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Boolean {
    return arg1 == null || arg2 == null || arg3 == null || arg4 == null || arg5 == null
}
