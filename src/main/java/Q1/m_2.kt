package Q1

import android.graphics.Bitmap

/** A shrunk image-cache interface: look up (a) and store (p) the bitmap of a request (c_2). */
interface m_2 {
    fun a(request: c_2?): d_2?
    fun p(request: c_2?, bitmap: Bitmap?, extras: Map<*, *>?, flags: Int)
}

/** A cache request. */
class c_2

/** A cached entry. */
class d_2
