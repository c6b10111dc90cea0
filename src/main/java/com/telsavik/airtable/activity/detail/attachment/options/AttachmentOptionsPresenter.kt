/*
 * Presenter type bound to the attachment options view contract.
 */
package com.telsavik.airtable.activity.detail.attachment.options

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface AttachmentOptionsPresenter : Presenter<AttachmentOptionsContract>
