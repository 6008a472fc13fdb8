/*
 * Backs a lesson screen through data binding: on construction it loads the lesson by id, works out
 * which of four exercise slots are locked, tells the listener and refreshes every binding. The
 * bindable getters read the loaded lesson and the lock array. A tap goes through onClickExercise,
 * which either asks the listener to show a message or pauses the audio and passes the chosen
 * exercise on. getPlayerVM builds the lesson's audio player; the lifecycle methods reach only that
 * player.
 */
package com.belvotia.teenstweens.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.belvotia.teenstweens.App
import com.belvotia.teenstweens.R
import com.belvotia.teenstweens.adapters.LessonsAdapter
import com.belvotia.teenstweens.data.Exercise
import com.belvotia.teenstweens.data.ExerciseManager
import com.belvotia.teenstweens.data.Lesson
import com.belvotia.teenstweens.util.UIUtils

import rx.subscriptions.CompositeSubscription

class PlayVM(val context: Context, val lessonId: String, val listener: PlayListener): BaseObservable() {

    /**
     * Null until getPlayerVM runs, so the lifecycle and click methods skip the player until then.
     */
    private var mAudioPlayerVM: AudioPlayerVM? = null

    interface PlayListener {
        fun onLessonUpdated(lesson: Lesson)

        fun onExerciseClicked(exercise: Exercise)

        fun onDisplayMessage(@StringRes title: Int, @StringRes msg: Int)
    }

    companion object {
        /**
         * These positions index both mLocked and the lesson's exercise list, with the random slot
         * last.
         */
        const val EXERCISE_1_POSITION = 0
        const val EXERCISE_2_POSITION = 1
        const val EXERCISE_3_POSITION = 2
        const val EXERCISE_RANDOM_POSITION = 3

        // FAKE TABS ACCESS FOR DEV AND TEST
        private const val FAKE_UNLOCKED_ALL = false
    }

    @Bindable
    fun getBackground(): Drawable {
        return UIUtils.getBackgroundTerm(context, App.selectedTermIdx) // use selected term
    }

    /**
     * Slots 0 to 2 hold the lesson's exercises and slot 3 the random one; every slot reads as
     * locked until refreshLockStates first runs.
     */
    private val mLocked = BooleanArray(4) { true }

    /**
     * Null until getLessonById emits; the rating getters fall back to 0 while it is null.
     */
    internal var mLesson: Lesson? = null

    internal var mExerciseManager: ExerciseManager = ExerciseManager(context)
    internal val compositeSubscription = CompositeSubscription()

    /**
     * When the audio finishes, reports it to the exercise manager with the lesson id, which is
     * null if the lesson has not loaded, and refreshes all bindings once that call emits.
     */
    private val mCompletionListener = object:AudioPlayerVM.PlayCompletionListener {
        override fun onPlayCompleted() {
            compositeSubscription.add(
                    mExerciseManager.completePlayAndUnlockNext(mLesson?.id)
                            .subscribe { // refresh bindings
                                notifyChange()
                            })
        }
    }

    init {
        // Kept in compositeSubscription so that onDestroy cancels a load that is still pending.
        compositeSubscription.add(
            mExerciseManager.getLessonById(lessonId)
                .subscribe { lesson -> // display the lesson
                    mLesson = lesson

                    refreshLockStates()

                    // update pending exercises at caller level
                    listener.onLessonUpdated(lesson)

                    // update UI with final data
                    notifyChange()
                })
    }

    fun getPlayerVM(): AudioPlayerVM {
        // Each call builds a new player and replaces the earlier one; if the lesson has not loaded
        // yet, setLesson receives null.
        mAudioPlayerVM = AudioPlayerVM(context, R.drawable.ic_play_simple, R.drawable.ic_pause_simple, null)
        mAudioPlayerVM!!.setLesson(mLesson)
        mAudioPlayerVM!!.setPlayCompletionListener(mCompletionListener) // set a listener to unblock next step
        return mAudioPlayerVM!!
    }


    /** The lesson audio pauses while the screen is stopped and plays on when it starts again. */
    fun onStart() {
        mAudioPlayerVM?.onStart()
    }

    fun onStop() {
        mAudioPlayerVM?.onStop()
    }

    fun onDestroy() {
        // Releases the player first, then the manager, then drops all subscriptions.
        mAudioPlayerVM?.onDestroy()
        mExerciseManager.release()
        compositeSubscription.unsubscribe()
    }

    // look at each exercise and set opened or locked status for each position
    private fun refreshLockStates() {
        // Example: two exercises, the first unlocked and the second locked, and randomLocked false
        // give [false, true, true, false].
        val exercises = mLesson?.exercises
        var i = 0
        while (i < exercises!!.size) {
            // With FAKE_UNLOCKED_ALL false this is just the exercise's own locked flag; setting it
            // true opens every exercise slot.
            mLocked[i] = !(!exercises[i].locked || FAKE_UNLOCKED_ALL)
            i++
        }
        // positions without an exercise stay locked
        while (i < mLocked.size-1) {
            mLocked[i] = true
            i++
        }
        // the random one will activated only if eligible
        mLocked[mLocked.size-1] = mLesson!!.randomLocked

        notifyChange()
    }

    fun onClickExercise(position: Int) {
        // Every slot reads as locked until the lesson has loaded.
        if (mLocked[position]) {
            // display alert
            displayAlert()
        } else {
            // An open slot from 0 to 2 always has an exercise behind it, because empty slots stay
            // locked.
            val exercise: Exercise = if (position == EXERCISE_RANDOM_POSITION){
                mExerciseManager.randomForLesson(mLesson)
            } else {
                mLesson!!.exercises[position]
            }
            // Pauses the lesson audio before the listener moves on to the exercise.
            mAudioPlayerVM?.pause()
            listener.onExerciseClicked(exercise)
        }
    }

    private fun displayAlert() {
        val title: Int
        val message: Int
        // The branch order picks the earliest locked slot, so [false, true, true, true] gives the
        // message about exercise 0. The else branch runs only when the first three slots are open,
        // so the tapped slot must be the random one.
        when {
            mLocked[EXERCISE_1_POSITION] -> {
                title = R.string._listen_audio_alert_title
                message = R.string._listen_audio_alert_message
            }
            mLocked[EXERCISE_2_POSITION] -> {
                title = R.string._complete_exercise0_alert_title
                message = R.string._complete_exercise0_alert_message
            }
            mLocked[EXERCISE_3_POSITION] -> {
                title = R.string._complete_exercise1_alert_title
                message = R.string._complete_exercise1_alert_message
            }
            else -> {
                title = R.string._empty_random_exercise_title
                message = R.string._empty_random_exercise_message
            }
        }
        listener.onDisplayMessage(title, message)
    }

    /**************************************  BINDING enabled for data bindings *********************************/

    @Bindable
    fun getFirstRating(): Float {
        // Returns 0 if the lesson is not loaded, the slot has no exercise or the rating is null.
        val nbExo = mLesson?.exercises?.size ?: 0
        return if (nbExo > EXERCISE_1_POSITION && mLesson?.exercises?.get(EXERCISE_1_POSITION)?.rating != null) { mLesson!!.exercises[EXERCISE_1_POSITION].rating.score.toFloat() } else { 0f }
    }

    @Bindable
    fun getSecondRating(): Float {
        val nbExo = mLesson?.exercises?.size ?: 0
        return if (nbExo > EXERCISE_2_POSITION && mLesson?.exercises?.get(EXERCISE_2_POSITION)?.rating != null) { mLesson!!.exercises[EXERCISE_2_POSITION].rating.score.toFloat() } else { 0f }
    }

    @Bindable
    fun getThirdRating(): Float {
        val nbExo = mLesson?.exercises?.size ?: 0
        return if (nbExo > EXERCISE_3_POSITION && mLesson?.exercises?.get(EXERCISE_3_POSITION)?.rating != null) { mLesson!!.exercises[EXERCISE_3_POSITION].rating.score.toFloat() } else { 0f }
    }

    @Bindable
    fun getStateFirst(): IntArray {
        // Each state getter turns one slot's lock flag into one of the state arrays defined on
        // LessonsAdapter.LessonHeaderVM.
        return if (mLocked[EXERCISE_1_POSITION]) { LessonsAdapter.LessonHeaderVM.STATE_LOCKED } else { LessonsAdapter.LessonHeaderVM.STATE_UNLOCKED }
    }

    @Bindable
    fun getStateSecond(): IntArray {
        return if (mLocked[EXERCISE_2_POSITION]) { LessonsAdapter.LessonHeaderVM.STATE_LOCKED } else { LessonsAdapter.LessonHeaderVM.STATE_UNLOCKED }
    }

    @Bindable
    fun getStateThird(): IntArray {
        return if (mLocked[EXERCISE_3_POSITION]) { LessonsAdapter.LessonHeaderVM.STATE_LOCKED } else { LessonsAdapter.LessonHeaderVM.STATE_UNLOCKED }
    }

    @Bindable
    fun getStateRandom(): IntArray {
        return if (mLocked[EXERCISE_RANDOM_POSITION]) { LessonsAdapter.LessonHeaderVM.STATE_LOCKED } else { LessonsAdapter.LessonHeaderVM.STATE_UNLOCKED }
    }

}
