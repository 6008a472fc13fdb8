/*
 * Pairs the title and message text shown in the lesson-complete alert.
 */
package com.belvotia.teenstweens.data

data class LessonResumeData(val title: String, val message: String)
