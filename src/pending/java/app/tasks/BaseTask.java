/*
 * Base for tasks that carry a set of ad names, a JSON hierarchy and a timestamp along with the
 * session context.
 */
package app.tasks;

import java.util.HashSet;

import session.SessionData;

import org.json.JSONObject;

public abstract class BaseTask extends TrackedTask
{
    public final HashSet<String> names;
    public final JSONObject json;
    public final long timestamp;

    public BaseTask(SessionData context, HashSet names, JSONObject json, long timestamp)
    {
        super(context);
        // Copies the caller's set, so later changes to it do not reach the task; a null set throws
        // NullPointerException.
        this.names = new HashSet<>(names);
        this.json = json;
        this.timestamp = timestamp;
    }
}
