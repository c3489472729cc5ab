package support

/**
 * A holder sized when it is created; ContextUtils keeps one of capacity 4.
 */
class Container(val capacity: Int)
