package app.storage

/**
 * Carries no members; types implement it only to be tagged.
 */
interface NewsCacheMarker // Marker interface, no class members.
