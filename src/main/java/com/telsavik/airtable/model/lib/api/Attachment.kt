/*
 * Models a file attachment that can be serialized with kotlinx.serialization and passed as an
 * Android Parcelable. It also derives media-kind flags from the MIME type string. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order, and size is written
 * behind a presence flag so that null survives the round trip.
 */
package com.telsavik.airtable.model.lib.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * canBeAnnotated needs an exact match against this set, so a type such as "image/webp" or
 * "IMAGE/PNG" gives false.
 */
internal val IMAGE_MIME_TYPES_RENDERABLE_IN_ALL_SUPPORTED_BROWSERS = setOf(
  "image/gif",
  "image/jpeg",
  "image/jpg",
  "image/png",
)

const val DEFAULT_CAMERA_IMAGE_MIME_TYPE = "image/jpeg"

@Serializable
data class Attachment(
    val id: String? = null,
    val url: String? = null,
    val filename: String? = null,
    val type: String? = null,
    val size: Long? = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val largeThumbUrl: String? = null,
    val defaultAttachmentType: String? = null,
    val smallThumbUrl: String? = null,
    val smallThumbWidth: Int = 0,
    val smallThumbHeight: Int = 0,
) : Parcelable {

    /**
     * Uses a substring match, so "image/png" and any other type containing "image" count; a null
     * or empty type gives false, and isAudio and isVideo work the same way.
     */
    val isImage: Boolean
        get() = !type.isNullOrEmpty() && type.contains("image")

    val isAudio: Boolean
        get() = !type.isNullOrEmpty() && type.contains("audio")

    val isVideo: Boolean
        get() = !type.isNullOrEmpty() && type.contains("video")

    @Suppress("unused")
    val canBeAnnotated: Boolean
        get() = type in IMAGE_MIME_TYPES_RENDERABLE_IN_ALL_SUPPORTED_BROWSERS

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(filename)
        dest.writeString(type)
        // A leading 0/1 flag marks whether the nullable size follows
        size
            ?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            }
            ?: dest.writeInt(0)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(largeThumbUrl)
        dest.writeString(defaultAttachmentType)
        dest.writeString(smallThumbUrl)
        dest.writeInt(smallThumbWidth)
        dest.writeInt(smallThumbHeight)
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Arguments are positional and must follow the order used by writeToParcel; moving one
            // field on either side shifts every field read after it.
            return Attachment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                    .let {
                        // A flag of 0 means size was null; any other value means a long follows,
                        // which keeps null distinct from the default 0.
                        if (it == 0) null
                        else parcel.readLong()
                    },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}
