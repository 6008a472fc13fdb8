/*
 * Wraps a SoundPool with ten streams so callers can ask for a sample before it has finished
 * loading. addSound starts an asynchronous load and returns the sample id. playSound plays the
 * sample at once if the load callback has already recorded it, and queues it otherwise; the
 * callback then plays the queued request when the load finishes. Each play records its stream id,
 * which pauseSound and resumeSound look up by sample id. The loaded and queued lists are guarded
 * by the instance lock, which playSound and the callback share.
 */
package com.belvotia.teenstweens.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

import java.util.ArrayList

class SoundPlayer(val context: Context) {
    private val soundPool: SoundPool
    private val soundsLoaded = ArrayList<Int>()
    private val soundsQueued = ArrayList<Int>()
    // The pool pauses and resumes streams: the stream each sample last played on.
    private val streams = HashMap<Int, Int>()
    /**
     * Read when the sample actually plays, so a queued sample uses the value current when its load
     * finishes. True loops forever (-1), and false plays once.
     */
    var loop: Boolean = false
    /**
     * Optional extra callback, invoked after the internal bookkeeping while the lock is still
     * held.
     */
    var onLoadCompleted: SoundPool.OnLoadCompleteListener? = null

    private val onLoadCompleteDelegate: SoundPool.OnLoadCompleteListener =
        SoundPool.OnLoadCompleteListener { pool, sampleId, status ->
            synchronized(this@SoundPlayer) {
                soundsLoaded.add(sampleId)
                playSoundQueued(sampleId)
                onLoadCompleted?.onLoadComplete(pool, sampleId, status)
            }
        }

    init {
        // Uses the builder API on Lollipop and later and the older constructor otherwise. Both
        // allow 10 simultaneous streams on the music stream type.
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val builder = SoundPool.Builder()
            val attributesBuilder = AudioAttributes.Builder()
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            attributesBuilder.setUsage(AudioAttributes.USAGE_GAME)
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            builder.setAudioAttributes(attributesBuilder.build())
            builder.setMaxStreams(10)
            builder.build()
        } else {
            SoundPool(10, AudioManager.STREAM_MUSIC, 0)
        }
        soundPool.setOnLoadCompleteListener(onLoadCompleteDelegate)
    }

    private fun playSoundQueued(sampleId: Int) {
        if (soundsQueued.contains(sampleId)) {
            play(sampleId)
            soundsQueued.remove(sampleId)
        }
    }

    fun addSound(resId: Int): Int {
        return soundPool.load(context, resId, 1)
    }

    fun playSound(sampleId: Int) {
        synchronized(this@SoundPlayer) {
            if (soundsLoaded.contains(sampleId)) {
                play(sampleId)
            } else {
                soundsQueued.add(sampleId)
            }
        }
    }

    fun pauseSound(sampleId: Int): Boolean {
        // Returns false for a sample never played. After a replay the map holds only the newest
        // stream, so earlier streams of that sample are untouched.
        val stream = streams[sampleId]
        if (stream != null) {
            soundPool.pause(stream)
            return true
        }
        return false
    }

    fun resumeSound(sampleId: Int): Boolean {
        val stream = streams[sampleId]
        if (stream != null) {
            soundPool.resume(stream)
            return true
        }
        return false
    }

    private fun play(sampleId: Int) {
        // Plays at full volume on both channels, with priority 1 and normal rate.
        streams[sampleId] = soundPool.play(sampleId, 1f, 1f, 1, if (loop) -1 else 0, 1f)
    }

    //Releasing sounds
    fun release() {
        // Empties the bookkeeping along with the pool, which cannot be used after release.
        soundsQueued.clear()
        soundsLoaded.clear()
        streams.clear()
        soundPool.autoPause()
        soundPool.release()
    }
}
