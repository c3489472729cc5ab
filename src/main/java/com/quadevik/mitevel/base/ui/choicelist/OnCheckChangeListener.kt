/*
 * Empty marker interface typed by CommonChoiceListView's check-change setter and getter.
 */
package com.quadevik.mitevel.base.ui.choicelist

interface OnCheckChangeListener
