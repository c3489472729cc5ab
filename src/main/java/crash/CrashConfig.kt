package crash

/** Where crash reports go: [dirName] under the app's cache directory, at most [maxFiles] kept. */
class CrashConfig(
    val dirName: String = "crash",
    val maxFiles: Int = 10
)
