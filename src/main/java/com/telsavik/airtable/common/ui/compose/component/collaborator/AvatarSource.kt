package com.telsavik.airtable.common.ui.compose.component.collaborator

import androidx.compose.ui.graphics.Color

/**
 * Represents a source for an avatar image.
 *
 * There are three kinds of avatar sources: resource image, url image and single letter backed image.
 */
public sealed interface AvatarSource {
    /**
     * The avatar source is a resource image backed by Drawable resource id.
     */
    public data class ResourceImage(val resourceId: Int) : AvatarSource

    /**
     * The avatar source is a URL image in the form of a string.
     */
    public data class UrlImage(val url: String?) : AvatarSource

    /**
     * The avatar source, if not any of above, uses the single letter as the source.
     *
     * Specifically, one must provide a letter (usually the starting letter of a name) and a color.
     */
    public data class SingleLetter internal constructor(val letter: String, val color: Color) : AvatarSource
}
