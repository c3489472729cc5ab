/*
 * Base holder for a registration request; it keeps the listener holder and always starts with no
 * required features and auto-resolve set to true.
 */
package app.apiclient;

import com.google.android.gms.common.Feature;

public abstract class ApiRequestHolder<A, L> {

    public final ListenerHolder listenerHolder;

    public final Feature[] requiredFeatures;
    public final boolean autoResolve;

    // The method key is accepted but not kept.
    public ApiRequestHolder(ListenerHolder listenerHolder, int methodKey) {
        this.listenerHolder = listenerHolder;
        this.requiredFeatures = null;
        this.autoResolve = true;
    }

}
