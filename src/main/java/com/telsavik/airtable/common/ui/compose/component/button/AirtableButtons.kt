/*
 * Builds the app's Compose buttons on top of Material3 Button and OutlinedButton. AirtableButton
 * picks the solid or outlined variant from AirtableButtonStyle. Each variant turns its colors and
 * its enabled and dimmed flags into ButtonColors and a flat zero elevation; the outlined one also
 * builds a border. Both then place the shared ButtonContent row inside the Material button.
 * ButtonContent tints itself from LocalContentColor, which the Material button sets from those
 * ButtonColors, so text and icons follow the button's current content color without state of their
 * own.
 */
package com.telsavik.airtable.common.ui.compose.component.button

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.utils.withAlpha
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

@Composable
@Suppress("LongParameterList", "ModifierNotUsedAtRoot")
fun AirtableButton(
    backgroundColor: Color,
    contentColor: Color,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AirtableButtonDefaults.roundedShapeNormal,
    style: AirtableButtonStyle = AirtableButtonStyle.SOLID,
    isDimmed: Boolean = false,
    textStyle: TextStyle = AirtableTheme.typography.text.defaultStrong,
    @DrawableRes leadingIconResId: Int? = null,
    @DrawableRes trailingIconResId: Int? = null
) {
    // Dispatches on style. The outline branch passes no borderColor, so its border takes
    // contentColor.
    when (style) {
        AirtableButtonStyle.OUTLINE -> {
            AirtableOutlinedButton(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                enabled = enabled,
                text = text,
                onClick = onClick,
                modifier = modifier,
                isDimmed = isDimmed,
                textStyle = textStyle,
                leadingIconResId = leadingIconResId,
                trailingIconResId = trailingIconResId
            )
        }

        AirtableButtonStyle.SOLID -> {
            AirtableSolidButton(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                enabled = enabled,
                text = text,
                onClick = onClick,
                modifier = modifier,
                shape = shape,
                isDimmed = isDimmed,
                textStyle = textStyle,
                leadingIconResId = leadingIconResId,
                trailingIconResId = trailingIconResId
            )
        }
    }
}

@SuppressLint("ModifierNotUsedAtRoot")
@Composable
@Suppress("LongParameterList")
fun AirtableSolidButton(
    backgroundColor: Color,
    contentColor: Color,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AirtableButtonDefaults.roundedShapeNormal,
    isDimmed: Boolean = false,
    textStyle: TextStyle = AirtableTheme.typography.text.defaultStrong,
    @DrawableRes leadingIconResId: Int? = null,
    @DrawableRes trailingIconResId: Int? = null
) {
    // colors holds both the normal and the disabled pair. Which pair Material draws depends on the
    // enabled flag passed to Button below.
    val colors = solidButtonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        enabled = enabled,
        isDimmed = isDimmed
    )

    val elevation = airtableButtonElevation()

    // Button is enabled when either flag is set. With enabled=false and isDimmed=true, the Button
    // stays enabled and clickable, and its normal colors are already the withAlpha ones. With
    // enabled=false and isDimmed=false, the Button is disabled and drawn with the disabled colors,
    // which are the same withAlpha values. The two look alike, but only the dimmed one reacts to
    // clicks.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isDimmed || enabled,
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        // Inside Button's content scope, LocalContentColor is the content color picked from colors
        // for the current enabled state.
        ButtonContent(
            text = text,
            textStyle = textStyle,
            leadingIconResId = leadingIconResId,
            trailingIconResId = trailingIconResId,
        )
    }
}

/**
 * dimmed is true only when the button is not enabled but asked to be dimmed. In that case the
 * enabled slots get faded colors, because the Button itself stays enabled. When enabled is true,
 * isDimmed has no effect.
 */
@Composable
private fun solidButtonColors(
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean,
    isDimmed: Boolean = false
): ButtonColors {
    val dimmed = !enabled && isDimmed

    return ButtonDefaults.buttonColors(
        containerColor = if (dimmed) containerColor.withAlpha() else containerColor,
        contentColor = if (dimmed) contentColor.withAlpha() else contentColor,
        disabledContainerColor = containerColor.withAlpha(),
        disabledContentColor = contentColor.withAlpha()
    )
}

@Composable
@SuppressLint("ModifierNotUsedAtRoot")
@Suppress("LongParameterList")
fun AirtableOutlinedButton(
    backgroundColor: Color,
    contentColor: Color,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AirtableButtonDefaults.roundedShapeNormal,
    isDimmed: Boolean = false,
    borderColor: Color = contentColor,
    textStyle: TextStyle = AirtableTheme.typography.text.defaultStrong,
    @DrawableRes leadingIconResId: Int? = null,
    @DrawableRes trailingIconResId: Int? = null,
) {
    // Uses the same dimming rule as the solid variant, through outlineButtonColors.
    val colors = outlineButtonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        enabled = enabled,
        isDimmed = isDimmed
    )
    // The border fades on enabled alone. It is therefore faded for both dimmed and plainly
    // disabled buttons, matching the faded content in those cases.
    val borderColorState = borderColor.colorState(enabled)
    val elevation = airtableButtonElevation()

    // Width comes from Material's outlined border default, so only the color is replaced.
    val border = BorderStroke(
        width = ButtonDefaults.outlinedButtonBorder.width,
        color = borderColorState.value
    )

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isDimmed || enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border
    ) {
        ButtonContent(
            text = text,
            textStyle = textStyle,
            leadingIconResId = leadingIconResId,
            trailingIconResId = trailingIconResId,
        )
    }
}

/**
 * Unlike solidButtonColors, no disabled container color is given. A disabled outlined button
 * therefore keeps the library's default disabled container rather than a faded backgroundColor.
 */
@Composable
private fun outlineButtonColors(
    containerColor: Color,
    contentColor: Color,
    enabled: Boolean,
    isDimmed: Boolean = false
): ButtonColors {
    val dimmed = !enabled && isDimmed

    return ButtonDefaults.outlinedButtonColors(
        containerColor = if (dimmed) containerColor.withAlpha() else containerColor,
        contentColor = if (dimmed) contentColor.withAlpha() else contentColor,
        disabledContentColor = contentColor.withAlpha()
    )
}

/**
 * Wraps the chosen color in rememberUpdatedState. The caller reads value during composition, so
 * the border picks up the current color on each recomposition.
 */
@Composable
private fun Color.colorState(
    enabled: Boolean
): State<Color> = rememberUpdatedState(
    if (!enabled) this.withAlpha() else this
)

/**
 * Every interaction state uses 0.dp, so the buttons stay flat, with no shadow change on press,
 * focus or hover.
 */
@Composable
private fun airtableButtonElevation(): ButtonElevation {
    return ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp
    )
}

@SuppressLint("ModifierNotUsedAtRoot")
@Composable
private fun ButtonContent(
    text: String,
    textStyle: TextStyle = AirtableTheme.typography.text.defaultStrong,
    @DrawableRes leadingIconResId: Int? = null,
    @DrawableRes trailingIconResId: Int? = null,
) {
    // This is read once, outside the Row, and is the content color the enclosing Material button
    // provides for its enabled state. Tinting text and icons with it keeps them in step with the
    // button colors.
    val color = LocalContentColor.current

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons have a null contentDescription because the text carries the label. The leading
        // icon pads its end and the trailing icon pads its start, so space appears only between an
        // icon and the text.
        leadingIconResId?.let {
            Icon(
                modifier = Modifier
                    .padding(end = Spacing.normal)
                    .size(IconSizes.normal),
                painter = painterResource(id = it),
                contentDescription = null,
                tint = color,
            )
        }
        // The label is limited to one line and ellipsized, so a long text never makes the button
        // taller.
        Text(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        trailingIconResId?.let {
            Icon(
                modifier = Modifier
                    .padding(start = Spacing.normal)
                    .size(IconSizes.normal),
                painter = painterResource(id = it),
                contentDescription = null,
                tint = color,
            )
        }
    }
}

/* Previews */

@Preview
@Composable
private fun PreviewAirtableButton(
    @PreviewParameter(SampleAirtableButtonParameterProvider::class)
    params: SampleAirtableButtonParameterProvider.SampleParameters
) {
    // Renders AirtableButton once per sample from SampleAirtableButtonParameterProvider, using
    // each sample's colors, enabled flag, style and icons.
    AirtableTheme {
        AirtableButton(
            modifier = Modifier.padding(Spacing.normal),
            backgroundColor = params.backgroundColor(),
            contentColor = params.contentColor(),
            enabled = params.enabled,
            text = params.text,
            onClick = { },
            style = params.airtableButtonStyle,
            leadingIconResId = params.leadingIconResId,
            trailingIconResId = params.trailingIconResId,
        )
    }
}

@Preview
@Composable
private fun PreviewOutlineAirtableButton() {
    // Shows the outlined variant directly, enabled with black content and no borderColor, so its
    // border takes that black contentColor.
    AirtableTheme {
        AirtableOutlinedButton(
            modifier = Modifier.padding(Spacing.normal),
            backgroundColor = Color.White,
            contentColor = Color.Black,
            enabled = true,
            text = "Outline button",
            onClick = { },
        )
    }
}
