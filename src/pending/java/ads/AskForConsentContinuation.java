/*
 * Keeps the paused state of AdManager.askForConsentIfRequired across its suspension points. That
 * state is the activity, an extra state object, the completion callback, the last delivered result
 * and the resume label; invokeSuspend feeds the result back and re-enters the method with this
 * object.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.telriro.ads.AdManager", f = "AdManager.kt", l = {159, 161, 164}, m = "askForConsentIfRequired$premium_helper_4_6_1_regularRelease")
public final class AskForConsentContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public AppCompatActivity activity;
    public Object stateObj;
    public Function0 onComplete;
    public final AdManager manager;

    public AskForConsentContinuation(AdManager adManager, Continuation<? super AskForConsentContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on the label marks this entry as a resumption rather than a new call, which
        // is how askForConsentIfRequired finds its saved fields.
        return this.manager.askForConsentIfRequired(null, null, this);
    }
}
