/*
 * Turns a lesson's score sum into alert text; skipLastStoryLesson defaults to true.
 */
package com.belvotia.teenstweens.data

import android.content.Context

interface LessonResumeDataProvider {

    val skipLastStoryLesson: Boolean
        get() = true

    fun provideResumeData(
        context: Context,
        scoreSum: Int?
    ): LessonResumeData

}
