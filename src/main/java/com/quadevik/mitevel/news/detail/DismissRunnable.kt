package com.quadevik.mitevel.news.detail

/** The delayed close of the reward dialog: FragmentRunnable with a type other than 0. */
typealias DismissRunnable = FragmentRunnable
