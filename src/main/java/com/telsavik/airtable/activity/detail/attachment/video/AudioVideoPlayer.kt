/*
 * Shows an attachment URL in an ExoPlayer-backed view, creating the player when the view is
 * attached to a window and releasing it when the view is detached. loadUrl only stores the URL,
 * and the media item is set from it in onAttachedToWindow, so loadUrl must be called before the
 * view is attached.
 */
package com.telsavik.airtable.activity.detail.attachment.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

class AudioVideoPlayer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : StyledPlayerView(
  context,
  attrs,
), AudioVideoPlayerContract {
  
  /**
   * Read only in onAttachedToWindow, so a URL loaded after attachment is not picked up until the
   * view is attached again.
   */
  private var attachmentUrl: String = ""
  
  init {
    // Playback controls hide after 1000 ms without interaction.
    setControllerShowTimeoutMs(CONTROLLER_SHOW_TIMEOUT_MS)
  }
  
  override fun loadUrl(attachmentUrl: String) {
    this.attachmentUrl = attachmentUrl
  }
  
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    initializePlayerIfNecessary()
    val mediaItem = MediaItem.fromUri(Uri.parse(attachmentUrl))
    player?.setMediaItem(mediaItem)
    showController()
  }
  
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    releasePlayer()
  }
  
  private fun initializePlayerIfNecessary() {
    if(player != null) {
      return
    }
    
    player = ExoPlayer.Builder(context).build()
  }
  
  private fun releasePlayer() {
    player?.release()
    // Clearing the reference lets the next attach build a fresh player in
    // initializePlayerIfNecessary.
    player = null
  }
  
  private companion object {
    const val CONTROLLER_SHOW_TIMEOUT_MS = 1000
  }
}
