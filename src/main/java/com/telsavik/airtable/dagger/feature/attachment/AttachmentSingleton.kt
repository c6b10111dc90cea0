/*
 * Scope for AttachmentComponent: bindings marked with it exist once per component instance.
 */
package com.telsavik.airtable.dagger.feature.attachment

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AttachmentSingleton
