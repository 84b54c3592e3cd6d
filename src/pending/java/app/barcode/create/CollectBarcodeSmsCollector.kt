package app.barcode.create

import barcode.SmsBarcode

/**
 * Transaction script used to present [state] on [CreateSmsFragment] view.
 *
 * @property state state from view model.
 * @property fragment target [CreateSmsFragment].
 */
internal class CollectBarcodeSmsCollector(
    private val state: SmsBarcode,
    private val fragment: CreateSmsFragment
) {
    fun collectBarcode() {
        fragment.binding.run {
            // A null phone number or message shows as empty text, so both fields are always
            // overwritten.
            textInputEditTextPhoneNumber.setTextValue(state.phoneNumber.orEmpty())
            textInputEditTextMessage.setTextValue(state.message.orEmpty())
        }
    }

}
