/*
 * Declares an empty marker interface, used as the type of the layout's listener property.
 */
package com.quadevik.mitevel.base.ui.tags

interface TagItem {
}
