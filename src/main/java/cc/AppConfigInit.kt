package cc

/**
 * Remote start-up settings (key app_init_config) for the init worker; no member is read by the code in the build yet.
 */
class AppConfigInit
