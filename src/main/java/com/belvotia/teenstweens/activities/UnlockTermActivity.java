/*
 * Lets the user unlock a term by typing or scanning its QR code. The activity inflates a
 * data-bound layout around UnlockTermVM, which holds the input and can load a target term by id.
 * It checks the code against that term, or against every stored term when there is none. For
 * scanning, the VM asks the activity through UnlockCallbacks, and onActivityResult feeds the
 * scanned text back into the VM. A successful validation sends a tracker event and finishes the
 * activity, while a failure shows an alert.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.databinding.FragmentQrRequestBinding;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

public class UnlockTermActivity extends BaseToolbarActivity {

  private UnlockTermVM mModel;

  private static final String EXTRA_ORDINAL =
      "com.belvotia.teenstweens.activities.UnlockTermActivity.EXTRA_TERM_ORDINAL";
  private static final String EXTRA_ID =
      "com.belvotia.teenstweens.activities.UnlockTermActivity.EXTRA_TERM_ID";

  public static Intent getCallingIntent(Context context, Term term) {
    final Intent intent = new Intent(context, UnlockTermActivity.class);
    if (term != null) {
      intent.putExtra(EXTRA_ORDINAL, term.getOrdinal());
      intent.putExtra(EXTRA_ID, term.getId());
    }
    return intent;
  }

  public static Intent getCallingIntent(Context context) {
    return getCallingIntent(context, null);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final int ordinal = getIntent().getIntExtra(EXTRA_ORDINAL, 0);
    final String termId = getIntent().getStringExtra(EXTRA_ID);
    // Treats ordinals as 1-based: ordinal 3 gives idx 2, while a missing extra (0) or any value
    // below 1 gives idx 0. The same idx picks both the VM image and the background.
    int idx = ordinal > 0? ordinal - 1 : 0;
    mModel = new UnlockTermVM(termId,  idx, mCallbacks, this, getSupportFragmentManager());
    final FrameLayout fragmentContainer = findViewById(R.id.fragment_content);
    FragmentQrRequestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
        R.layout.fragment_qr_request, null, false);
    binding.setModel(mModel);
    fragmentContainer.addView(binding.getRoot());
    setBackgroundForTermIdx(idx);
  }

  /**
   * With no validated term yet, back closes the whole task instead of returning to the screen
   * below. The temporary ExerciseManager is released right after counting.
   */
  @Override public void onBackPressed() {
    final ExerciseManager exerciseManager = new ExerciseManager(this);
    int shown = exerciseManager.getNumValidatedTerms();
    exerciseManager.release();
    if (shown == 0) {
      ActivityCompat.finishAffinity(this);
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mModel.onDestroy();
  }

  /**
   * The content is added in onCreate instead, so nothing is launched here.
   */
  @Override protected void launchSpecificFragment(FrameLayout fragmentContainer) {

  }

  /**
   * parseActivityResult yields null for results that are not scans, and a cancelled scan has null
   * contents. Both cases fall through to the default handling.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null && result.getContents() != null) {
      // Value 1 marks the input as scanned, and it is sent as the tracker event value.
      mModel.setScanQr(1);
      mModel.setInputQr(result.getContents());
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Bridges the VM to the activity. Scans start from the activity so the result comes back through
   * onActivityResult, and a validated code closes the screen.
   */
  private UnlockTermVM.UnlockCallbacks mCallbacks = new UnlockTermVM.UnlockCallbacks() {
    @Override public void onScanRequest() {
      new IntentIntegrator(UnlockTermActivity.this).initiateScan();
    }

    @Override public void onQrCodeValidated() {
      finish();
    }
  };

  public static class UnlockTermVM extends BaseObservable {

    public interface UnlockCallbacks {
      void onScanRequest();
      void onQrCodeValidated();
    }

    public boolean isValidCode(String s) {
      return true;
    }
    private String mInputQr;
    private final UnlockCallbacks mUnlockCallbacks;
    private final Context mContext;
    private FragmentManager mFragmentManager;
    private final ExerciseManager mExerciseManager;
    private Subscription mSubscribe;
    private int image;
    private Term mTerm;
    /**
     * Holds 1 when the current input came from a scan and 0 otherwise, or after a failed
     * validation.
     */
    private long mScanQr;

    void setTerm(Term term) {
      this.mTerm = term;
    }

    public int getImage() {
      return image;
    }

    @Bindable
    public boolean getEmpty() {
      //sometimes this can be null.....
      return mInputQr == null || mInputQr.isEmpty();
    }

    /**
     * When termId is given, the subscription fills mTerm each time the query emits. Until it does,
     * validate behaves as if no term were given and searches all terms.
     */
    public UnlockTermVM(String termId, int idx, UnlockCallbacks unlockCallbacks, Context context,
        FragmentManager fragmentManager) {
      this.image = UIUtils.getUnlockTermImage(context, idx);
      this.mUnlockCallbacks = unlockCallbacks;
      this.mContext = context;
      this.mFragmentManager = fragmentManager;
      mExerciseManager = new ExerciseManager(mContext);
      if (termId != null) {
        mSubscribe = mExerciseManager.queryForTerm(termId)
            .subscribe(new Action1<Term>() {
              @Override public void call(Term term) {
                setTerm(term);
              }
            });
      }
    }

    @Bindable
    public String getInputQr() {
      return mInputQr;
    }

    public void setInputQr(String inputQr) {
      // Null-safe inequality check, so bindings are notified only on a real change and setting the
      // same text again does nothing.
      if (mInputQr != null? !mInputQr.equals(inputQr) : inputQr != null) {
        this.mInputQr = inputQr;
        // generated binding ids of inputQr and empty
        notifyPropertyChanged(6);
        notifyPropertyChanged(7);
      }
    }

    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView
        .OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor also run its default DONE handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          validate();
        }
        return false;
      }
    };

    public TextView.OnEditorActionListener getActionListener() {
      return mOnEditorActionListener;
    }

    public void requestScanQr() {
      mUnlockCallbacks.onScanRequest();
    }

    public void validate() {
      // Without a target term, first() takes a single emission of all terms, so later database
      // changes do not validate again.
      if (mTerm == null && mInputQr != null) {
        mExerciseManager.getAllTerms().first().subscribe(new Action1<RealmResults<Term>>() {
          @Override public void call(RealmResults<Term> terms) {
            Timber.tag("BORRAME").d("Terms arrived: %s", terms);
            final Term term = getTermForQr(mInputQr, terms);
            if (term != null) {
              validateTerm(term);
            } else {
              onValidationFailed();
            }
          }
        });
      } else if (mInputQr != null && mInputQr.equals(mTerm.getQrCode())) {
        validateTerm(mTerm);
      } else {
        onValidationFailed();
      }
    }

    private void validateTerm(Term term) {
      // ExerciseManager decides whether the term becomes validated. A false result shows the same
      // alert as a wrong code.
      mExerciseManager.validateTerm(term)
          .subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean validated) {
              if (validated) {
                sendGAEvent();
                mUnlockCallbacks.onQrCodeValidated();
              } else {
                onValidationFailed();
              }
            }
          });
    }

    /**
     * Linear search that returns the first term whose QR code equals the input exactly. It returns
     * null when none matches, including on an empty result.
     */
    private Term getTermForQr(String inputQr, RealmResults<Term> terms) {
      for (Term term: terms) {
        if (inputQr.equals(term.getQrCode())) {
          return term;
        }
      }
      return null;
    }

    private void sendGAEvent() {
      App.globals(mContext).getGATracker()
          .send("term_code_QR", null, mScanQr);
    }

    private void onValidationFailed() {
      KusDialogFragment.newAlertInstance(mContext.getString(R.string.invalid_term_password_alert_title),
          mContext.getString(R.string.invalid_term_password_alert_message))
          .show(mFragmentManager, "errorQr");
      // Clears the scan flag so a retry typed by hand is not reported as scanned.
      mScanQr = 0;
    }

    public void setScanQr(long scanQr) {
      this.mScanQr = scanQr;
    }

    /**
     * Drops the term query and releases the ExerciseManager created in the constructor, so the
     * activity calls it from its own onDestroy.
     */
    public void onDestroy() {
      unsubscribe();
      mExerciseManager.release();
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    private void unsubscribe() {
      if (mSubscribe != null) {
        mSubscribe.unsubscribe();
        mSubscribe = null;
      }
    }
  }
}
