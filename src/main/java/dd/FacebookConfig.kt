package dd

/**
 * Facebook sign-in settings: the read permissions asked for at login.
 */
object FacebookConfig {
    val permissions: List<String> = listOf("public_profile", "email")
}
