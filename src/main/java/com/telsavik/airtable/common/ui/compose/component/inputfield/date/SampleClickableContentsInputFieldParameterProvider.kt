/*
 * Supplies preview inputs for a clickable date input field. Each sample is a SampleParameters
 * value whose defaults are overridden per case. values yields five cases: title style, the
 * editable, locked and non-editable levels, and a long plain text with a calendar trailing icon.
 * The default text is an annotated date/time string built once in the companion object, and its
 * annotation ranges let the default click handler look up the tag at the clicked offset.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.date

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel

internal class SampleClickableContentsInputFieldParameterProvider : PreviewParameterProvider<SampleClickableContentsInputFieldParameterProvider.SampleParameters> {
    /**
     * The default onClick reads this instance's annotatedString, so a sample with plain text, like
     * the long one, finds no annotation and shows nothing. With the default text, offset 3 falls
     * in the date range 0 to 8 and toasts "date".
     */
    data class SampleParameters(
        val annotatedString: AnnotatedString = datetimeText,
        val useTitleStyle: Boolean = false,
        val fieldEditLevel: FieldEditLevel = FieldEditLevel.EDITABLE,
        val trailingIconButtonSetting: (@Composable () -> IconButtonSetting)? = null,
        // Shows the tag of the annotation under the clicked offset, if any.
        val onClick: (offset: Int, context: Context) -> Unit = { offset, context ->
            annotatedString.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { range ->
                Toast.makeText(context, range.tag, Toast.LENGTH_SHORT).show()
            }
        },
    )

    /**
     * The getter builds a new sequence on each access. The icon sample reads LocalContext inside
     * its composable lambda because the toast needs a Context.
     */
    override val values: Sequence<SampleParameters>
        get() = sequenceOf(
            SampleParameters(useTitleStyle = true),
            SampleParameters(),
            SampleParameters(
                fieldEditLevel = FieldEditLevel.LOCKED,
            ),
            SampleParameters(
                fieldEditLevel = FieldEditLevel.NON_EDITABLE,
            ),
            SampleParameters(
                annotatedString = AnnotatedString(
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                        "Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. " +
                        "Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!",
                ),
                useTitleStyle = false,
                trailingIconButtonSetting = {
                    val context = LocalContext.current
                    defaultTrailingIconSetting(
                        iconResId = R.drawable.ic_calendar_plus,
                        contentDescription = null,
                        onClick = {
                            Toast.makeText(context, "Icon is clicked", Toast.LENGTH_SHORT).show()
                        },
                    )
                },
            ),
        )

    companion object {
        private const val dateText = "8/8/2022"
        private const val dateTag = "date"
        private const val timeText = " 8:00am"
        private const val timeTag = "time"
        // Yields "8/8/2022 8:00am", with date over 0 to 8 and time over 8 to 15.
        private val datetimeText = AnnotatedString.Builder().apply {
            append(dateText)
            append(timeText)
            addStringAnnotation(tag = dateTag, annotation = dateText, start = 0, end = dateText.length)
            // Here `length` is the builder's current length, so both appends must come before this
            // call.
            addStringAnnotation(
                tag = timeTag,
                annotation = timeText,
                start = dateText.length,
                end = length,
            )
        }.toAnnotatedString()
    }
}
