/*
 * Renders a single-line phone number input that forces the phone keyboard and, once the text is
 * non-blank, attaches SMS and call quick-action icons. PhoneDetailView builds both icon settings
 * through the two private helpers on each composition and hands them, with the caller's edit level
 * and text style, to TextInputField. The helpers read the Android context and string resources, so
 * they must run inside composition.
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
import com.telsavik.airtable.common.ui.compose.columns.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.IconOnClickAction
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.icon.multipleTrailingIconSettingsOf
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import com.telsavik.airtable.navigation.core.dialPhoneNumber
import com.telsavik.airtable.navigation.core.sendSmsMessage
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun PhoneDetailView(
    enabled: Boolean,
    fieldEditLevel: FieldEditLevel,
    stringValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = keyboardOptionsDefaultWithImeActionNext,
    textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(enabled),
) {
    // Any keyboardType in the caller's options is replaced with Phone; remember keyed on the
    // options reuses the copy until a different options object is passed.
    val updatedKeyboardOptions = remember(keyboardOptions) {
        keyboardOptions.copy(keyboardType = KeyboardType.Phone)
    }
    // Whitespace-only text such as "  " counts as blank, so no action icons are built for it; the
    // SMS setting is passed before the phone setting.
    val trailingIconSettings = if (stringValue.isNotBlank()) {
        multipleTrailingIconSettingsOf(
            getSmsIconSetting(stringValue),
            getPhoneIconSetting(stringValue)
        )
    } else {
        null
    }
    // The sentry tag comes first, so the caller's modifier chain is applied after it.
    TextInputField(
        stringValue = stringValue,
        onValueChange = onValueChange,
        modifier = Modifier.sentryTag("PhoneDetailView").then(modifier),
        setting = trailingIconSettings,
        singleLine = true,
        editLevel = fieldEditLevel,
        keyboardOptions = updatedKeyboardOptions,
        textStyle = textStyle,
    )
}

/**
 * remember keyed on context and number keeps the same click lambda across recompositions until
 * either changes; the flag is passed as true so the icon is enabled in non-editable states.
 */
@Composable
private fun getPhoneIconSetting(stringValue: String): IconButtonSetting.Single<IconOnClickAction.Generic> {
    val contentDescription = stringResource(R.string.record_detail_content_description_quick_action_phone_call)
    val context = LocalContext.current
    return defaultTrailingIconSetting(
        iconResId = R.drawable.ic_phone,
        contentDescription = contentDescription,
        enableIconOnNonEditableStates = true,
        onClick = remember(context, stringValue) {
            { context.dialPhoneNumber(stringValue) }
        },
    )
}

/**
 * Same shape as the call setting, but a click starts an SMS to the current text via
 * sendSmsMessage.
 */
@Composable
private fun getSmsIconSetting(stringValue: String): IconButtonSetting.Single<IconOnClickAction.Generic> {
    val context = LocalContext.current
    val contentDescription = stringResource(R.string.record_detail_content_description_quick_action_phone_sms)
    return defaultTrailingIconSetting(
        iconResId = R.drawable.ic_chat_circle_dots,
        contentDescription = contentDescription,
        enableIconOnNonEditableStates = true,
        onClick = remember(context, stringValue) {
            { context.sendSmsMessage(stringValue) }
        },
    )
}
