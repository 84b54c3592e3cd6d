/*
 * Runs tracked tasks one at a time: tasks wait in pending, and runNext takes the head of the deque
 * and starts it on a single-thread executor.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements TrackedTask.TaskListener
{
    public final ArrayDeque<TrackedTask> pending = new ArrayDeque<>();
    public final ThreadPoolExecutor executor;

    public TrackedTask current = null;

    public TaskQueue()
    {
        // One core and one maximum thread with an unbounded queue, so submitted work runs in order
        // on a single thread; the one-second keep-alive applies only to threads beyond the core
        // one.
        this.executor = new ThreadPoolExecutor(
                1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public final void runNext()
    {
        // poll returns null on an empty deque, which also sets current to null and starts nothing.
        this.current = this.pending.poll();
        if (this.current != null)
        {
            this.current.executeOnExecutor(this.executor);
        }
    }
}
