package page

/** A screen's view model that names its page for statistics. */
interface PageNameProvider {
    val pageName: String
}
