/*
 * Declares one call that yields an asynchronous Task producing AppSetIdInfo.
 */
package app.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
  Task<AppSetIdInfo> getTask();
}
