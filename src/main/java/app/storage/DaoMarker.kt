/*
 * Marker interface with no members.
 */
package app.storage

interface DaoMarker
