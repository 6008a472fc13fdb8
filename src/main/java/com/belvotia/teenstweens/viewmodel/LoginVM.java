/*
 * Drives a two-screen sign-in: a login screen that sends the user name and password, and a
 * nickname screen shown when the account has no nickname. A successful login stores the
 * credentials and session token, then fetches user data. That data must report the expected level
 * name; the user is then marked logged in, or the nickname screen is shown first. mCurrentScreen
 * decides what the shared text field, the action button and the keyboard Done action do. Bindable
 * setters feed the layout. Failures are shown in an alert dialog, and requests are cancelled in
 * onDestroy.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.BaseErrorResponse;
import com.belvotia.teenstweens.api.LoginResponse;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.api.UserDataResponse;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.OnLoginOk;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.ActionButtonHandler;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.util.Maps;

import java.util.Map;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * VM for:
 * - login
 * - nickname update
 */
public class LoginVM extends BaseObservable {

    /**
     * Values for mCurrentScreen; onScreenChanged switches between them.
     */
    private static final int SCREEN_LOGIN = 1;
    private static final int SCREEN_NICKNAME = 2;

    private final Context mContext;
    private ExerciseManager mExerciseManager;
    private final FbAnalytics mFbAnalytics;
    private int mCurrentScreen = SCREEN_LOGIN;
    private FragmentManager mFragmentManager;
    private Subscription mMyResultsSubscription;
    private Subscription mAchSubscription;
    private Subscription mAchMarkShownSubscription;
    private final NetService mNetService;
    private final UserPreferences mUserPreferences;
    private String mText1;
    private String mText1Hint;
    private String mActionBtnText;
    private String mPassword;
    private int mPasswordVisibility;
    private boolean mActionBtnEnabled;
    /**
     * Button clicks and the keyboard Done/Enter action both end in performActionButtonClick.
     */
    private ActionButtonHandler mActionBtnHandler = new ActionButtonHandler() {
        @Override
        public void onActionButtonClicked() {
            performActionButtonClick();
        }
    };
    private int mText1ImeOptions;
    // Used to notify, after a valid login
    private OnLoginOk mOnLoginOkListener;
    private Subscription mUpdateResultsSubscription;
    // The login, user data and nickname requests, cancelled when the screen goes
    private final CompositeSubscription mRequestSubscriptions = new CompositeSubscription();

    /**
     * Fires on an Enter key-down or the IME Done action. It consumes the event even while the
     * button is disabled, so the keyboard's default action never runs for these keys.
     */
    private TextView.OnEditorActionListener mEditorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((event != null && (event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId ==
                    EditorInfo.IME_ACTION_DONE) {
                if (mActionBtnEnabled) {
                    performActionButtonClick();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * The text fields start as empty strings before onScreenChanged, because setText1 compares
     * against mText1 and reads mPassword.
     */
    public LoginVM(ActivityComponent component, FragmentManager fragmentManager) {
        mContext = component.getContext();
        mFbAnalytics = App.globals(mContext).getGATracker();
        mFragmentManager = fragmentManager;

        mExerciseManager = new ExerciseManager(mContext);
        mNetService = App.globals(mContext).getNetService();
        mUserPreferences = App.globals(mContext).getUserPreferences();
        mPasswordVisibility = View.VISIBLE;
        mText1ImeOptions = EditorInfo.IME_ACTION_NEXT;
        mText1 = "";
        mPassword = "";

        // Already logged in: refresh the user data
        if (mUserPreferences.isLoggedIn()) {
            // A stored login skips the login screen and goes straight to the user-data step; hint
            // and button text stay unset unless that step switches to the nickname screen.
            stepGetUserData();
        } else {
            // We show the login screen
            onScreenChanged(mCurrentScreen);
        }
    }

    private void performActionButtonClick() {
        // Dispatches by screen: credentials on the login screen, the typed text as nickname on the
        // nickname screen.
        if (mCurrentScreen == SCREEN_LOGIN) {
            doLogin();
        } else if (mCurrentScreen == SCREEN_NICKNAME) {
            saveNickname();
        }
    }

    private void saveNickname() {
        // Sends mText1 as the name; on success it is stored locally, and the flow finishes as
        // logged in.
        mRequestSubscriptions.add(mNetService.saveNickname(Maps.of("name",mText1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseErrorResponse>() {
                    @Override
                    public void call(BaseErrorResponse response) {
                        Timber.d("Nickname saved");
                        mUserPreferences.saveUserNickname(mText1);
                        onAllStepsOk();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onNetworkError(throwable, null);
                    }
                }));
    }

    /**
     * A null message falls back to the generic error string. The throwable is only logged when
     * present. If the fragment state is already saved, the dialog cannot be committed and is
     * silently skipped.
     */
    private void onNetworkError(Throwable t, String msg) {
        try {
            // Show dialog
            KusDialogFragment dialog = KusDialogFragment.newAlertInstance((msg == null? mContext
                    .getString(R.string._Error) : msg), null);

            dialog.show(mFragmentManager, "errorLogin");
            if (t != null)
                Timber.e(t,"Error on network");
        } catch (IllegalStateException e) {
            // No possible to commit dialog
        }
    }

    private void onAllStepsOk() {
        // Marks the session logged in before notifying, so the listener sees the final state.
        mUserPreferences.setLoggedIn(true);
        // Notify the listener
        if (mOnLoginOkListener != null)
            mOnLoginOkListener.onLoginOk();
    }

    private void doLogin() {
        // A response whose result is false only records a failed-login event, with no dialog. An
        // HTTP 400 error shows the wrong-credentials text; any other error shows the generic
        // message.
        Map<String, Object> body = Maps.of("user", mText1, "password", mPassword);
        mRequestSubscriptions.add(mNetService.doLogin(body).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        if (loginResponse.getResult()) {
                            onLoginOk(loginResponse);
                        } else {
                            sendGALoginEvent(FbAnalytics.NEGATIVE_VALUE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A 400 response means wrong credentials
                        String msg = null;
                        if (throwable instanceof HttpException) {
                            if (((HttpException) throwable).code() == 400) {
                                msg = "User name or password are not correct";
                            }
                        }
                        onNetworkError(throwable, msg);
                        sendGALoginEvent(FbAnalytics.NEGATIVE_VALUE);
                    }
                }));
    }

    private void sendGALoginEvent(long success) {
        mFbAnalytics.send(FbAnalytics.ACTION_LOGIN, null, success);
    }

    /**
     * NETWORK: Get the user data to know his nickname
     */
    private void stepGetUserData() {
        // A null error code means success. A level name other than "Tweens 3" shows an error and
        // stops before any user info is saved. An empty or null nickname switches to the nickname
        // screen; otherwise the flow finishes.
        mRequestSubscriptions.add(mNetService.getUserData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDataResponse>() {
                    @Override
                    public void call(UserDataResponse result) {
                        String errorCode = result.getErrorCode();
                        if (errorCode == null) {
                            if (!result.getLevName().equals("Tweens 3")) {
                                onNetworkError(null, "User not allowed on Tweens 3");
                                return;
                            }

                            mUserPreferences.saveUserInfo(result);
                            String nickName = result.getNickname();
                            // If no nickname, we ask the user to give it to us, else we finish
                            if (nickName == null || nickName.equals("")) {
                                onScreenChanged(SCREEN_NICKNAME);
                            } else {
                                // We got the nickname and everything is fine
                                mUserPreferences.saveUserNickname(nickName);
                                onAllStepsOk();
                            }

                        } else {
                            onNetworkError(null, "Error retrieving progress");
                            Timber.e("Error requesting user data: %s, %s", errorCode,
                                    result.getErrorMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onNetworkError(throwable, "Error");
                    }
                }));
    }

    private void onLoginOk(LoginResponse result) {
        // Credentials and the session token are saved before the user-data request is sent.
        sendGALoginEvent(FbAnalytics.POSITIVE_VALUE);
        // Save credentials in persistent memory
        mUserPreferences.saveUserCredentials(mText1, result.getSessionToken());
        // Since isLoggedIn() returns false here, register it to crashlytics
        Crashlytics.setUserIdentifier(mText1);
        stepGetUserData();
    }

    private void onScreenChanged(int newScreen) {
        // setText1("") also recomputes the button state when the text was not already empty. The
        // login branch assigns hint and button text directly, without property notifications; the
        // nickname branch uses the notifying setters and also hides the password and sets the Done
        // IME action.
        mCurrentScreen = newScreen;
        setText1("");

        if (SCREEN_LOGIN == newScreen) {
            mText1Hint = mContext.getString(R.string.loginVC_username_placeholder);
            mActionBtnText = mContext.getString(R.string.loginVC_login_button);

        } else if (newScreen == SCREEN_NICKNAME) {
            setText1Hint(mContext.getString(R.string.nicknameVC_nickname_placeholder));
            setActionBtnText(mContext.getString(R.string.common_save));
            setPasswordVisibility(View.GONE);
            setText1ImeOptions(EditorInfo.IME_ACTION_DONE);
        }

    }

    public ActionButtonHandler getActionHandler() {
        return mActionBtnHandler;
    }

    public void setEditorActionListener(EditText... listenableEts) {
        // The same listener is attached to every field passed in, so Done on any of them triggers
        // the current screen's action.
        for (EditText listenableEt: listenableEts) {
            listenableEt.setOnEditorActionListener(mEditorListener);
        }
    }

    /**
     * Used as user or nickname EditText link
     *
     * @param value : The value given by the user to the EditText
     */
    public void setText1(String value) {
        // Example: on the login screen, text "ana" with an empty password leaves the button
        // disabled; on the nickname screen, any non-empty text enables it.
        if (!mText1.equals(value)) {
            mText1 = value;
            notifyPropertyChanged(31);
            if (mCurrentScreen == SCREEN_LOGIN) {
                setActionBtnEnabled(!mText1.isEmpty() && !mPassword.isEmpty());
            } else if (mCurrentScreen == SCREEN_NICKNAME) {
                setActionBtnEnabled(!mText1.isEmpty());
            }
        }
    }

    @Bindable
    public String getText1() {
        return mText1;
    }

    /**
     * Used as password EditText link.
     *
     * @param value : The value given by the user as password
     */
    public void setPassword(String value) {
        // The button needs both fields filled, whatever the current screen is.
        if (!mPassword.equals(value)) {
            mPassword = value;
            notifyPropertyChanged(9);
            // Enable the action button when text1 and password has been filled
            setActionBtnEnabled(!mText1.isEmpty() && !mPassword.isEmpty());
        }
    }

    @Bindable
    public String getPassword() {
        return mPassword;
    }

    @Bindable
    public String getText1Hint() {
        return mText1Hint;
    }

    public void setText1Hint(String text1Hint) {
        mText1Hint = text1Hint;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getActionBtnText() {
        return mActionBtnText;
    }

    public void setActionBtnText(String actionBtnText) {
        mActionBtnText = actionBtnText;
        notifyPropertyChanged(16);
    }

    @Bindable
    public boolean isActionBtnEnabled() {
        return mActionBtnEnabled;
    }

    public void setActionBtnEnabled(boolean actionBtnEnabled) {
        // Notifies even when the value is unchanged.
        mActionBtnEnabled = actionBtnEnabled;
        notifyPropertyChanged(35);
    }

    @Bindable
    public int getPasswordVisibility() {
        return mPasswordVisibility;
    }

    public void setPasswordVisibility(int passwordVisibility) {
        mPasswordVisibility = passwordVisibility;
        notifyPropertyChanged(24);
    }

    @Bindable
    public int getText1ImeOptions() {
        return mText1ImeOptions;
    }

    public void setText1ImeOptions(int imeOptions) {
        mText1ImeOptions = imeOptions;
        notifyPropertyChanged(25);
    }

    public void setOnLoginOkListener(OnLoginOk loginListener) {
        // Called once the user is marked logged in, from onAllStepsOk.
        mOnLoginOkListener = loginListener;
    }

    public void onDestroy() {
        // Releases the exercise manager and cancels the login, user-data and nickname requests
        // before the other subscription fields are handled.
        mExerciseManager.release();
        mRequestSubscriptions.unsubscribe();

        if (mMyResultsSubscription != null) {
            mMyResultsSubscription.unsubscribe();
            mMyResultsSubscription = null;
        }
        if (mAchSubscription != null) {
            mAchSubscription.isUnsubscribed();
            mAchSubscription = null;
        }

        if (mAchMarkShownSubscription != null) {
            mAchMarkShownSubscription.isUnsubscribed();
            mAchMarkShownSubscription.unsubscribe();
        }
        if (mUpdateResultsSubscription != null) {
            mUpdateResultsSubscription.isUnsubscribed();
            mUpdateResultsSubscription.unsubscribe();
        }
    }

}
