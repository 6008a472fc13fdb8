/*
 * A recycler view that draws a fading trail of coloured dots where the caller reports touch moves.
 * actionMove adds a dot with a random colour and schedules its removal about 500 ms later, and
 * onDraw paints every remaining dot. actionUp clears the whole trail at once. The dot list is
 * shared by actionMove, the removal handler, onDraw and actionUp, all of which run on the thread
 * that created the handler.
 */
package com.belvotia.teenstweens.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordBubbleRecyclerView extends RecyclerView {
    private Paint mPaint;

    /**
     * Each message removes the oldest dot, so dots disappear in the order they were added. A
     * message still pending after actionUp removes whichever dot is oldest at that moment, or does
     * nothing if the list is empty.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPointPair.size() > 0) {
                mPointPair.remove(0);
                invalidate();
            }
        }
    };
    private Random mRandom;
    /**
     * Each entry is a touch point in view coordinates paired with its colour, kept oldest first.
     */
    private List<Pair<Point, Integer>> mPointPair;
    private List<Integer> mColors;

    public WordBubbleRecyclerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mColors = new ArrayList<>();
        initColors();
        mPointPair = new ArrayList<>();
        mRandom = new Random();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void initColors() {
        mColors.add(Color.RED);
        mColors.add(Color.GREEN);
        mColors.add(Color.BLUE);
        mColors.add(Color.YELLOW);
        mColors.add(Color.GRAY);
        mColors.add(Color.MAGENTA);
        mColors.add(Color.CYAN);
    }

    public WordBubbleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WordBubbleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs before the children are drawn, so the dots lie beneath the item views. The radius is
     * read from resources on every draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Pair<Point, Integer> pair : mPointPair) {
            mPaint.setColor(pair.second);
            canvas.drawCircle(pair.first.x, pair.first.y, getResources().getDimension(R.dimen.word_tail_circle_radius), mPaint);
        }

    }

    public void actionMove(float x, float y) {
        // Picks one of the seven colours in mColors, each with the same chance.
        int index = mRandom.nextInt(mColors.size());
        Point touchPoint = new Point(Math.round(x), Math.round(y));
        Integer color = mColors.get(index);
        Pair<Point, Integer> pointPair = new Pair<>(touchPoint, color);
        mPointPair.add(pointPair);
        invalidate();
        messageHandler.sendEmptyMessageDelayed(0, 500);
    }

    public void actionUp() {
        mPointPair.clear();
        invalidate();
    }
}
