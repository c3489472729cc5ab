package app.signin

import com.quadevik.mitevel.news.export.data.ReadInfo
import na.d_2

data class TaskReadRequest(
    @d_2("data")
    private val data: List<ReadInfo>
)
