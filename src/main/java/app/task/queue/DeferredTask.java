/*
 * Queues a Runnable on a RunQueue: when run, it checks it is on the scheduler's worker thread,
 * adds its action to the queue's pending list, then has the queue process it.
 */
package app.task.queue;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final RunQueue queue;
    public final Runnable action;

    @Override
    public final void run() {
        this.queue.ensureInitialized();
        RunQueue queue = this.queue;
        Runnable action = this.action;
        queue.services.getScheduler().checkOnWorkerThread();
        // The pending list is created on first use, so null means no task has been added yet.
        if (queue.pendingTasks == null) {
            queue.pendingTasks = new ArrayList<>();
        }
        queue.pendingTasks.add(action);
        this.queue.processQueue();
    }

    public DeferredTask(RunQueue queue, Runnable runnable) {
        this.queue = queue;
        this.action = runnable;
    }
}
