/*
 * Shows a mixed notification list in a RecyclerView, with one row kind for a local
 * unverified-email entry and another for a server notification. getItemViewType maps each item's
 * subtype to an enum ordinal. onCreateViewHolder turns that ordinal back into the enum to inflate
 * the matching binding, and onBindViewHolder casts the holder by the same subtype, so all three
 * must stay in step. For diffing, an item's identity is its email or its notification id, and its
 * content is compared by data-class equality.
 */
package com.telsavik.airtable.activity.homescreen.notifications.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.databinding.NotificationsRecyclerviewItemBinding
import com.telsavik.airtable.databinding.UnverifiedEmailNotificationBinding
import com.telsavik.airtable.model.lib.api.NotificationsPayload
import com.telsavik.airtable.viewHolder.NotificationViewHolder
import com.telsavik.airtable.viewHolder.UnverifiedEmailNotificationViewHolder

class NotificationsListAdapter(
    private val onNotificationClick: (NotificationsPayload.Notification) -> Unit,
) : ListAdapter<NotificationItem, RecyclerView.ViewHolder>(NotificationItemDiffCallback) {
    // Ordinals are used as the adapter's view types.
    enum class NotificationViewType {
        UNVERIFIED_EMAIL, WITH_PAYLOAD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] throws for any view type outside 0..1; RecyclerView only passes values
        // that getItemViewType returned.
        return when (NotificationViewType.entries[viewType]) {
            NotificationViewType.UNVERIFIED_EMAIL -> {
                UnverifiedEmailNotificationViewHolder(
                    UnverifiedEmailNotificationBinding.inflate(inflater, parent, false)
                )
            }
            NotificationViewType.WITH_PAYLOAD -> {
                // Only payload rows receive the click callback.
                NotificationViewHolder(
                    NotificationsRecyclerviewItemBinding.inflate(inflater, parent, false),
                    onNotificationClick,
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is NotificationItem.UnverifiedEmail -> NotificationViewType.UNVERIFIED_EMAIL.ordinal
            is NotificationItem.WithPayload -> NotificationViewType.WITH_PAYLOAD.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because a holder is only bound to positions with its own view type. For
        // example, an UnverifiedEmail position has type 0, which created an
        // UnverifiedEmailNotificationViewHolder.
        when (val item = getItem(position)) {
            is NotificationItem.UnverifiedEmail -> (holder as UnverifiedEmailNotificationViewHolder).bindData(item)
            is NotificationItem.WithPayload -> (holder as NotificationViewHolder).bindData(item)
        }
    }

    object NotificationItemDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            // A change of subtype counts as a different item, so DiffUtil removes and inserts the
            // row instead of rebinding it.
            return when (oldItem) {
                is NotificationItem.UnverifiedEmail -> newItem is NotificationItem.UnverifiedEmail && oldItem.email == newItem.email
                is NotificationItem.WithPayload -> newItem is NotificationItem.WithPayload && oldItem.notification.notificationId == newItem.notification.notificationId
            }
        }

        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            // Data-class equality compares every field, so any changed field rebinds the same row.
            return oldItem == newItem
        }
    }
}
