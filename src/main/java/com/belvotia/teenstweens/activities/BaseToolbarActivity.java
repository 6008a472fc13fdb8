package com.belvotia.teenstweens.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ActivityToolbarBinding;
import com.belvotia.teenstweens.util.UIUtils;

/**
 * An activity with the app's toolbar over a term background. Subclasses put their content into
 * the fragment container. The toolbar is the support action bar, so these activities need a theme
 * without a window action bar.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

  private final BaseToolbarActivityVM mModel = new BaseToolbarActivityVM();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ActivityToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar);
    binding.setModel(mModel);
    setSupportActionBar(binding.toolbarIncluded.toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    launchSpecificFragment(binding.fragmentContent);
  }

  /**
   * Called at the end of onCreate, with the container for the activity's content.
   */
  protected abstract void launchSpecificFragment(FrameLayout fragmentContainer);

  /**
   * Shows the background of the term at the given (zero-based) index.
   */
  protected void setBackgroundForTermIdx(int termIdx) {
    mModel.setBackground(UIUtils.getBackgroundTerm(this, termIdx));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public static class BaseToolbarActivityVM extends BaseObservable {
    private Drawable mBackground;

    @Bindable
    public Drawable getBackground() {
      return mBackground;
    }

    public void setBackground(Drawable background) {
      mBackground = background;
      // generated binding id of background
      notifyPropertyChanged(32);
    }
  }
}
