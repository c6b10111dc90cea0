package com.telsavik.airtable.model.lib.api

/**
 * Both "image/jpeg" and "image/jpg" are listed, so either spelling counts as renderable.
 */
internal val IMAGE_MIME_TYPES_RENDERABLE_IN_ALL_SUPPORTED_BROWSERS = setOf(
  "image/gif",
  "image/jpeg",
  "image/jpg",
  "image/png",
)

const val DEFAULT_CAMERA_IMAGE_MIME_TYPE = "image/jpeg"
