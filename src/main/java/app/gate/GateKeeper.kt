/*
 * Pairs a name string with a boolean value, as an immutable data class.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
