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
import com.telriro.premiumhelper.e_2
import rg.n_2

class SystemIntents(val context: Context, val clipboardHelper: ClipboardHelper) {
    fun dialNumber(phoneNumber: String) {
        e_2.a().h()
        IntentLauncher.launch(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    fun addContact(barcode: ContactBarcode) {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT).setDataAndType(
            ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.CONTENT_ITEM_TYPE
        )

        val name = barcode.name
        // Each contact field becomes an extra only when it is non-null and n_2.r returns false for
        // it, so skipped fields leave that form entry empty.
        if (name != null && !n_2.r(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        val phone = barcode.phone
        if (phone != null && !n_2.r(phone)) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        }
        val email = barcode.email
        if (email != null && !n_2.r(email)) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
        }
        val note = barcode.note
        if (note != null && !n_2.r(note)) {
            intent.putExtra(ContactsContract.Intents.Insert.NOTES, note)
        }
        val organization = barcode.organization
        if (organization != null && !n_2.r(organization)) {
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, organization)
        }
        val address = barcode.address
        if (address != null && !n_2.r(address)) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address)
        }
        e_2.a().h()
        IntentLauncher.launch(context, intent)
    }

    fun connectToWifi(ssid: String, password: String, isHidden: Boolean) {
        // Only an exactly empty password builds an open-network specifier; any other value, even
        // whitespace, is used as a WPA2 passphrase.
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

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The callback is an empty default instance, so connection results are never observed
        // here; no request is made if the service is unavailable.
        manager?.requestNetwork(request, ConnectivityManager.NetworkCallback())
    }

    /**
     * Returns true only when the system reports success; a missing WifiManager gives false because
     * null never equals the success status.
     */
    fun addWifiSuggestion(ssid: String, password: String, isHidden: Boolean): Boolean {
        var builder =
            WifiNetworkSuggestion.Builder().setSsid(ssid).setIsHiddenSsid(isHidden)
        if (!n_2.r(password)) {
            builder = builder.setWpa2Passphrase(password)
        }
        val suggestion: WifiNetworkSuggestion = builder.build()

        val list = ArrayList<WifiNetworkSuggestion>()
        list.add(suggestion)

        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.addNetworkSuggestions(list) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
    }
}
