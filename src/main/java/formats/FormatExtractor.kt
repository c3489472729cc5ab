package formats

import extractor.ContainerExtractor

/**
 * The extractor AdEventHandler hands out for every uri.
 */
class FormatExtractor : ContainerExtractor
