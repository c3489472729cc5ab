package com.quadevik.mitevel.news.detail

/** A screen that shows and hides a loading indicator over its content. */
interface LoadingInterface {
    fun showLoading()
    fun hideLoading()
}
