/*
 * Models UI text as one of three cases: a literal string, a string resource with arguments, or a
 * plural resource with a count and arguments. The secondary constructors build the wrapped
 * resource from raw ids.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed interface DisplayableStringResource {
    data class WithPlainString(val value: String) : DisplayableStringResource
    data class WithAndroidResId(val value: AndroidStringResource): DisplayableStringResource {
        constructor(@StringRes stringResId: Int): this(AndroidStringResource(stringResId))
        constructor(@StringRes stringResId: Int, vararg formatArgs: Any): this(
            AndroidStringResource(stringResId, *formatArgs)
        )
    }
    data class WithPluralAndroidResId(val value: AndroidPluralStringResource) : DisplayableStringResource {
        constructor(@PluralsRes pluralStringResId: Int, count: Int): this(
            AndroidPluralStringResource(pluralStringResId, count)
        )

        constructor(@PluralsRes pluralStringResId: Int, count: Int, vararg formatArgs: Any): this(
            AndroidPluralStringResource(pluralStringResId, count, *formatArgs)
        )
    }

    companion object {
        /**
         * A single shared blank literal; as a data class it equals any other WithPlainString
         * holding an empty string.
         */
        val Empty = WithPlainString(value = "")
    }
}
