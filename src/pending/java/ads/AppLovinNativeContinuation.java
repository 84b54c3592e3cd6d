/*
 * Holds the paused state of AdManager.loadAndGetAppLovinNativeAd between its suspension points. It
 * keeps the saved ad unit id, force-load flag and manager, the result delivered on resumption, and
 * the label that says where to continue.
 */
package ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriro.ads.AdManager", f = "AdManager.kt", l = {460, 763}, m = "loadAndGetAppLovinNativeAd")
public final class AppLovinNativeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public boolean forceLoad;
    public String adUnitId;
    public final AdManager outer;
    public AdManager manager;

    public AppLovinNativeContinuation(AdManager adManager, Continuation<? super AppLovinNativeContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label, so loadAndGetAppLovinNativeAd, called again with
        // this object, can tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAndGetAppLovinNativeAd(null, false, this);
    }
}
