/*
 * Root component building SchedulersComponent's bindings from the AirtableSchedulers module.
 */
package com.telsavik.airtable.dagger

import dagger.Component

@Component(modules = [AirtableSchedulers::class])
interface AirtableSchedulersComponent : SchedulersComponent
