/*
 * Actions the Me page sends, each asking to load one part.
 */
package profile

sealed class ProfileAction {
    object LoadUserInfo : ProfileAction()
    object LoadInviteInfo : ProfileAction()
    object LoadWalletInfo : ProfileAction()
    object LoadUnReadMessageCount : ProfileAction()
}
