/*
 * Wraps strings and string resources as DisplayableStringResource and turns any case back into
 * text. Plain strings pass through unchanged. Resource cases delegate to their own toStringValue,
 * with Resources outside composition or the composable overload inside it. JvmName fixes the class
 * name Java callers see.
 */
@file:JvmName("DisplayableStringResourceKt")

package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.res.Resources
import androidx.compose.runtime.Composable

fun AndroidStringResource.toDisplayableStringResource(): DisplayableStringResource {
    return DisplayableStringResource.WithAndroidResId(this)
}

fun AndroidPluralStringResource.toDisplayableStringResource(): DisplayableStringResource {
    return DisplayableStringResource.WithPluralAndroidResId(this)
}

fun String.toDisplayableStringResource(): DisplayableStringResource {
    return DisplayableStringResource.WithPlainString(this)
}

fun DisplayableStringResource.toStringValue(resources: Resources): String {
    // The when covers every sealed case, so a new case fails to compile until both overloads
    // handle it.
    return when (this) {
        is DisplayableStringResource.WithAndroidResId -> value.toStringValue(resources)
        is DisplayableStringResource.WithPlainString -> value
        is DisplayableStringResource.WithPluralAndroidResId -> value.toStringValue(resources)
    }
}

@Composable
fun DisplayableStringResource.toStringValue(): String {
    return when (this) {
        is DisplayableStringResource.WithAndroidResId -> value.toStringValue()
        is DisplayableStringResource.WithPluralAndroidResId -> value.toStringValue()
        is DisplayableStringResource.WithPlainString -> value
    }
}
