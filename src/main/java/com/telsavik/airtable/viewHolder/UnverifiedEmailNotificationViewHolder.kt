/*
 * Shows the unverified-email row with its resend action. A click subscribes the holder to the
 * email bus before asking for a resend, so the result event reaches onEmailSentStatusUpdate. That
 * handler shows a toast for success or failure and unsubscribes, so each click subscribes for a
 * single result.
 */
package com.telsavik.airtable.viewHolder

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.notifications.ui.components.NotificationItem
import com.telsavik.airtable.airtablebus.event.EmailSentStatusEvent
import com.telsavik.airtable.databinding.UnverifiedEmailNotificationBinding
import com.telsavik.airtable.sync.EmailSentBus
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

class UnverifiedEmailNotificationViewHolder(
    private val viewBinding: UnverifiedEmailNotificationBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        viewBinding.resendVerificationEmail.setOnClickListener {
            // Subscribing first means the holder is listening before the request is sent.
            EmailSentBus.getInstance().register(
                this@UnverifiedEmailNotificationViewHolder
            )
            ModelSyncApi.resendVerificationEmail()
        }
    }

    fun bindData(data: NotificationItem.UnverifiedEmail) {
        viewBinding.unverifiedEmailText.text = itemView.context.getString(R.string.verify_email, data.email)
    }

    @Subscribe
    fun onEmailSentStatusUpdate(sentStatusEvent: EmailSentStatusEvent) {
        // A failed send shows the failure message instead of the success one.
        val statusMessage = if (sentStatusEvent.wasSuccess()) R.string.email_sent else R.string.email_sending_failed
        Toast.makeText(itemView.context, statusMessage, Toast.LENGTH_SHORT).show()
        // Unsubscribes after one result; the next click subscribes again.
        EmailSentBus.getInstance().unregister(this@UnverifiedEmailNotificationViewHolder)
    }
}
