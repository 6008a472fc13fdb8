// Stand-in for com.inqbarna.commonwidgets.ARatioFrameLayout (Inqbarna's common widgets, not
// served): a FrameLayout that keeps its width:height ratio (1, a square), as large as the space it
// is given allows. Only what the app's layouts use.
package com.inqbarna.commonwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ARatioFrameLayout extends FrameLayout {
    private static final float RATIO = 1f;

    public ARatioFrameLayout(Context context) {
        super(context);
    }

    public ARatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(height * RATIO);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || width <= height * RATIO) {
            height = Math.round(width / RATIO);
        } else {
            width = Math.round(height * RATIO);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
