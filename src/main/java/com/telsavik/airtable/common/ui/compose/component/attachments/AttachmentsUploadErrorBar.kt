/*
 * Shows a warning row for a failed attachment upload. It slides up and fades in when visible
 * becomes true, and slides down and fades out when it becomes false. The caller owns both the
 * visibility flag and the dismiss action, so the close button only calls onDismissClick and the
 * bar never hides itself. A private preview shows it in the app theme with a sample message.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.button.RoundCloseButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.slideDownAndFadeOutTransition
import com.telsavik.airtable.common.ui.compose.utils.slideUpAndFadeInTransition

@Composable
fun AttachmentsUploadErrorBar(
    visible: Boolean,
    errorMessage: String,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the animated container, not the inner row, so its sizing
    // and padding also hold while the bar animates.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideUpAndFadeInTransition,
        exit = slideDownAndFadeOutTransition,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon uses the error message itself as its content description rather than a
            // separate label.
            Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = errorMessage,
                modifier = Modifier.size(IconSizes.medium),
                tint = MaterialTheme.colorScheme.error,
            )
            // Weight 1f gives the message all the width left between the fixed-size icon and the
            // close button, so long text wraps instead of pushing the button off the row.
            Text(
                text = errorMessage,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.normal),
                color = AirtableTheme.colors.foreground.subtle,
                style = AirtableTheme.typography.text.defaultNormal
            )
            RoundCloseButton(onDismissClick)
        }
    }
}

@Composable
private fun PreviewAttachmentsUploadErrorBar() {
    AirtableTheme {
        val errorMessage = "Some file upload error"
        // Visible is passed as true so the preview shows the bar instead of an empty space.
        AttachmentsUploadErrorBar(
            true,
            errorMessage = errorMessage,
            onDismissClick = {},
        )
    }
}
