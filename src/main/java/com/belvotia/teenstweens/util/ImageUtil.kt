/*
 * Decodes a drawable resource and scales it with filtering to the requested width and height,
 * returning the scaled copy.
 */
package com.belvotia.teenstweens.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ImageUtil {

    @JvmStatic
    fun getResizedBitmap(res: Resources, resId: Int, bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        val bm = BitmapFactory.decodeResource(res, resId)
        return Bitmap.createScaledBitmap(
            bm, bitmapWidth,
            bitmapHeight, true
        )
    }

}
