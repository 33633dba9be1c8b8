/*
 * Abstract activity that makes every subclass a Hilt injection entry point.
 */
package com.dallerix.app.presentation.screens.base

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity()
