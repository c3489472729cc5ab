/*
 * Callback that ApiCallRunner.track passes to a tracked call. Its a method ignores the Status it
 * receives and deletes that result's entry from the PendingCallTracker's pendingResults map.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements com.google.android.gms.common.api.g_2.a_2 {
    public final PendingCallTracker manager;
    public final BasePendingResult pendingResult;

    public PendingResultRemover(PendingCallTracker manager, com.google.android.gms.common.api.internal.a_2 pendingResult) {
        this.manager = manager;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void a(Status status) {
        manager.pendingResults.remove(pendingResult);
    }
}
