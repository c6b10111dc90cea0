/*
 * Binds one notification row. It chooses between a collaborator avatar and a remotely loaded icon,
 * builds the message text with a differently coloured timestamp, shows an unread marker and
 * forwards clicks to the callback. bindData runs on every bind of a recycled view, so it resets
 * image, visibility and listener state that an earlier item may have left. The date formatter is
 * built once per holder and reused for every bind.
 */
package com.telsavik.airtable.viewHolder

import android.icu.text.DateFormat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.homescreen.notifications.ui.components.NotificationItem
import com.telsavik.airtable.common.ui.WithComposableChildren
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.databinding.NotificationsRecyclerviewItemBinding
import com.telsavik.airtable.model.lib.BasicUser
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.NotificationsPayload
import com.telsavik.airtable.model.lib.utils.DateParseUtils
import java.util.Locale

class NotificationViewHolder(
    private val viewBinding: NotificationsRecyclerviewItemBinding,
    private val onNotificationClick: (NotificationsPayload.Notification) -> Unit,
) : RecyclerView.ViewHolder(viewBinding.root), WithComposableChildren {

    override val parentView: View
        get() = itemView

    /**
     * Long date with short time in the device locale at the moment the holder is created.
     */
    private val timeFormat = DateFormat.getDateTimeInstance(
        DateFormat.LONG,
        DateFormat.SHORT,
        Locale.getDefault(),
    )

    fun bindData(data: NotificationItem.WithPayload) {
        val notification = data.notification

        val context = itemView.context

        // Clears any image a recycled row still shows before this item's image is chosen.
        viewBinding.otherImageView.setImageURI(null)

        // A non-empty iconUserId selects the avatar; exactly one of the two image views is left
        // visible.
        val isCollaboratorNotification = notification.iconUserId.isNotNullOrEmpty()
        viewBinding.collaboratorImageView.setVisibility(if (isCollaboratorNotification) View.VISIBLE else View.GONE)
        viewBinding.otherImageView.setVisibility(if (isCollaboratorNotification) View.GONE else View.VISIBLE)
        if (isCollaboratorNotification) {
            val user: BasicUser? = context.getActiveSessionEntryPoint()
                .session().usersById[notification.iconUserId]
            val name =
                user?.name ?: (notification.message ?: "").split(" ").firstOrNull().orEmpty()
            viewBinding.collaboratorImageView.setData(
                name,
                AppBlanketIndividualCollaboratorInfo(
                    id = notification.iconUserId,
                    firstName = name,
                    profilePicUrl = notification.iconUrl,
                ),
                false,
            )
        } else {
            val otherImageView = viewBinding.otherImageView
            // Loads the icon asynchronously into the image view.
            Coil.imageLoader(otherImageView.context).enqueue(
                ImageRequest.Builder(otherImageView.context)
                    .data(notification.iconUrl)
                    .target(otherImageView)
                    .build()
            )
        }

        val quaternaryTextColor = ContextCompat.getColor(context, R.color.aero_foreground_default)
        val quinaryTextColor = ContextCompat.getColor(context, R.color.aero_foreground_subtle)

        viewBinding.textView.text = SpannableStringBuilder().apply {
            append(notification.message)
            // Colours the whole message; the span covers only what has been appended so far.
            setSpan(ForegroundColorSpan(quaternaryTextColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // the time span also covers the separating space
            val timeStart = length
            append(" ")

            val timestamp =
                DateParseUtils.convertJsonToGmtDateObject(notification.createdTime).let {
                    timeFormat.format(it)
                }
            append(timestamp)
            // The time colour starts at the separating space, e.g. a 10-character message gives a
            // span from 10 to the end.
            setSpan(ForegroundColorSpan(quinaryTextColor), timeStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // INVISIBLE keeps the marker's space, so read and unread rows line up the same.
        viewBinding.isReadIndicator.setVisibility(if (notification.isRead) View.INVISIBLE else View.VISIBLE)

        // The listener is replaced on each bind so a click reports the notification now shown.
        itemView.setOnClickListener {
            onNotificationClick(notification)
        }
    }
}
