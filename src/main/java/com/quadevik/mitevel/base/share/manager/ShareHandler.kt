/*
 * Declares an empty interface with no members, usable as a marker type.
 */
package com.quadevik.mitevel.base.share.manager

interface ShareHandler
