/*
 * Turns each Achievement into what an achievement page shows: a fixed localized title, the
 * achievement's name as message, and a media Uri built from its file. The companion's from builds
 * one model per achievement, in list order, all sharing one rate.
 */
package com.belvotia.teenstweens.achievements

import android.content.Context
import android.net.Uri
import com.belvotia.teenstweens.R
import com.belvotia.teenstweens.audioplayer.MediaUtil
import com.belvotia.teenstweens.data.Achievement

class AchievementDetailVM(
    context: Context,
    val rate: Int,
    achievement: Achievement,
) {

    val achTitle: String = context.getString(R.string._Achivement_unlocked)

    val achMessage: String = achievement.name

    val achUri: Uri = MediaUtil.getAchievementUri(achievement.file)

    var visibility = 0
        private set

    companion object {

        @JvmStatic
        fun from(
            context: Context,
            rate: Int,
            achievements: List<Achievement>,
        ): ArrayList<AchievementDetailVM> {
            // The list is presized to the input count; an empty list gives an empty result.
            val detailVMS = ArrayList<AchievementDetailVM>(achievements.size)
            for (achievement in achievements) {
                detailVMS.add(AchievementDetailVM(context, rate, achievement))
            }
            return detailVMS
        }
    }
}
