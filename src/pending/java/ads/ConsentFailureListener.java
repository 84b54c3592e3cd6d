/*
 * Handles a failed consent-information update from the UMP SDK. The error code and message are
 * logged under the tag b0 and stored as a failure on the holder. The holder is then published as
 * the controller's state, loading is cleared, the controller is refreshed and the optional
 * callback is run.
 */
package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentController.Holder holder;
    public final ConsentController controller;
    public final Function0 callback;

    public ConsentFailureListener(ConsentController.Holder holder, ConsentController controller, Function0 clickAction) {
        this.holder = holder;
        this.controller = controller;
        this.callback = clickAction;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Timber.Tree tree = Timber.tag("b0");
        StringBuilder sb = new StringBuilder();
        sb.append("Consent info request error: ");
        sb.append(formError.getErrorCode());
        sb.append(" -  ");
        String str = formError.getMessage();
        sb.append(str);
        tree.e(sb.toString());
        // The failure keeps both the message text and the whole FormError, so later readers can
        // use either.
        this.holder.failure = new ConsentController.Failure(str, formError);
        this.controller.setState(this.holder);
        // Loading is cleared after setState and before refresh, so the refresh sees the new
        // failure state together with a controller that is no longer loading.
        this.controller.loading = false;
        this.controller.refresh();
        // The callback is optional; when it is null, nothing more happens after the refresh.
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
