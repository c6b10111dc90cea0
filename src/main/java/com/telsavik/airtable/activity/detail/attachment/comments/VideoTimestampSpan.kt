package com.telsavik.airtable.activity.detail.attachment.comments

import android.content.Context
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R

/**
 * Style of the video timestamp that starts a comment made on a video attachment.
 */
internal fun getDefaultVideoTimestampSpan(context: Context): CharacterStyle =
  ForegroundColorSpan(ContextCompat.getColor(context, R.color.airtable_blue))
