/*
 * Completion listener that deletes taskSource's entry from the tracker's pendingTasks once the
 * task completes, whatever the outcome, so finishAll no longer reaches it.
 */
package app.apiclient;

import o7.Task;

public final class TaskRemover implements o7.d_2 {
    public final PendingCallTracker manager;
    public final o7.h_2 taskSource;

    public TaskRemover(PendingCallTracker manager, o7.h_2 taskSource) {
        this.manager = manager;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Task task) {
        manager.pendingTasks.remove(taskSource);
    }
}
