/*
 * Pushes a changed JSON hierarchy to matching ad views and flags them visible. doInBackground
 * compares the new hierarchy with the one stored in the session and, only when they differ, stores
 * it and returns its string. onPostExecute then sends that string to each registered ad whose name
 * is in the set and whose visibleAfter is not later than the task's timestamp. ClearCacheTask
 * resets the stored hierarchy, so the next comparison is made against null.
 */
package app.tasks;

import android.text.TextUtils;

import ads.ManagedAd;

import registry.ViewBridge;
import registry.ViewRegistry;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import views.NativeView;

import org.json.JSONObject;

import util.JsonUtils;

import session.SessionData;

/**
 * <p>Marks the native views of the ads with the given names as visible
 * and passes the JSON hierarchy to them.</p>
 */
public final class ShowViewsTask extends BaseTask
{
    public ShowViewsTask(SessionData context, HashSet names, JSONObject json, long timestamp)
    {
        super(context, names, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        final SessionData context = (SessionData) this.context;

        // An unchanged hierarchy yields null, so nothing is sent
        JSONObject previousJson = context.json;
        JSONObject fromJson = this.json;
        boolean equals = JsonUtils.isEqual(fromJson, previousJson);
        String json = null;
        if (!equals)
        {
            // Stored before anything is sent, so a later task with the same JSON counts as
            // unchanged.
            context.json = fromJson;
            json = fromJson.toString();
        }
        return json;
    }

    @Override
    public final void onPostExecute(String json)
    {
        // TextUtils.isEmpty treats null as empty, so the null from an unchanged hierarchy reaches
        // no view.
        if (!TextUtils.isEmpty(json))
        {
            ViewRegistry registry = ViewRegistry.instance;
            if (registry != null)
            {
                Collection<ManagedAd> ads = Collections.unmodifiableCollection(registry.adViews);
                for (ManagedAd ad : ads)
                {
                    if (this.names.contains(ad.name))
                    {
                        NativeView nativeView = ad.nativeView;
                        // Unlike HideViewsTask, the current state is not checked, so matching
                        // views get the hierarchy again even when already visible.
                        if (this.timestamp >= nativeView.visibleAfter)
                        {
                            nativeView.visibilityState = NativeView.VisibilityState.AD_STATE_VISIBLE;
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
        // Called whether or not anything was sent.
        super.onPostExecute(json);
    }
}
