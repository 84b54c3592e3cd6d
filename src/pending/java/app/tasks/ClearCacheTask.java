/*
 * Clears the session's stored JSON hierarchy, so the next ShowViewsTask compares against null; its
 * context must be a SessionData or the cast throws.
 */
package app.tasks;

import session.SessionData;

public final class ClearCacheTask extends TrackedTask
{
    public ClearCacheTask(TrackedTask.TaskContext context)
    {
        super(context);
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        ((SessionData) this.context).json = null;
        return null;
    }
}
