package com.dallerix.app.data.model

/**
 * A video stream of a movie file. No screen reads its fields yet, so Gson skips them.
 */
class VideoInfo
