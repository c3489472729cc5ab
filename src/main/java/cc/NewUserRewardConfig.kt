package cc

/**
 * Remote new-user reward settings (key new_user_config); no member is read yet.
 */
class NewUserRewardConfig
