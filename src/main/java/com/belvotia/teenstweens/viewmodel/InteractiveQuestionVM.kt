/*
 * Holds one AudioPlayerVM built with the simple play and pause icons and forwards toggle calls to
 * it.
 */
package com.belvotia.teenstweens.viewmodel

import android.content.Context

import com.belvotia.teenstweens.R

class InteractiveQuestionVM(val context: Context) {

    private val audioPlayerVM = AudioPlayerVM(context, R.drawable.ic_play_simple, R.drawable.ic_pause_simple, null)

    fun toggle() {
        audioPlayerVM.toggle()
    }
}
