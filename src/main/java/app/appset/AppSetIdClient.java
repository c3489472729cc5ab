package app.appset;

import app.tasks.Task;

/**
 * Source of the app set ID and its scope, delivered as a Task.
 */
public interface AppSetIdClient {
  Task<AppSetIdInfo> getTask();
}
