package app.transport

/**
 * Where stored events are uploaded to: a backend by name.
 */
data class TransportTarget(val backendName: String)
