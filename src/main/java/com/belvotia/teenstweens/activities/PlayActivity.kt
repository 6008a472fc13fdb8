/*
 * Screen for playing one lesson. It reads a lesson id and an optional end-of-story flag from its
 * start intent, hands the id to a PlayVM bound to the layout, and forwards start, stop and destroy
 * to that model. The model reports back through a listener that stores the current lesson and
 * retitles the toolbar, opens exercises and shows alerts. An end-story dialog, shown on request at
 * creation, leads back to the home screen.
 */
package com.belvotia.teenstweens.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.belvotia.teenstweens.R
import com.belvotia.teenstweens.data.Exercise
import com.belvotia.teenstweens.data.ExerciseManager
import com.belvotia.teenstweens.data.Lesson
import com.belvotia.teenstweens.databinding.ActivityPlayBinding
import com.belvotia.teenstweens.fragments.KusDialogFragment
import com.belvotia.teenstweens.viewmodel.PlayVM

class PlayActivity : BaseActivity() {

    private lateinit var mPlayVM: PlayVM

    private lateinit var mLesson: Lesson

    private var lastExercise = false

    private lateinit var mExerciseManager: ExerciseManager

    private val mEndStoryListener: KusDialogFragment.KusDialogListener =
        object : KusDialogFragment.KusDialogListener {
            override fun onRightButton() {
                finishPlayActivity()
            }

            override fun onLeftButton() {}
        }

    private fun finishPlayActivity() {
        // CLEAR_TOP brings a running home screen to the front and closes every activity stacked
        // above it, this one included.
        val intent = HomeActivity.getCallingIntent(this)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the intent carries no lesson id, so start this screen through newInstance.
        val lessonId = intent.getStringExtra(EXTRA_PLAY_LESSON)!!
        val endStory = intent.getBooleanExtra(EXTRA_END_STORY, false)

        mExerciseManager = ExerciseManager(this)

        if (TextUtils.isEmpty(lessonId)) {
            finish()
        }

        mPlayVM = PlayVM(this@PlayActivity, lessonId, mPlayListener)
        val binding: ActivityPlayBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_play)

        binding.model = mPlayVM
        if (endStory) {
            showPopupEndStory()
        }
    }

    override fun onStart() {
        super.onStart()
        mPlayVM.onStart()
    }

    override fun onStop() {
        // The model stops before the superclass does, mirroring onStart, where it starts after.
        mPlayVM.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayVM.onDestroy()
        mExerciseManager.release()
    }

    private fun showPopupEndStory() {
        val popup = KusDialogFragment.newInstance(KusDialogFragment.Type.END_STORY)
        popup.setListener(mEndStoryListener)
        popup.show(supportFragmentManager, "End story popup")
    }

    private val mPlayListener: PlayVM.PlayListener =
        object : PlayVM.PlayListener {
            override fun onExerciseClicked(exercise: Exercise) {
                // Relies on onLessonUpdated having set mLesson before any exercise click arrives.
                startActivity(ExeActivity.getCallingIntent(baseContext, exercise, mLesson.id))
            }

            override fun onDisplayMessage(
                title: Int,
                msg: Int,
            ) {
                KusDialogFragment.newAlertInstance(getString(title), getString(msg))
                    .show(supportFragmentManager, "PlayAlert")
            }

            override fun onLessonUpdated(lesson: Lesson) {
                mLesson = lesson
                setToolbar()
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, and the event still goes on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        val ab = supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            ab.setDisplayHomeAsUpEnabled(true)
        }
        // The title falls back to an empty string when the lesson has no story or the story has no
        // name.
        val story = mLesson.story
        var name = ""
        if (story != null) {
            name = story.name ?: ""
        }
        setTitle(name)
    }

    companion object {
        private const val EXTRA_PLAY_LESSON = "extra-kids-lesson-id"
        private const val EXTRA_END_STORY = "extra-end-story"

        /**
         * @param context use for start activity
         * @param lessonId lessonId
         * @return intent start play activity
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            lessonId: String,
        ): Intent {
            // A null flag leaves the end-story extra out, so onCreate reads its default of false.
            return newInstance(context, lessonId, null)
        }

        /**
         * @param context use for start activity
         * @param lessonId lessonId
         * @param endStory is end step
         * @return intent start play activity
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            lessonId: String,
            endStory: Boolean?,
        ): Intent {
            val intent = Intent(context, PlayActivity::class.java)
            // The extra is written only for a non-null flag, so both overloads give the same
            // default.
            if (endStory != null) {
                intent.putExtra(EXTRA_END_STORY, endStory)
            }
            intent.putExtra(EXTRA_PLAY_LESSON, lessonId)
            return intent
        }
    }
}
