/*
 * Starts system actions built from scanned barcode content: dialing a number, filling a contact
 * form, and joining or suggesting a Wi-Fi network. The two intent-based methods call
 * `ignoreNextAppStart` right before passing their intent to `IntentLauncher`. The Wi-Fi methods
 * talk to system services directly.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.provider.ContactsContract
import barcode.ContactBarcode
import com.telriro.premiumhelper.PremiumHelper
import net.elvalia.qrscanner.util.ClipboardHelper
import net.elvalia.qrscanner.util.IntentLauncher

class SystemIntents(val context: Context, val clipboardHelper: ClipboardHelper) {
    /**
     * The number is put into the `tel:` URI as given, without encoding. ACTION_DIAL opens the
     * dialer pre-filled and does not place the call.
     */
    fun dialNumber(phoneNumber: String) {
        PremiumHelper.getInstance().ignoreNextAppStart()
        IntentLauncher.launch(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    fun addContact(barcode: ContactBarcode) {
        // Insert-or-edit lets the user either save a new contact or merge these fields into an
        // existing one.
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).setDataAndType(
            ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.CONTENT_ITEM_TYPE
        )

        val name = barcode.name
        // Each contact field becomes an extra only when it is non-null and not blank, so skipped fields leave that form entry empty.
        if (name != null && !name.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        val phone = barcode.phone
        if (phone != null && !phone.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        }
        val email = barcode.email
        if (email != null && !email.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
        }
        val note = barcode.note
        if (note != null && !note.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.NOTES, note)
        }
        val organization = barcode.organization
        if (organization != null && !organization.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, organization)
        }
        val address = barcode.address
        if (address != null && !address.isBlank()) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address)
        }
        PremiumHelper.getInstance().ignoreNextAppStart()
        IntentLauncher.launch(context, intent)
    }

    /**
     * Only an exactly empty password gives an open-network specifier. A whitespace-only password
     * is still set as a WPA2 passphrase here, whereas `addWifiSuggestion` skips blank passwords.
     */
    fun connectToWifi(ssid: String, password: String, isHidden: Boolean) {
        val specifier = if (password != "") {
            WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setWpa2Passphrase(password)
                .setIsHiddenSsid(isHidden)
                .build()
        } else {
            WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .setIsHiddenSsid(isHidden)
                .build()
        }

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier)
            .build()

        // If the service is missing, the request is dropped silently. The callback is an empty
        // NetworkCallback, so this method never learns whether the connection succeeded.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager?.requestNetwork(request, ConnectivityManager.NetworkCallback())
    }

    /**
     * Returns true only when the system reports success. A missing WifiManager gives null, which
     * is not equal to the success status, so the result is false.
     */
    fun addWifiSuggestion(ssid: String, password: String, isHidden: Boolean): Boolean {
        var builder =
            WifiNetworkSuggestion.Builder().setSsid(ssid).setIsHiddenSsid(isHidden)
        if (!password.isBlank()) {
            builder = builder.setWpa2Passphrase(password)
        }
        val suggestion: WifiNetworkSuggestion = builder.build()

        // The platform call takes a list, so the single suggestion is wrapped in one.
        val list = ArrayList<WifiNetworkSuggestion>()
        list.add(suggestion)

        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.addNetworkSuggestions(list) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }
}
