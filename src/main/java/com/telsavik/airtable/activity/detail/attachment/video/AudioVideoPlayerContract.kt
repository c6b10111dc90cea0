/*
 * Lets callers give a media URL to a player view.
 */
package com.telsavik.airtable.activity.detail.attachment.video

interface AudioVideoPlayerContract {
  fun loadUrl(attachmentUrl: String)
}
