package app.ads

import app.transport.TransportTarget

/**
 * Uploads the events its store holds for a target.
 */
class TransportUploader(val store: Store) {

    interface Store {
        /** The events waiting for target. */
        fun load(target: TransportTarget): Any?
    }
}
