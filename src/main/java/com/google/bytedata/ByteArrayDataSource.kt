package com.google.bytedata

/** Encoded image bytes (JPEG of the poster). */
class ByteArrayDataSource(val bytes: ByteArray)
