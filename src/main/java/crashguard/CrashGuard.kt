package crashguard

/**
 * The crash shield under the name some of the SDK copies use; it is one with app.crash.CrashShield.
 */
typealias CrashGuard = app.crash.CrashShield
