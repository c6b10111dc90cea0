/*
 * Qualifier on AttachmentComponent's accessors that selects bindings inside that subcomponent.
 */
package com.telsavik.airtable.dagger.feature.attachment

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AttachmentSubcomponent
