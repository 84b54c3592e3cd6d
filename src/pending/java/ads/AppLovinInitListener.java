/*
 * Turns the SDK initialization callback into the resumption of a waiting coroutine. When
 * initialization completes, a line is logged through the manager's logger and the stored
 * continuation is resumed with true.
 */
package ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public AppLovinInitListener(AdManager adManager, CancellableContinuationImpl continuation) {
        this.manager = adManager;
        this.continuation = continuation;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        this.manager.getLogger().log("AppLovin onInitialization complete called");
        CancellableContinuation<Boolean> cont = this.continuation;
        // The active check skips a continuation that was already cancelled or resumed, so a late
        // or repeated callback does nothing.
        if (cont.isActive()) {
            cont.resumeWith((Object) true);
        }
    }
}
