package compat.base

/**
 * Common parent of the compat helpers (SdkCompat); holds nothing itself.
 */
open class BaseCompat
