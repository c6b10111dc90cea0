/*
 * Holds an HTTP status code, kept as a String, in a public field.
 */
package com.telsavik.airtable.event;

public class ServerErrorEvent {
	public String httpStatusCode;

	public ServerErrorEvent(String httpStatusCode){
		this.httpStatusCode = httpStatusCode;
	}
}
