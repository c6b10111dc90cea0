/*
 * Pairs an attachment ID with an attachment URL in public fields set by the constructor.
 */
package com.telsavik.airtable.event;

public class AttachmentBoxUrlReceivedEvent {
	public String attachmentId;
	public String attachmentUrl;

	public AttachmentBoxUrlReceivedEvent(String attachmentId, String attachmentUrl) {
		this.attachmentId = attachmentId;
		this.attachmentUrl = attachmentUrl;
	}
}
