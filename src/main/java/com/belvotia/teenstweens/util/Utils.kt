/*
 * Builds two-digit padded score identifiers from a lesson and checks half-open integer ranges.
 */
package com.belvotia.teenstweens.util

import android.content.Context

import com.belvotia.teenstweens.R
import com.belvotia.teenstweens.data.Lesson

object Utils {

    @JvmStatic
    fun getGWScoreNumber(context: Context, lesson: Lesson): String {
        val lessonId = withZero(lesson.ordinal.toString())
        val termId = withZero(lesson.term.ordinal.toString())
        // For a term with ordinal 3 and a lesson with ordinal 12, the result is app_id followed by
        // "0312".
        return context.getString(R.string.app_id) + termId + lessonId
    }

    // if is only one position we add a zero
    @JvmStatic
    private fun withZero(id: String): String {
        // An ordinal of 100 or more throws, so each part is exactly two digits.
        if (id.length > 2) throw IllegalArgumentException("Id must have max 2 digits.... found ${id.length}")
        else if (id.length == 1) return "0$id"
        else return id
    }

    // true if min <= num < max
    @JvmStatic
    fun isNumberBetween(num: Int, min: Int, max: Int) = (min <= num) && (max - 1 >= num)

}
