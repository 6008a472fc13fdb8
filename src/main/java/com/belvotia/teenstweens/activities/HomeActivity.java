/*
 * Hosts HomeFragment inside a DrawerLayout whose menu is a NavigationMenuVM; the activity is both
 * the menu's MenuHandler and an AvatarHandler. Menu choices arrive in onMenuItemClicked:
 * achievements and rankings replace the home content, and logout is confirmed first through a
 * KusDialogFragment. The avatar follows the same pattern: a dialog chooses camera or gallery, then
 * onActivityResult writes the picked image into app storage and gives its path to the menu model.
 */
package com.belvotia.teenstweens.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.databinding.HomeActivityBinding;
import com.belvotia.teenstweens.fragments.AchievementsFragment;
import com.belvotia.teenstweens.fragments.HomeFragment;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.fragments.RankingsFragment;
import com.belvotia.teenstweens.handlers.AvatarHandler;
import com.belvotia.teenstweens.handlers.MenuHandler;
import com.belvotia.teenstweens.viewmodel.MenuItemVM;
import com.belvotia.teenstweens.viewmodel.NavigationMenuVM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Hosts HomeFragment, with the navigation menu in a drawer. Menu screens replace the home
 * fragment on the back stack; logout clears the login and lets UploadScoreService upload the
 * scores and go back to the start.
 */
public class HomeActivity extends BaseActivity implements AvatarHandler, MenuHandler {

  /**
   * Request codes matched in onActivityResult; results with any other code are ignored there.
   */
  private static final int REQUEST_CAMERA = 10;
  private static final int REQUEST_GALLERY = 11;

  private HomeActivityBinding mBinding;
  private NavigationMenuVM mMenuVM;

  /**
   * The left button does nothing here; only the right one logs out.
   */
  private final KusDialogFragment.KusDialogListener mLogoutListener =
      new KusDialogFragment.KusDialogListener() {
        @Override public void onLeftButton() {
        }

        @Override public void onRightButton() {
          logout();
        }
      };

  /**
   * Left button takes a camera picture, right button picks any image through ACTION_GET_CONTENT.
   * Both results come back in onActivityResult.
   */
  private final KusDialogFragment.KusDialogListener mAvatarListener =
      new KusDialogFragment.KusDialogListener() {
        @Override public void onLeftButton() {
          startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }

        @Override public void onRightButton() {
          startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
              REQUEST_GALLERY);
        }
      };

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, HomeActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.home_activity);
    // The menu model takes the activity component, so it must be created after
    // BaseActivity.onCreate has built that component.
    mMenuVM = new NavigationMenuVM(getActivityComponent(), this);
    mMenuVM.setMenuHandler(this);
    mBinding.setModel(mMenuVM);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Only on a fresh start. After a restore, the fragment manager re-creates the shown fragment
    // and its back stack.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.home_content, HomeFragment.newInstance())
          .commit();
    }
  }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The up button opens and closes the menu.
    if (item.getItemId() == android.R.id.home) {
      DrawerLayout drawer = mBinding.drawerLayout;
      if (drawer.isDrawerOpen(GravityCompat.START)) {
        drawer.closeDrawer(GravityCompat.START);
      } else {
        drawer.openDrawer(GravityCompat.START);
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onMenuItemClicked(MenuItemVM item) {
    mBinding.drawerLayout.closeDrawers();
    // Menu items other than these three only close the drawer.
    switch (item.getMenuItem()) {
      case ACHIEVEMENTS:
        showFragment(AchievementsFragment.newInstance());
        break;
      case RANKINGS:
        showFragment(RankingsFragment.newInstance());
        break;
      case LOGOUT:
        KusDialogFragment dialog = KusDialogFragment.newInstance(KusDialogFragment.Type.LOGOUT);
        dialog.setListener(mLogoutListener);
        dialog.show(getSupportFragmentManager(), "dialogLogout");
        break;
    }
  }

  private void showFragment(Fragment fragment) {
    // Back returns to the home fragment.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.home_content, fragment)
        .addToBackStack(null)
        .commit();
  }

  /**
   * The stored credentials stay for the upload; the service then opens the splash, which deletes
   * the database and, with the login cleared, goes to Login.
   */
  private void logout() {
    App.globals(this).getUserPreferences().setLoggedIn(false);
    startService(new Intent(this, UploadScoreService.class)
        .setAction(UploadScoreService.FORCE_UPDATE_SCORE_LOGOUT));
  }

  @Override public void onAvatarClicked(boolean fromHome) {
    mBinding.drawerLayout.closeDrawers();
    KusDialogFragment dialog = KusDialogFragment.newInstance(KusDialogFragment.Type.TAKE_PHOTO);
    dialog.setListener(mAvatarListener);
    dialog.show(getSupportFragmentManager(), "dialogAvatar");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks, missing data and unknown request codes leave the current avatar as it is.
    if (resultCode != Activity.RESULT_OK || data == null
        || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
      return;
    }
    // A new file each time, so the new path tells the bindings (and Picasso) the image changed.
    File file = new File(getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      if (requestCode == REQUEST_CAMERA) {
        // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap in the
        // "data" extra. It is written as PNG, and PNG ignores the quality value of 100.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      } else {
        // Copies the chosen content in 8192-byte chunks until read returns -1 (or 0).
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
          }
        }
      }
      // Reached only when the whole image was written without an exception.
      mMenuVM.setAvatarPath(file.getAbsolutePath());
    } catch (Exception e) {
      Timber.e(e, "Error saving the avatar");
    }
  }
}
