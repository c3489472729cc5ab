package app.sync

/**
 * Runs a section of work under one lock, so sections never overlap.
 */
object Guard {
    fun interface Section {
        fun execute(): Any?
    }

    @Synchronized
    fun run(section: Section): Any? = section.execute()
}
