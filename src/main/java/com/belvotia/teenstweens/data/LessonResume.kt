/*
 * Picks the title and message for the lesson-complete alert from a lesson's summed score. It also
 * overrides the provider default so the last story lesson is not skipped.
 */
package com.belvotia.teenstweens.data

import android.content.Context
import com.belvotia.teenstweens.R

class LessonResume {
    companion object Data : LessonResumeDataProvider {

        @JvmStatic
        override val skipLastStoryLesson: Boolean
            get() {
                return false
            }

        /**
         * A sum of 5 or 6 gets the excellent title, and exactly 2 gets the bad title. A sum of 3
         * or 4, and any other value including null, gets the plain title; for example 4 matches
         * 3..4 and 7 falls to else. The message is the same in every case.
         */
        @JvmStatic
        override fun provideResumeData(
            context: Context,
            scoreSum: Int?,
        ): LessonResumeData = when (scoreSum) {
            in 5..6 -> LessonResumeData(
                context.getString(R.string._complete_lesson_alert_title_excellent),
                context.getString(R.string._complete_lesson_alert_message),
            )
            in 3..4 -> LessonResumeData(
                context.getString(R.string._complete_lesson_alert_title),
                context.getString(R.string._complete_lesson_alert_message),
            )
            2 -> LessonResumeData(
                context.getString(R.string._complete_lesson_alert_title_bad),
                context.getString(R.string._complete_lesson_alert_message),
            )
            else -> LessonResumeData(
                context.getString(R.string._complete_lesson_alert_title),
                context.getString(R.string._complete_lesson_alert_message),
            )
        }

    }
}
