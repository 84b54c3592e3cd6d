package app.barcode.created

/**
 * What the created-barcode screen's view model tells the screen.
 */
sealed class BarcodeCreatedEvent {
    /** The entry is not stored. */
    object NotFound : BarcodeCreatedEvent()

    data class Message(val text: String) : BarcodeCreatedEvent()

    /** The save was refused the storage permission. */
    data class PermissionRequired(val message: String) : BarcodeCreatedEvent()
}
