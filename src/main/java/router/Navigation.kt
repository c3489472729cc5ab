package router

/** Opens the screen routed at [path]. */
fun navigateTo(path: String) {
    RouterHelper.navigation(path)
}

/** Opens the screen routed at [path] with one string extra. */
fun navigateWithExtra(path: String, key: String, value: String) {
    RouterHelper.build(path).withString(key, value).navigation()
}

/** Opens the screen routed at this path with one string extra. */
fun String.navigateTo(key: String, value: String) = navigateWithExtra(this, key, value)
