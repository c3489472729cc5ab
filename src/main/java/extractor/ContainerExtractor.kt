package extractor

/**
 * Reads one container format of media (FormatExtractor is one); ExtractorProvider hands them out.
 */
interface ContainerExtractor
