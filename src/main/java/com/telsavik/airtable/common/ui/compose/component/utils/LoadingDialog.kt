package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A dialog showing the loading spinner beside [text], for work the user waits on (duplicating a
 * record, preparing an upload). It stays until the caller stops composing it.
 */
@Composable
fun LoadingDialog(
	text: String,
	properties: DialogProperties = DialogProperties(),
	onDismissRequest: () -> Unit = {},
) {
	Dialog(
		onDismissRequest = onDismissRequest,
		properties = properties,
	) {
		Surface(
			shape = RoundedCornerShape(CornerRadii.medium),
			contentColor = AirtableTheme.colors.foreground.default,
		) {
			Row(
				modifier = Modifier.padding(Spacing.large),
				horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
				verticalAlignment = Alignment.CenterVertically,
			) {
				AirtableCircularProgressLoadingIndicator()
				Text(
					text = text,
					style = AirtableTheme.typography.text.largeNormal,
				)
			}
		}
	}
}
