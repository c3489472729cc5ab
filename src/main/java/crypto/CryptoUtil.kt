package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES with the app's key (VerifyUtils.getAesKey), for request bodies marked EncryptRequest and the
 * signed x-client header. An empty key cannot encrypt: encrypt throws, and the callers send the
 * plain text instead.
 */
object CryptoUtil {
    fun encrypt(plainText: String, key: String): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
    }

    /** Base64 on one line, as it goes in a body or a header. */
    fun base64Encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
