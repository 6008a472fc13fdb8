package com.belvotia.teenstweens.achievements;

import android.net.Uri;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.Achievement;

/**
 * One cell of the achievements grid. A tap goes to the item callback with the achievement.
 */
public class RowAchievementsVM implements TypeMarker {

    private final Achievement mAchievement;
    private ItemCallback mItemCallback;

    public RowAchievementsVM(Achievement achievement) {
        mAchievement = achievement;
    }

    public void setItemCallback(ItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    /**
     * Null while the achievement is locked, so the row keeps its locked placeholder.
     */
    public Uri getImagePath() {
        return mAchievement.isUnlocked() ? MediaUtil.getAchievementUri(mAchievement.getFile()) : null;
    }

    public void onClickItem() {
        if (mItemCallback != null) {
            mItemCallback.onClickAchievement(mAchievement);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.row_achievement;
    }

    public interface ItemCallback {
        void onClickAchievement(Achievement achievement);
    }
}
