package com.quadevik.mitevel.task.welfare.share

import com.google.gson.reflect.TypeToken
import newstask.ShareArticle

/**用于缓存*/
class ShareArticlesTypeToken : TypeToken<List<ShareArticle>>()
