/*
 * BasePendingResult created from an ApiClientWrapper; its b override returns the Status it is
 * given, unchanged.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {

    // The status itself serves as the result.
    @Override
    public final com.google.android.gms.common.api.i_2 b(Status status) {
        return status;
    }

    public StatusPendingResult(ApiClientWrapper apiClient) {
        super(apiClient);
    }

}
