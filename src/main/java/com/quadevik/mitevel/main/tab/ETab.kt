/*
 * Lists the four tab kinds a TabItem's type can take.
 */
package com.quadevik.mitevel.main.tab

enum class ETab {
    MAIN,

    VIDEO,

    BENEFITS,

    ME,
}
