/*
 * Routes the sheet's listener callbacks to the six lambdas passed in, one for each action.
 * Assigning a bottom sheet as the view registers this presenter as its listener, and dismissing
 * the sheet leads to a call to onDetach.
 */
package com.telsavik.airtable.activity.detail.attachment.options

class AttachmentOptionsPresenterImpl(
    val toggleAnnotations: () -> Unit,
    val addAnnotation: () -> Unit,
    val downloadAttachment: () -> Unit,
    val shareAttachment: () -> Unit,
    val editAttachmentName: () -> Unit,
    val deleteAttachment: () -> Unit
) : AttachmentOptionsPresenter,
    AttachmentOptionsBottomSheet.ActionsListener {

    /**
     * Only an AttachmentOptionsBottomSheet is wired up as a listener, and any other contract
     * implementation is stored without wiring.
     */
    override var view: AttachmentOptionsContract? = null
        set(value) {
            field = value
            (value as? AttachmentOptionsBottomSheet)?.actionsListener = this
        }

    override fun onToggleAnnotations() = toggleAnnotations()

    override fun onAddAnnotation() = addAnnotation()

    override fun onDownload() = downloadAttachment()

    override fun onShare() = shareAttachment()

    override fun onEditName() = editAttachmentName()

    override fun onDelete() = deleteAttachment()

    override fun onDismiss() {
        onDetach()
    }
}
