/*
 * Wraps the ApplicationColorPicker composable in a ComposeView inside a FrameLayout, so the picker
 * can be placed in view-based layouts. The content is wrapped in AirtableTheme, so the picker is
 * drawn with that theme rather than a caller-supplied one.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

class ApplicationColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(
            ComposeView(context).apply {
                setContent {
                    applicationColorPickerViewContent()
                }
            }
        )
    }
}

// Themed color picker content for hosting in a compose view.
internal val applicationColorPickerViewContent: @Composable () -> Unit = {
    AirtableTheme {
        ApplicationColorPicker()
    }
}
