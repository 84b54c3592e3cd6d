/*
 * Abstract ad-loading step: subclasses supply a suspending load and failure and success hooks,
 * while the start and stop hooks do nothing by default.
 */
package ads;

import adload.AdLoadInput;

import kotlin.coroutines.Continuation;

public abstract class AdLoadStep {
    public abstract void onFailed();

    public abstract Object loadAd(AdLoadInput input, Continuation continuation);

    public abstract void onLoaded();

    public void onStart() {
    }

    public void onStop() {
    }
}
