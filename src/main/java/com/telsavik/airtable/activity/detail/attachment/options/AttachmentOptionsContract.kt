/*
 * Marks the attachment options sheet as a View that a presenter can hold.
 */
package com.telsavik.airtable.activity.detail.attachment.options

import com.telsavik.airtable.android.core.lib.ui.View

interface AttachmentOptionsContract : View
