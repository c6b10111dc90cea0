/*
 * Exposes local, user-update and loading operations through one object by forwarding each
 * interface's members to the injected implementation, including favorites calls through
 * LocalHomescreenDelegate; it adds no logic.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import dagger.Reusable
import javax.inject.Inject

@Reusable
class HomescreenRepository @Inject constructor(
    private val localHomescreenRepository: LocalHomescreenRepository,
    private val updateHomescreenItemsFromUserPlugin: UpdateHomescreenItemsFromUserPlugin,
    private val loadHomescreenPlugin: LoadHomescreenPlugin
): LocalHomescreenDelegate by localHomescreenRepository,
   UpdateHomescreenItemsFromUserDelegate by updateHomescreenItemsFromUserPlugin,
   LoadHomescreenDelegate by loadHomescreenPlugin
