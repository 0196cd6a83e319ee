package com.google.bytesource

import com.google.bytedata.ByteArrayDataSource

/** Image handed to a share handler. */
class ByteSource(val data: ByteArrayDataSource)
