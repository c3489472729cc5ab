package profile

/**
 * What the complete-profile screen collects before it is submitted: gender (0 until chosen),
 * avatar URL, nickname and an optional invitation code.
 */
data class ProfileInfo(
    val sex: Int = 0,
    val avatar: String = "",
    val nickName: String = "",
    val invitationCode: String = ""
)
