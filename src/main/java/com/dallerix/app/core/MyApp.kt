/*
 * Application entry point; Hilt_MyApp's onCreate injects it before super.onCreate runs.
 */
package com.dallerix.app.core

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp()
