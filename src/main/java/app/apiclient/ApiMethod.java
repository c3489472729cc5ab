package app.apiclient;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import tasks.TaskResultSource;

public abstract class ApiMethod<A, ResultT> {

    // The features to be checked for availability or null to indicate that no feature check is required.
    public final Feature[] requiredFeatures;
    public final boolean hasFeatures; // true only if features were given and auto-resolve was requested
    public final int minVersion;

    public ApiMethod(Feature[] requiredFeatures, boolean hasFeatures, int minVersion) {
        this.requiredFeatures = requiredFeatures;
        // Auto-resolve means nothing without features, so it is forced false when the features are
        // null.
        this.hasFeatures = requiredFeatures != null && hasFeatures;
        this.minVersion = minVersion;
    }

    public abstract void execute(com.google.android.gms.common.api.a_2.e_2 client, TaskResultSource taskSource) throws RemoteException;

    public static final class ApiMethodDelegate<A, ResultT> {

        public RemoteCaller executeMethod;
        public Feature[] features;
        public boolean autoResolve = true;
        public int minVersion = 0;

        public final StreamingMethodCall build() {
            // Fails fast if no execute caller was set; features may stay null, which means no
            // feature check.
            com.google.android.gms.common.internal.l_2.a("execute parameter required", this.executeMethod != null);
            return new StreamingMethodCall(this, this.features, this.autoResolve, this.minVersion);
        }

    }
}
