/*
 * Callbacks a result view reports through: a chosen action on a barcode type, the shown result
 * type, and dismissal, with ResultAction giving each action the name it carries for analytics.
 */
package net.elvalia.qrscanner.ui.common.result;

import net.elvalia.qrscanner.domain.model.BarcodeType;

import analytics.Analytics.ResultType;

public interface ResultActionListener {

    void onAction(BarcodeType type, ResultAction action);

    void onResultType(ResultType resultType);

    void onDismiss();

    enum ResultAction {
        Call("call"),
        Copy("copy"),
        Share("share"),
        /**
         * SendSMS and SendEmail share the name "send", so an analytics name alone cannot tell
         * these two actions apart.
         */
        SendSMS("send"),
        SendEmail("send"),
        OpenInBrowser("browser"),
        ConnectToWifi("connect"),
        AddContact("add_contact"),
        CopyToClipboard("clipboard"),
        CopyWifiPassword("copy_pass");

        private final String analyticsName;

        ResultAction(String analyticsName) {
            this.analyticsName = analyticsName;
        }

        public final String getAnalyticsName() {
            return analyticsName;
        }
    }
}
