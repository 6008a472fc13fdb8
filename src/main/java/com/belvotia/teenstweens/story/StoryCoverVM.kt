/*
 * Holds what the cover screen binds to and decides when the cover is finished. On construction it
 * uses the cover flag to pick the story's front or back image and audio, resolves the image into a
 * Uri and takes the background for the currently selected term. If there is cover audio, a
 * PlayController starts it as soon as it is ready and reports success when playback ends. An
 * IOException while creating the controller reports an error at once. Without audio, success is
 * reported after a fixed delay, and the lifecycle methods pass straight through to the controller
 * when one exists.
 */
package com.belvotia.teenstweens.story

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler

import androidx.databinding.BaseObservable

import com.belvotia.teenstweens.App
import com.belvotia.teenstweens.audioplayer.MediaUtil
import com.belvotia.teenstweens.audioplayer.PlayController
import com.belvotia.teenstweens.audioplayer.PlayStateListener
import com.belvotia.teenstweens.data.Story
import com.belvotia.teenstweens.util.UIUtils

import java.io.IOException

class StoryCoverVM(
    context: Context,
    val story: Story,
    cover: Boolean,
    onCompleteListener: StoryCoverActivity.OnCompleteListener?
) : BaseObservable() {

    var image: Uri? = null

    var text: String? = null

    var background: Drawable? = null

    /**
     * Stays null when there is no cover audio or it failed to open.
     */
    private var playController: PlayController? = null

    init {
        // Either image may be absent, in which case a null file name is passed on to MediaUtil.
        val imageMedia = if (cover) story.frontCoverImage else story.backCoverImage
        image = MediaUtil.getPicassoUri(imageMedia?.fileName)
        text = story.name
        background =
            UIUtils.getBackgroundTerm(context, App.selectedTermIdx)

        val audioMedia = if (cover) story.frontCoverAudio else story.backCoverAudio
        with(audioMedia?.fileName) {
            if (this != null) {
                try {
                    playController =
                        PlayController(context, this, object : PlayStateListener {
                            override fun onPlayerReady(controller: PlayController) {
                                controller.play()
                            }

                            override fun onPlaying(controller: PlayController, position: Int) {}

                            override fun onPlayCompleted(controller: PlayController) {
                                onCompleteListener?.onCompleted(false)
                            }

                            override fun onPlayStateUpdated(controller: PlayController) {}
                        }, null)
                } catch (e: IOException) {
                    // This runs during construction, so the activity finishes from inside
                    // onCreate, and playController stays null.
                    onCompleteListener?.onCompleted(true)
                }
            } else {
                // no audio: close the cover after a short delay
                Handler().postDelayed({
                    // Reports success after 1500 ms. The no-argument Handler posts to the looper
                    // of the thread that constructs this object.
                    onCompleteListener?.onCompleted(false)
                }, 1500)
            }
        }
    }

    fun onStart() {
        playController?.onStart()
    }

    fun onStop() {
        playController?.onStop()
    }

    fun onDestroy() {
        playController?.onDestroy()
    }
}
