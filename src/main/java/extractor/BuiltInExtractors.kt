package extractor

import java.lang.reflect.Constructor

/**
 * The extractors built into the player, and the optional ones loaded through [ExtensionSupport].
 */
class BuiltInExtractors {
    class ExtensionSupport {
        /** Finds the constructor of an optional extractor by reflection; null when it is not available. */
        interface ConstructorSource {
            fun getFlacExtractorConstructor(): Constructor<*>?
        }
    }
}
