/*
 * Turns the task's JSON into a string in doInBackground, then in onPostExecute walks the
 * registry's ads and updates only those whose name is in the task's set. A matching view is
 * changed at most once per state: it is skipped when its visibleAfter is later than the task's
 * timestamp or when it is already not visible. The session's stored hierarchy is neither read nor
 * changed.
 */
package app.tasks;

import ads.ManagedAd;

import registry.ViewBridge;
import registry.ViewRegistry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import views.NativeView;

import org.json.JSONObject;

import session.SessionData;

/**
 * <p>Marks the native views of the ads with the given names as not visible
 * and passes the JSON hierarchy to them.</p>
 */
public final class HideViewsTask extends BaseTask
{
    public HideViewsTask(SessionData context, HashSet names, JSONObject json, long timestamp)
    {
        super(context, names, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        // Unlike ShowViewsTask, there is no comparison with the stored hierarchy, so a string is
        // always produced.
        return this.json.toString();
    }

    @Override
    public final void onPostExecute(String json)
    {
        ViewRegistry registry = ViewRegistry.instance;
        if (registry != null)
        {
            // A read-only view of the registry's collection; the loop only reads it.
            Collection<ManagedAd> ads = Collections.unmodifiableCollection(registry.adViews);
            for (ManagedAd ad : ads)
            {
                if (this.names.contains(ad.name))
                {
                    NativeView nativeView = ad.nativeView;
                    // Views whose visibleAfter is later than this task's timestamp are skipped, so
                    // a task stamped before that time leaves them as they are.
                    if (this.timestamp >= nativeView.visibleAfter)
                    {
                        // Views already not visible are left alone, so repeating the task sends
                        // nothing twice.
                        if (nativeView.visibilityState != NativeView.VisibilityState.AD_STATE_NOTVISIBLE)
                        {
                            nativeView.visibilityState = NativeView.VisibilityState.AD_STATE_NOTVISIBLE;
                            ViewBridge.instance.callMethod(
                                    nativeView.getView(),
                                    "setNativeViewHierarchy",
                                    json,
                                    nativeView.id);
                        }
                    }
                }
            }
        }
        // Runs even when no registry exists.
        super.onPostExecute(json);
    }
}
