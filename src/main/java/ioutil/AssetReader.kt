package ioutil

import java.io.Closeable
import java.io.IOException

object AssetReader {
    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
