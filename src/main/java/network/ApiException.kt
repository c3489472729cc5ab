package network

/**
 * A call that did not succeed: the server's code and message (serverCode -1 when there is no
 * server answer), and the envelope's data if any.
 */
open class ApiException(
    val msg: String = "",
    val serverCode: Int = -1,
    val data: Any? = null
) : Exception(msg)
