package com.dallerix.app.data.model

/**
 * An audio track of a movie file. No screen reads its fields yet, so Gson skips them.
 */
class AudioInfo
