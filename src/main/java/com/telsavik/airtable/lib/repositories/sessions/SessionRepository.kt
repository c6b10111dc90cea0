package com.telsavik.airtable.lib.repositories.sessions

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.lib.repositories.sessions.billingplan.BillingPlanDelegate
import com.telsavik.airtable.lib.repositories.sessions.billingplan.BillingPlanPlugin
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.CoreBillingPlanRepository
import com.telsavik.airtable.lib.repositories.sessions.notifications.LocalNotificationsRepository
import com.telsavik.airtable.lib.repositories.sessions.notifications.NotificationsDelegate
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contains session state, such as billing plans and unread notification counts.
 */
@Reusable
public class SessionRepository @Inject constructor(
	private val ioScope: CoroutineScope,
	private val httpClient: AirtableHttpClient,

	private val coreBillingPlanRepository: CoreBillingPlanRepository,
	private val notificationsRepository: LocalNotificationsRepository
) : BillingPlanDelegate by BillingPlanPlugin(ioScope, httpClient, coreBillingPlanRepository),
	NotificationsDelegate by notificationsRepository {

	/** For Java callers, which can't pass the [BillingPlanId] value class. */
	fun getBillingPlan(billingPlanId: String): BillingPlan? = getBillingPlan(BillingPlanId(billingPlanId))
}
