/*
 * Masks one bitmap by another's transparency. Both bitmaps are read into pixel arrays, and each
 * index that is transparent in the receiver is cleared in the other's array, which becomes a new
 * ARGB_8888 bitmap. Neither input is changed.
 */
@file:JvmName("FuncExtKt")

package com.belvotia.teenstweens.util

import android.graphics.Bitmap
import android.graphics.Color

// clears every pixel of the given bitmap that is transparent in this bitmap
fun Bitmap.mergeWith(bitmap: Bitmap): Bitmap {
    val originalSize = width * height
    val colorOriginal = IntArray(originalSize)
    this.getPixels(colorOriginal, 0, width, 0, 0, width, height)
    val mergingSize = bitmap.width * bitmap.height
    val colorMerging = IntArray(mergingSize)
    bitmap.getPixels(colorMerging, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    for (idxRow in 0..(height - 1)) {
        // Indices are row-major and use the receiver's width, so width 4 and row 2 give 8..11. The
        // same index is used in colorMerging, so both bitmaps are expected to share dimensions.
        val rowCheck = (0..(width - 1)).map { idxRow * width + it }
        val removePixel = rowCheck.filter { colorOriginal[it] == Color.TRANSPARENT }
        removePixel.forEach {
            colorMerging[it] = Color.TRANSPARENT
        }
    }
    return Bitmap.createBitmap(colorMerging, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
}
