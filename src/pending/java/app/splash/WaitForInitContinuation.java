/*
 * Keeps the suspended state of PHSplashActivity.waitForInitComplete between resumptions: its
 * fields carry values across suspension points, and label records where the function continues.
 */
package app.splash;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telriro.premiumhelper.ui.splash.PHSplashActivity",
        f = "PHSplashActivity.kt",
        l = {160, 167, 174},
        m = "waitForInitComplete")
public final class WaitForInitContinuation extends ContinuationImpl {
    public long elapsedMillis;
    public Object savedValue;
    public final PHSplashActivity activity;
    public Object result;

    // Which suspension point the function continues from when it is re-entered.
    public int label;

    public WaitForInitContinuation(PHSplashActivity activity, Continuation<? super WaitForInitContinuation> completion) {
        super((Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspending function with this same object, which reads result and label to
        // pick up where it stopped; its return value passes straight to the caller.
        return PHSplashActivity.waitForInitComplete(this.activity, this);
    }
}
