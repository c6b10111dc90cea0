/*
 * Holds an error message and an HTTP status code, the latter kept as a String rather than a
 * number.
 */
package com.telsavik.airtable.event;

public class ClientErrorEvent {
	public String errorMessage;
	public String httpStatusCode;

	public ClientErrorEvent(String errorMessage, String httpStatusCode) {
		this.errorMessage = errorMessage;
		this.httpStatusCode = httpStatusCode;
	}
}
