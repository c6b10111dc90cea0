package com.telsavik.airtable.component.view.applicationcolorpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

/**
 * Hosts the Compose color picker inside a classic view layout.
 */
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
