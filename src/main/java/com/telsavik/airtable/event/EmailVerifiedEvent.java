/*
 * Has no fields or methods; its type alone is the information it carries.
 */
package com.telsavik.airtable.event;

public class EmailVerifiedEvent {

}
