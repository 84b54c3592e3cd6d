/*
 * Carries the suspended state of AdManager.loadAndGetNativeAd: the ad unit id, force-load flag,
 * manager, resume label and last result. Resuming stores the result and calls the method again
 * with this object.
 */
package ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriro.ads.AdManager", f = "AdManager.kt", l = {417, 763}, m = "loadAndGetNativeAd")
public final class NativeAdContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public boolean forceLoad;
    public String adUnitId;
    public final AdManager outer;
    public AdManager manager;

    public NativeAdContinuation(AdManager adManager, Continuation<? super NativeAdContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the label's sign bit lets loadAndGetNativeAd detect that it is being resumed
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAndGetNativeAd(null, false, this);
    }
}
