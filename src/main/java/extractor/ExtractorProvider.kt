package extractor

import android.net.Uri

/**
 * Hands out the extractors to try on a piece of media, given its uri and response headers.
 */
interface ExtractorProvider {
    fun getExtractors(uri: Uri?, headers: Map<*, *>?): Array<ContainerExtractor>
}
