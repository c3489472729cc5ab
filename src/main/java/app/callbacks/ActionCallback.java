package app.callbacks;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface ActionCallback {
    /* Callback without parameters */
    void onAction();
}
