/*
 * Contract for scan-result analytics: screen views, panel dismissals and actions taken, per
 * barcode type.
 */
package net.elvalia.qrscanner.ui.common.result

import net.elvalia.qrscanner.analytics.Analytics
import net.elvalia.qrscanner.domain.model.BarcodeType

interface ScanResultEventTracker {

    fun trackScreenView()

    fun trackPanelDismiss(source: Analytics.PanelDismissSource)

    fun trackAction(barcodeType: BarcodeType, action: Action)

    /**
     * Names are not unique, since SendSMS and SendEmail both map to "send", so barcodeType tells
     * them apart.
     */
    enum class Action(val analyticsName: String) {
        Call("call"),
        Copy("copy"),
        Share("share"),
        SendSMS("send"),
        SendEmail("send"),
        OpenInBrowser("browser"),
        ConnectToWifi("connect"),
        AddContact("add_contact"),
        CopyToClipboard("clipboard"),
        CopyWifiPassword("copy_pass"),
    }
}
