package com.telsavik.airtable.model.api

import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Top-level PublishRelay: subscribers receive only events emitted after they subscribe.
 */
val tableEventRelay: PublishRelay<TableEvent> = PublishRelay.create<TableEvent>()

val tableViewEventRelay: PublishRelay<TableViewEvent> = PublishRelay.create<TableViewEvent>()
