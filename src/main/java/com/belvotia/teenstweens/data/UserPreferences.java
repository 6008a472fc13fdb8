/*
 * Wraps one private SharedPreferences file holding login state, credentials, profile ids,
 * migration flags, the avatar path and a daily help counter. Getters fall back to an empty string,
 * 0 or false when a key was never written, and every write goes through apply, so readers see the
 * new value at once while the disk write finishes in the background. The help counter lives in two
 * keys, a count and a timestamp, and setHelpClicked, getIsHelpActivated and getAttemptNumber trust
 * the count only on the day the timestamp was set.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvotia.teenstweens.api.UserDataResponse;

import org.joda.time.DateTime;

public class UserPreferences {

  public static final String HELP_DATE = "help-date-preference";
  public static final String HELP_VALUE = "help-value-preference";
  public static final String AVATAR_PATH = "AvatarPath";
  public static final String MIGRATION = "migration";
  public static final String MIGRATION_VERSION = "migration-version";
  public static final String VERSION_KEY = "version";
  public static final String USER_PREFERENCES = "user-preferences";

  private static final String GRO_ID = "groId";
  private static final String ACA_ID = "acaId";
  private static final String NICKNAME = "userNikname";
  private static final String LOGIN_DONE = "loginDone";
  private static final String NAME = "userName";
  private static final String USER = "user";
  private static final String TOKEN = "userToken";

  private final SharedPreferences mSharedPreferences;

  public UserPreferences(Context context) {
    // Every instance opens the same named file, so a value written through one is seen by the
    // others.
    mSharedPreferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
  }

  public void saveUserNickname(String nickname) {
    mSharedPreferences.edit().putString(NICKNAME, nickname).apply();
  }

  public String getUserNickname() {
    return mSharedPreferences.getString(NICKNAME, "");
  }

  /**
   * Clears the stored avatar path on both login and logout.
   */
  public void setLoggedIn(boolean isLoggedIn) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean(LOGIN_DONE, isLoggedIn);
    editor.remove(AVATAR_PATH);
    editor.apply();
  }

  public boolean isLoggedIn() {
    return mSharedPreferences.getBoolean(LOGIN_DONE, false);
  }

  public String getUser() {
    return mSharedPreferences.getString(USER, "");
  }

  public String getUserName() {
    return mSharedPreferences.getString(NAME, "");
  }

  public void saveUserCredentials(String user, String token) {
    mSharedPreferences.edit().putString(USER, user).putString(TOKEN, token).apply();
  }

  public String getUserToken() {
    return mSharedPreferences.getString(TOKEN, "");
  }

  /**
   * Name, academy id and group id are stored together in one edit.
   */
  public void saveUserInfo(UserDataResponse info) {
    int academyId = info.getAcaId();
    int groupId = info.getGroId();
    String name = info.getName();
    mSharedPreferences.edit()
        .putString(NAME, name)
        .putInt(ACA_ID, academyId)
        .putInt(GRO_ID, groupId)
        .apply();
  }

  public int getVersion() {
    return mSharedPreferences.getInt(VERSION_KEY, 0);
  }

  public int getAcademyId() {
    return mSharedPreferences.getInt(ACA_ID, 0);
  }

  public int getGroupId() {
    return mSharedPreferences.getInt(GRO_ID, 0);
  }

  public boolean isMigrationDone() {
    return mSharedPreferences.getBoolean(MIGRATION, false);
  }

  public void setMigrationDone(boolean done) {
    mSharedPreferences.edit().putBoolean(MIGRATION, done).apply();
  }

  public void saveUserAvatarPath(String path) {
    mSharedPreferences.edit().putString(AVATAR_PATH, path).apply();
  }

  public String getUserAvatarPath() {
    return mSharedPreferences.getString(AVATAR_PATH, "");
  }

  public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

  public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
  }

  public boolean getIsHelpActivated() {
    int value = mSharedPreferences.getInt(HELP_VALUE, 0);

    // Help stays on while today's count is below 5, or whenever the stamp is from an earlier day:
    // a count of 5 stamped today turns it off, while a count of 7 from yesterday leaves it on.
    return !isTodayHelpDate() || value < 5;
  }

  /**
   * Two counted clicks today leave 3; a count stamped on an earlier day leaves 5. The value is not
   * clamped and goes below 0 once the count passes 5.
   */
  public int getAttemptNumber() {
    int number = isTodayHelpDate() ? mSharedPreferences.getInt(HELP_VALUE, 0) : 0;
    return 5 - number;
  }

  public void setHelpClicked() {
    int value = mSharedPreferences.getInt(HELP_VALUE, 0);

    int newValue;

    // The first click of a new day stores 0 and restamps, so it does not count; later clicks store
    // 1, 2 and so on, and help switches off on the sixth click of the day, when 5 is stored.
    if (!isTodayHelpDate()) {
      newValue = 0;
      cleanHelp();
      resetHelpDate();
    } else {
      newValue = value + 1;
    }

    mSharedPreferences.edit().putInt(HELP_VALUE, newValue).apply();
  }

  public void setMigrationVersion(int code) {
    mSharedPreferences.edit().putInt(MIGRATION_VERSION, code).apply();
  }

  public int getMigrationVersion() {
    return mSharedPreferences.getInt(MIGRATION_VERSION, 0);
  }

  public void cleanHelp() {
    mSharedPreferences.edit().putInt(HELP_VALUE, 0).apply();
  }

  public void resetHelpDate() {
    // Stamps the current instant rather than midnight, and isTodayHelpDate compares it against the
    // start of today.
    long todayTime = new DateTime().getMillis();
    mSharedPreferences.edit().putLong(HELP_DATE, todayTime).apply();
  }

  /**
   * True when the stamp is after today's local midnight. No stamp, or a stored value of 0 or
   * less, counts as not today.
   */
  public boolean isTodayHelpDate() {
    long storedDate = mSharedPreferences.getLong(HELP_DATE, 0);
    boolean isTodayDate = false;

    if (storedDate > 0) {
      DateTime date = new DateTime(storedDate);
      DateTime today = new DateTime().withTimeAtStartOfDay();
      // isBefore is strict, so a stamp at exactly local midnight counts as an earlier day.
      isTodayDate = today.isBefore(date);
    }

    return isTodayDate;
  }
}
