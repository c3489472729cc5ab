/*
 * Tracks pending results and task sources in weakly keyed synchronized maps, each mapped to a
 * Boolean flag, so finishAll can end them together with one Status. A key that is no longer
 * reachable elsewhere drops out of its map. Pending results get the status through c, and task
 * sources get an ApiException wrapping it.
 */
package app.apiclient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingCallTracker {
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    public final void finishAll(boolean all, Status status) {
        HashMap resultsCopy;
        // Each map is copied while its own lock is held, as synchronizedMap requires for
        // iteration. The loops therefore walk a snapshot that entries removed meanwhile cannot
        // disturb.
        synchronized (pendingResults) {
            resultsCopy = new HashMap(pendingResults);
        }
        HashMap tasksCopy;
        synchronized (pendingTasks) {
            tasksCopy = new HashMap(pendingTasks);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            // With all false, only entries flagged true are finished. For example, with flags
            // r1=true and r2=false, only r1 gets the status, while all=true finishes both.
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).c(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) tasksCopy.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((o7.h_2) entry.getKey()).c(new ApiException(status));
        }
    }
}
