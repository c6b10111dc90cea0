/*
 * Draws a rounded search bar with a magnifier icon and a single-line text field. The caller owns
 * the text: the field shows searchText and hands each edit to onValueChange, so typed text appears
 * only after the caller passes the new value back in. The Material decoration box adds the
 * placeholder while leaving the container and indicator colours transparent. The file-level opt-in
 * covers experimental Material 3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorDefaults
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The caller's modifier is applied to the inner Row, not the outer Surface, so size or padding
 * from the caller acts inside the rounded background.
 */
@Composable
fun DetailBottomSheetSearchbar(
    modifier: Modifier = Modifier,
    searchText: String,
    onValueChange: (String) -> Unit,
) {
    // The same instance goes to both BasicTextField and the decoration box, so the decoration sees
    // the field's focus and press state; remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // The padding comes before the clip, so the bottom gap stays outside the rounded, coloured
    // area.
    Surface(
        modifier = Modifier
            .padding(bottom = Spacing.medium)
            .clip(RoundedCornerShape(CornerRadii.large)),
        color = AirtableTheme.colors.background.subtler,
    ) {
        // The fixed height from CollaboratorDefaults sets the bar's height, and the content is
        // centred vertically within it.
        Row(
            modifier = modifier
                .height(CollaboratorDefaults.detailBottomSheetSearchbarHeight)
                .padding(horizontal = Spacing.normal),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_magnifying_glass_small),
                contentDescription = stringResource(R.string.content_description_search),
                tint = AirtableTheme.colors.foreground.subtler,
            )
            // weight(1f) gives the field all the row width left after the icon. The lambda only
            // forwards each new string, so nothing is filtered or trimmed here.
            BasicTextField(
                value = searchText,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.xsmall),
                textStyle = AirtableTheme.typography.text.defaultNormal.copy(color = LocalContentColor.current),
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(LocalContentColor.current),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = searchText,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = {
                            Text(text = stringResource(R.string.content_description_search))
                        },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = AirtableTheme.colors.transparent,
                            unfocusedContainerColor = AirtableTheme.colors.transparent,
                            unfocusedIndicatorColor = AirtableTheme.colors.transparent,
                            focusedIndicatorColor = AirtableTheme.colors.transparent,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    )
                },
            )
        }
    }
}

/**
 * Passing an empty searchText lets the preview show the placeholder.
 */
@Composable
@Preview(showBackground = true)
fun PreviewDetailBottomSheetSearchbarEmpty() {
    AirtableTheme {
        DetailBottomSheetSearchbar(
            searchText = "",
            onValueChange = { },
        )
    }
}

/**
 * A non-empty value replaces the placeholder with the text; the no-op callback means typing in the
 * preview changes nothing.
 */
@Composable
@Preview(showBackground = true)
fun PreviewDetailBottomSheetSearchbarFilled() {
    AirtableTheme {
        DetailBottomSheetSearchbar(
            searchText = "Searching",
            onValueChange = { },
        )
    }
}
