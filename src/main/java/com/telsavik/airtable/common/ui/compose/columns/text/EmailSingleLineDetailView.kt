/*
 * Wraps TextInputField for an email value: it forces the email keyboard type on the caller's
 * keyboard options, adds a send-email trailing icon only for a non-blank value, and tags the field
 * for Sentry ahead of the caller's modifier.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import com.telsavik.airtable.navigation.core.sendEmail
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Single-line email field with a send-email quick action, as the phone field has call and SMS.
 * The action stays enabled on a read-only field so an address can still be written to.
 */
@Composable
fun EmailSingleLineDetailView(
    enabled: Boolean,
    stringValue: String,
    onValueChange: (String) -> Unit,
    fieldEditLevel: FieldEditLevel,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
) {
    val context = LocalContext.current
    // Recomputed only when the caller passes different options; whatever keyboardType they set is
    // replaced with Email, while other options such as imeAction are kept.
    val updatedKeyboardOptions = remember(keyboardOptions) {
        keyboardOptions.copy(keyboardType = KeyboardType.Email)
    }
    // A blank value shows no quick action, so no email is started without an address.
    val trailingIconSetting = if (stringValue.isNotBlank()) {
        defaultTrailingIconSetting(
            iconResId = R.drawable.ic_envelope,
            contentDescription = stringResource(R.string.record_detail_content_description_quick_action_send_email),
            enableIconOnNonEditableStates = true,
            onClick = remember(context, stringValue) { { context.sendEmail(stringValue) } },
        )
    } else {
        null
    }
    // enabled only chooses the default textStyle; editing is governed by fieldEditLevel.
    TextInputField(
        stringValue = stringValue,
        onValueChange = onValueChange,
        modifier = Modifier.sentryTag("EmailSingleLineDetailView").then(modifier),
        setting = trailingIconSetting,
        singleLine = true,
        editLevel = fieldEditLevel,
        keyboardOptions = updatedKeyboardOptions,
        textStyle = textStyle,
    )
}
