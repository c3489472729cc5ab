package ib

/**
 * The server's envelope as ResponseDataTypeAdapter reads it, with data left untyped: code (200 is
 * success), encryption (1 when data is encrypted), data and msg.
 */
class ResponseData(
    val code: Int,
    val encryption: Int,
    val data: Any?,
    val msg: Any?
)
