/*
 * Abstract base whose constructor accepts a listener key and stores nothing.
 */
package app.apiclient;

public abstract class ListenerHolderTask<A, L> {

    public ListenerHolderTask(ListenerHolder.ListenerKey<L> listenerKey) {
    }

}
