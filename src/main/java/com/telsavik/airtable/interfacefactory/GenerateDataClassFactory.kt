/*
 * Class marker with source retention, so only build-time annotation processing can see it.
 */
package com.telsavik.airtable.interfacefactory

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class GenerateDataClassFactory
