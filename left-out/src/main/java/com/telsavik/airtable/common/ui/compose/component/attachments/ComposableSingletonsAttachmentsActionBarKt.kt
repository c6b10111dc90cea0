/*
 * Holds two composable lambdas that draw a camera action button with the same icon and label
 * resources. The first goes through WithPermissionsActionButton, given an empty permission list
 * and previewDummy callbacks for denial and completion. The second is a plain ActionButton whose
 * click handler also comes from previewDummy.
 */
package com.telsavik.airtable.common.ui.compose.component.attachments

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

internal object `ComposableSingletons$AttachmentsActionBarKt` {
  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_1523933638`: @Composable () -> Unit = @Composable {
    WithPermissionsActionButton(
      onPermissionDenied = previewDummy(),
      onPermissionFlowComplete = previewDummy(),
      resourceId = R.drawable.ic_camera,
      contentDescription = R.string.attachment_camera,
      permissions = emptyList(),
    )
  }

  @Suppress("ktlint:standard:function-naming")
  internal val `lambda$_735445586`: @Composable () -> Unit = @Composable {
    ActionButton(
      resourceId = R.drawable.ic_camera,
      contentDescription = R.string.attachment_camera,
      onClick = previewDummy(),
    )
  }
}
