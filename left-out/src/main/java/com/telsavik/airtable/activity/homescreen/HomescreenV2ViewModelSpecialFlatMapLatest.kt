/*
 * Chooses the source of an Int stream from the page type, writing it into the given collector.
 */
package com.telsavik.airtable.activity.homescreen

import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class HomescreenV2ViewModelSpecialFlatMapLatest(private val viewModel: HomescreenV2ViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<Int>, homescreenPageType: HomescreenPageType) {
            // For Home and Browse, emitAll keeps suspending while it relays the repository's
            // unread count stream. For Notifications, it emits a single 0 and returns.
            when (homescreenPageType) {
                HomescreenPageType.Home, is HomescreenPageType.Browse -> {
                    flowCollector.emitAll(viewModel.sessionRepository.streamUnreadNotificationCount())
                }

                HomescreenPageType.Notifications -> flowCollector.emitAll(flowOf(0))
            }
        }
}
