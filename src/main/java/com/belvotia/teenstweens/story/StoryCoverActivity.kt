/*
 * Shows a story's front or back cover and closes itself once the cover is done. Callers build the
 * launch intent with callingIntent, which stores the story and a cover flag as extras. onCreate
 * reads them back, binds a StoryCoverVM to the layout and hands it a listener that sets the result
 * and finishes. The activity then forwards onStart, onStop and onDestroy to that view model.
 */
package com.belvotia.teenstweens.story

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belvotia.teenstweens.activities.BaseActivity
import com.belvotia.teenstweens.data.Story
import com.belvotia.teenstweens.databinding.StoryCoverActivityBinding

class StoryCoverActivity : BaseActivity() {

    companion object IntentOptions {
        private const val EXTRA_STORY = "EXTRA_STORY"
        private const val EXTRA_COVER = "EXTRA_COVER"

        /**
         * Defaults to true, so an intent without the extra shows the front cover.
         */
        fun Intent.getCover() = getBooleanExtra(EXTRA_COVER, true)

        fun Intent.setCover(cover: Boolean) {
            this.putExtra(EXTRA_COVER, cover)
        }

        /**
         * Throws if the extra is missing, so the activity needs an intent built by callingIntent
         * or one that called setStory.
         */
        fun Intent.getStory(): Story = getParcelableExtra<Story>(EXTRA_STORY)!!

        fun Intent.setStory(story: Story) {
            this.putExtra(EXTRA_STORY, story)
        }

        fun callingIntent(context: Context, cover: Boolean, story: Story): Intent {
            val intent = Intent(context, StoryCoverActivity::class.java)
            intent.setCover(cover)
            intent.setStory(story)
            return intent
        }
    }

    /**
     * Null until onCreate builds it, which is why the lifecycle methods use safe calls.
     */
    var storyCoverVM : StoryCoverVM? = null

    interface OnCompleteListener {
        fun onCompleted(error: Boolean)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(StoryCoverActivityBinding.inflate(layoutInflater, null, false)) {
            setContentView(root)
            storyCoverVM = StoryCoverVM(
                this@StoryCoverActivity,
                intent.getStory(),
                intent.getCover(),
                object : OnCompleteListener {
                    override fun onCompleted(error: Boolean) {
                        // An error, reported when the cover audio could not be opened, cancels the
                        // result; a normal completion returns RESULT_OK.
                        setResult(if (error) RESULT_CANCELED else RESULT_OK)
                        finish()
                    }
                })
            model = storyCoverVM
        }
    }

    override fun onStart() {
        super.onStart()
        storyCoverVM?.onStart()
    }

    override fun onStop() {
        storyCoverVM?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        storyCoverVM?.onDestroy()
    }
}
