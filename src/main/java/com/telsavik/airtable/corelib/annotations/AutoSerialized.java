/*
 * Field marker with source retention, so it is seen only in source and never through reflection.
 */
package com.telsavik.airtable.corelib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface AutoSerialized {}
