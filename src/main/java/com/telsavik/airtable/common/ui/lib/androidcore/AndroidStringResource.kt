package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class AndroidStringResource(
    @StringRes val stringResId: Int,
    vararg val formatArgs: Any,
) {
    override fun hashCode(): Int {
        var result = stringResId
        // A deep hash lets nested arrays with equal contents hash alike; equals compares elements
        // only shallowly.
        result = 31 * result + formatArgs.contentDeepHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Check if the objects are the same reference
        if (this === other) return true
        // Check if the other object is of the same class
        if (other !is AndroidStringResource) return false
        // Compare the fields of the two objects
        if (stringResId != other.stringResId) return false
        // Equal objects still hash alike, since equal elements give equal deep hashes.
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        // If all checks pass, the objects are equal
        return true
    }

    override fun toString(): String {
        return "${AndroidStringResource::class.simpleName}(stringResId=$stringResId, formatArgs=${formatArgs.contentToString()})"
    }

    fun toStringValue(resources: Resources): String {
        // Args are transformed before getString, so nested resources are resolved before
        // formatting.
        return resources.getString(stringResId, *formatArgs.transformArgsForStringValue(resources))
    }

    @Composable
    fun toStringValue(): String {
        return stringResource(stringResId, *formatArgs.transformArgsForStringValue())
    }
}
