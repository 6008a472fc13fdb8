/*
 * Looks up drawables that vary by term or map by building resource names at runtime, falling back
 * to the first variant when a name is missing. Terms are counted from zero, but the resource names
 * are counted from one. getResourceId serves the name-based getters. getAnimatedCoversFor gathers
 * an ordered list of mask frames for a map.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belvotia.teenstweens.R;

import java.util.ArrayList;
import java.util.List;

public class UIUtils {
    public static Drawable getBackgroundTerm(Context context, int term) {
        return ContextCompat.getDrawable(context, getResourceId(context, term, "bg"));
    }

    /**
     * getIdentifier returns 0 for a missing name. Example: term 2 with "bg" tries bg_3 and falls
     * back to bg_1. The result is 0 only if both are missing.
     */
    private static int getResourceId(Context context, int term, String name) {
        String defValue = name + "_1";
        name += "_" + (term + 1);
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(defValue, "drawable", context.getPackageName());
    }

    public static int getBackgroundExeRes(Context context, int term) {
        return getResourceId(context, term, "exe_bg");
    }

    public static int getLessonScreenDecoratorRes(Context context, int term) {
        return getResourceId(context, term, "lesson_decorator_bg");
    }

    public static int getToastCorrectRes(Context context, int term) {
        return getResourceId(context, term, "toast_correct");
    }

    public static int getToastWrongRes(Context context, int term) {
        return getResourceId(context, term, "toast_wrong");
    }

    public static int getUnlockTermImage(Context context, int term) {
        return getResourceId(context, term, "unlock_term_image");
    }

    public static int getColorRankTerm(Context context, int term) {
        return ContextCompat.getColor(context, R.color.half_transparent);
    }

    public static Drawable getColorScoreTerm(Context context, int term) {
        // Term 0 maps to score 1 and term 1 to score 2. Any other value, including a negative one,
        // maps to score 3.
        int drawable = term == 0 ? R.drawable.dialog_score_1 : term == 1 ? R.drawable.dialog_score_2 : R.drawable.dialog_score_3;
        return ContextCompat.getDrawable(context, drawable);
    }

    public static Drawable getBackgroundDialog(Context context, int term) {
        int drawable = term == 0 ? R.drawable.alert_1 : term == 1 ? R.drawable.alert_2 : R.drawable.alert_3;
        return ContextCompat.getDrawable(context, drawable);
    }

    /**
     * For map 0 the list holds only the initial mask. For map 1 it starts with the initial mask.
     * For a higher map it starts with mask_{map-1}_{map}_{mask+1}. The loop then appends mask_1_…,
     * mask_2_… and so on, up to 13, stopping at the first missing one. Example: map 3, mask 0
     * starts with mask_2_3_1, then tries mask_1_3_1, mask_2_3_1, and so on.
     */
    public static List<Integer> getAnimatedCoversFor(Context context, int map, int mask) {
        List<Integer> list = new ArrayList<>(6);

        if (map == 0) {
            list.add(getInitMaskFor(mask));
            return list;
        } else if (map == 1) {
            list.add(getInitMaskFor(mask));
        } else {
            list.add(getMaskMapFor(context, map - 1 , map, mask));
        }

        int i = 0;
        // i is increased before each lookup, so ids 1 to 13 are tried. The list can hold 14
        // entries, more than its initial capacity of 6.
        while (i < 13) {
            int key = getMaskMapFor(context, ++i, map, mask);
            if (key == 0) {
                break;
            }
            list.add(key);
        }

        return list;
    }

    private static int getMaskMapFor(Context context, int mapId, int map, int mask) {
        // Example: mapId 2, map 3 and mask 0 build the name "mask_2_3_1".
        String name = "mask_" + mapId + "_" + map + "_" + (mask + 1);
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getInitCoverFor(int id) {
        return R.drawable.map_cover_1;
    }

    public static int getInitMaskFor(int id) {
        return R.drawable.mask_1;
    }

    public static int getMap(int id) {
        return R.drawable.map_1;
    }
}
