/*
 * Returns a new NewsLocalGlobalSource instance each time it is invoked; nothing is cached.
 */
package com.quadevik.mitevel.news.service

import com.quadevik.mitevel.news.repository.NewsLocalGlobalSource

internal object NewsServiceImplNewsLocalSourceClosure2 : () -> NewsLocalGlobalSource {
    override fun invoke(): NewsLocalGlobalSource {
        return NewsLocalGlobalSource()
    }
}
