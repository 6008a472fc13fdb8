package com.belvotia.teenstweens.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.DialogViewBinding;
import com.belvotia.teenstweens.util.UIUtils;

/**
 * KusDialogFragment is used to show custom dialogs to the user. It can either be created as an alert
 * (use newAlertInstance to create a dialog with the given title/subtitle and an accept button) or use any of the
 * other Type options, in which case, the dialog will be rendered with the corresponding string resources.
 * To get a callback from the dialog when either of the buttons is clicked, just call setListener with
 * a KusDialogListener implementation before showing the dialog.
 */
public class KusDialogFragment extends DialogFragment {
    /**
     * Argument keys. TYPE holds the ordinal of a Type value, so reordering the enum changes which
     * dialog an existing arguments Bundle maps to.
     */
    public static final String TYPE = "Type";
    public static final String SUBTITLE = "Subtitle";
    public static final String TITLE = "Title";

    private String mTitle = null;
    private String mLeftText = null;
    private String mRightText = null;
    private String mSubtitle = null;
    private String mLeftButtonText = null;
    private String mRightButtonText = null;
    /**
     * 0 means no image. A non-zero image on its own is enough to make its button visible.
     */
    private int mLeftImage = 0;
    private int mRightImage = 0;
    private KusDialogListener mListener;
    private Drawable mBackground;

    /**
     * Types of dialogs to initialize
     */
    public enum Type {
        TAKE_PHOTO,
        INFO,
        NEW_TERM,
        LOGOUT,
        LAST_EXERCISE_PREV,
        ALERT,
        SCORE,
        WRONG_ANSWERS,
        END_STORY
    }

    /**
     * Interface that encapsulates the notification when either the right or left buttons are clicked
     *
     */
    public interface KusDialogListener {
        void onLeftButton();
        void onRightButton();
    }

    public static KusDialogFragment newInstance(Type type) {
        Bundle bundle = new Bundle();
        // Only the ordinal is stored. onCreate maps it back with Type.values(), so both sides
        // depend on the enum order.
        bundle.putInt(TYPE, type.ordinal());
        KusDialogFragment kusDialogFragment = new KusDialogFragment();
        kusDialogFragment.setArguments(bundle);
        return kusDialogFragment;
    }

    /**
     * Creates a fragment that will show an alert dialog with the given title/subtitle
     * @param title title the title to be shown
     * @param subtitle the subtitle to be shown
     * @return a configured KusDialogFragment
     */
    public static KusDialogFragment newAlertInstance(String title, String subtitle) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(SUBTITLE, subtitle);
        // For ALERT the texts come from the arguments, while every other type loads its texts from
        // string resources in onCreate.
        bundle.putInt(TYPE, Type.ALERT.ordinal());
        KusDialogFragment kusDialogFragment = new KusDialogFragment();
        kusDialogFragment.setArguments(bundle);
        return kusDialogFragment;
    }

    /**
     * Sets a listener on the dialog so the parent gets notified when some of the buttons are clicked
     *
     * @param listener the implementation of the listener that will be notified when some button is clicked
     */
    public void setListener(KusDialogListener listener) {
        // The listener is a plain field and is not saved in the arguments. A fragment recreated by
        // the system has no listener, so its buttons only dismiss.
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        // -1 means the arguments have no TYPE key. Neither factory produces that, so this branch
        // only serves a Bundle built by hand, and such a Bundle must at least carry a title.
        int type = args.getInt(TYPE, -1);
        // The background follows App.selectedTermIdx as it is when the fragment is created.
        mBackground = UIUtils.getBackgroundDialog(getActivity(), App.selectedTermIdx);

        if (-1 == type) {
            mTitle = args.getString(TITLE);
            if (null == mTitle) {
                throw new IllegalArgumentException("KusDialogFragment must have at least a title");
            }

            String subtitle = args.getString(SUBTITLE);
            if (null != subtitle) {
                mSubtitle = subtitle;
            }
        } else {
            // A value outside the enum range throws ArrayIndexOutOfBoundsException here.
            Type dialogType = Type.values()[type];

            // INFO has no case, so it keeps every default: no title, no texts, and both visibility
            // getters return false.
            switch (dialogType) {
                case TAKE_PHOTO:
                    mTitle = activity.getString(R.string.avatar_alert_title);
                    mLeftText = activity.getString(R.string.avatar_alert_button_camera);
                    mRightText = activity.getString(R.string.avatar_alert_button_library);
                    mLeftImage = R.drawable.ic_photo;
                    mRightImage = R.drawable.ic_gallery;
                    break;
                case NEW_TERM:
                    mTitle = activity.getString(R.string.term_completed_alert_title);
                    mSubtitle = activity.getString(R.string.term_completed_alert_message);
                    mLeftText = activity.getString(R.string.term_completed_alert_button_go_back);
                    mRightText = activity.getString(R.string.action_play);
                    mLeftImage = R.drawable.ic_arrow_back;
                    mRightImage = R.drawable.ic_arrow_forward;
                    // The dialog does not exist yet. DialogFragment applies this flag when it
                    // creates the dialog.
                    setCancelable(false); //don't dismiss if clicked outside
                    break;
                case LOGOUT:
                    mTitle = activity.getString(R.string.logout_alert_title);
                    mSubtitle = activity.getString(R.string.logout_alert_message);
                    mRightText = activity.getString(R.string.logout_alert_button_logout);
                    mLeftText = activity.getString(R.string.common_cancel);
                    mRightImage = R.drawable.ic_logout;
                    break;
                case LAST_EXERCISE_PREV:
                    mTitle = activity.getString(R.string.before_first_game_title);
                    mLeftButtonText = activity.getString(R.string.term_completed_alert_button_go_back);
                    mRightButtonText = activity.getString(R.string.action_play);
                    break;
                case ALERT:
                    mTitle = args.getString(TITLE);
                    mSubtitle = args.getString(SUBTITLE);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    break;
                case SCORE:
                    mTitle = activity.getString(R.string._complete_lesson_alert_title);
                    mSubtitle = activity.getString(R.string._complete_lesson_alert_message);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    break;
                case WRONG_ANSWERS:
                    mTitle = activity.getString(R.string.listen_audio_again_title);
                    mSubtitle = activity.getString(R.string.listen_audio_again_message);
                    mRightButtonText = activity.getString(R.string.accept_ok);
                    setCancelable(false); //don't dismiss if clicked outside
                    break;
                case END_STORY:
                    mTitle = getString(R.string.dialog_end_story_title);
                    mSubtitle = getString(R.string.dialog_end_story_message);
                    mLeftButtonText = getString(R.string.common_cancel);
                    mRightButtonText = getString(R.string.accept_ok);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout binds to this fragment, so the public getters below are the data it reads.
        DialogViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_view, container, false);
        binding.setModel(this);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);

        //--- To get rid of background, actually set a transparent one in window ---------------------
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dlg;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * onLeftClicked is called when the button on the left is clicked and the implementation of
     * onLeftButton is called on the listener that was set when creating the dialog
     */
    public void onLeftClicked() {
        // The dialog is dismissed before the listener runs, so a listener that finishes the
        // activity or opens another dialog does so with this one already gone.
        dismiss();

        if (null != mListener) mListener.onLeftButton();
    }

    /**
     * onRightClicked is called when the button on the right is clicked and the implementation of
     * onRightButton is called on the listener that was set when creating the dialog
     */
    public void onRightClicked() {
        dismiss();

        if (null != mListener) mListener.onRightButton();
    }

    public String getLeftText() {
        return mLeftText;
    }

    public String getRightText() {
        return mRightText;
    }

    public int getLeftImage() {
        return mLeftImage;
    }

    public int getRightImage() {
        return mRightImage;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getLeftButtonText() {
        return mLeftButtonText;
    }

    public String getRightButtonText() {
        return mRightButtonText;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    /**
     * getRightButtonVisible returns whether the button on the right is visible or not
     *
     * @return true if the right button is visible or false otherwise
     */
    public boolean getRightButtonVisible() {
        // Either a right button text or a right image makes the button visible. TAKE_PHOTO,
        // NEW_TERM and LOGOUT qualify through their image alone.
        return (null != mRightButtonText) || (0 != mRightImage);
    }

    /**
     * getLeftButtonVisible returns whether the button on the left is visible or not
     *
     * @return true if the left button is visible or false otherwise
     */
    public boolean getLeftButtonVisible() {
        // A left button text or a left image makes the button visible, as on the right; so does a
        // left text alone, as LOGOUT's Cancel has.
        return (null != mLeftButtonText) || (0 != mLeftImage) || (null != mLeftText);
    }
}
