/*
 * Builds a screen_view event from a screen name and class, then reports it.
 */
package app.statistics

object ScreenViewReporter {

    @JvmStatic
    fun reportScreenView(screenName: String?, screenClass: String?) {
        ScreenViewEvent().apply {
            this.screenName.set(screenName)
            this.screenClass.set(screenClass)
        }.report()
    }

}
