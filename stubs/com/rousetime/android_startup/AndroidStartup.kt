// Stand-in for android-startup (io.github.idisfkj:android-startup), which is not served: the base
// class of the app's start-up steps (see Startup in this folder).
package com.rousetime.android_startup

abstract class AndroidStartup<T> : Startup<T>
