/*
 * Provides one shared IShareManager, a ShareManager created lazily on first access.
 */
@file:JvmName("ShareManagerKt")

package com.quadevik.mitevel.base.share.manager

val shareManager: IShareManager by lazy { ShareManager() }
