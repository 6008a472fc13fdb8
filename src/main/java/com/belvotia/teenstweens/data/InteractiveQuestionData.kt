/*
 * Holds a question's text and whether that question comes with audio.
 */
package com.belvotia.teenstweens.data

data class InteractiveQuestionData(
val question: String, 
val hasAudio: Boolean
)
