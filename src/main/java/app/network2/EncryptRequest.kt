/*
 * Marks a service method whose request body EncryptInterceptor should encrypt when value is true.
 */
package app.network2

@Target(AnnotationTarget.FUNCTION)
annotation class EncryptRequest(val value: Boolean)
