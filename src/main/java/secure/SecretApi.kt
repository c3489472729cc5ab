package secure

/**
 * On a Retrofit method: true sends the encrypted x-client header (CommonHeaderInterceptor) when
 * AppConfig.enableSecretHeader is on.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class SecretApi(val value: Boolean)
