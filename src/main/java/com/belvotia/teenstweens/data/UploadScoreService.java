/*
 * Uploads exercise ratings not yet reported to the server, one request per exercise, and marks the
 * successful ones as reported. A forced action in a start intent runs the upload at once on a
 * background thread and, if any exercise failed, schedules a one-off GCM task with the same tag;
 * the plain update action only schedules that task. Scheduled tasks come back through onRunTask as
 * non-forced runs. The logout action also restarts the app at the splash screen after the forced
 * run, whatever its outcome.
 */
package com.belvotia.teenstweens.data;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.belvotia.teenstweens.BuildConfig;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.api.ScoreResponse;
import com.belvotia.teenstweens.util.Maps;
import com.belvotia.teenstweens.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class UploadScoreService extends GcmTaskService {

  public static final String UPDATE_SCORE = "update-score-action";
  public static final String FORCE_UPDATE_SCORE = "force-update-score-action";
  public static final String FORCE_UPDATE_SCORE_LOGOUT = "force-update-score-action-logout";
  /**
   * Upper bound, in seconds, of the execution window given to each scheduled task.
   */
  public static final long MAX_PERIOD = 30; // 30 seconds as maximum
  /**
   * These values match the GcmNetworkManager result codes, so a non-forced run returning 1 asks
   * for a reschedule and 2 reports failure without a retry.
   */
  private static final int RESULT_OK = 0;
  private static final int RESULT_FAILED = 1;
  private static final int RESULT_ERROR = 2;

  @Override public int onRunTask(TaskParams taskParams) {
    return runBlock(taskParams, false);
  }

  private int runBlock(TaskParams taskParams, boolean isForce) {
    if (isForce) {
      Crashlytics.setLong("last-uploading-score-forced-time", System.currentTimeMillis());
    }
    Crashlytics.setBool("uploading-score-forced", isForce);

    // A build with this flag reports success without touching the network or the database.
    if (BuildConfig.DISCARD_PROGRESS) return RESULT_OK;

    final NetService netService =
        com.belvotia.teenstweens.App.globals(getApplicationContext()).getNetService();
    Realm realm = com.belvotia.teenstweens.App.globals(getApplicationContext()).getRealm();
    boolean failed = false;
    String tag = taskParams.getTag();
    try {
      // Realm's dotted path selects exercises whose linked rating still has reportedToServer
      // false.
      RealmResults<Exercise> exes = realm.where(Exercise.class)
          .equalTo("rating.reportedToServer", false)
          .findAll();
      logPendingExes(exes);

      List<Rating> ratings = new ArrayList<>();

      for (Exercise exe : exes) {
        long attemptDate = exe.getRating().getLastAttemptDate();
        // A missing attempt time falls back to now, so the upload still carries a day/month/year
        // date.
        if (attemptDate <= 0) {
          Timber.e(new IllegalArgumentException("Last attempts is <= 0!"));
          attemptDate = System.currentTimeMillis();
        }
        Date date = new Date(attemptDate);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateTxt = sdf.format(date);
        Lesson lesson = exe.getLesson();
        if (lesson == null) {
          // An exercise not linked to a lesson is looked up through its minimum lesson id.
          lesson =
              realm.where(Lesson.class).equalTo("id", exe.getMinLessonId()).findFirst();
        }
        // With no lesson found either, the exercise stays pending and the others are still sent.
        if (lesson == null) {
          failed = true;
          continue;
        }
        String exId = exe.getComposedObjectId();
        // The score becomes a result code such as "OK7" for a score of 7, and the extra-game flag
        // becomes 1 or 0.
        Map<String, Object> data = Maps.of("gameId", exId,
            "date", dateTxt,
            "resultCode", String.format("OK%s", exe.getRating().getScore()),
            "EG", exe.getExtraGame() ? 1 : 0,
            "GW", Utils.getGWScoreNumber(this, lesson),
            "term", lesson.getTerm().getOrdinal());

        Timber.tag("BuildExercise").d(data.toString());
        try {
          // Blocks this thread until the first response, which is why forced runs happen off the
          // main thread.
          ScoreResponse response = netService.doScore(data).toBlocking().first();
          if (response.getErrorCode() == null) {
            // Assume service response is OK if there's no errorCode... Request succeeded
            Timber.d("rating of exercise %s ready to mark as reported", exId);
            ratings.add(exe.getRating());
          } else {
            Timber.e(new Exception("Error uploading score to backend with backend response"),
                "Upload rating error for exercise %s, error: %s",
                exId, response.getErrorMessage());
            failed = true;
          }
        } catch (Exception err) {
          failed = true;
          Timber.e(err, "Error uploading rating to server, UploadScoreService");
        }
      }

      // Ratings are only collected in the loop and are flagged afterwards inside one write
      // transaction, so an exception before this point leaves every rating pending and it is sent
      // again on the next run.
      if (ratings.size() > 0) {
        realm.beginTransaction();
        for (Rating rating : ratings) {
          rating.setReportedToServer(true);
        }
        realm.commitTransaction();
      }

      realm.close();

      int result = failed ? RESULT_FAILED: RESULT_OK;
      Timber.d("Result: %d", result);

      // Runs whatever the upload outcome, so a logout is never held back by a failed upload. Only
      // the forced run logs out; its scheduled retry just uploads.
      if (isForce) logoutDependingOn(tag);

      return result;
    } catch (Exception err) {
      Timber.e(err, "Error trying to upload exercise score to server...");
      realm.close();

      if (isForce) logoutDependingOn(tag);

      return RESULT_ERROR;
    }
  }

  private void logPendingExes(List<Exercise> exes) {
    StringBuilder exerciseIds = new StringBuilder();
    // Joins the ids with commas and no trailing comma, e.g. three exercises give "a,b,c".
    for (int index = 0; index < exes.size(); index++) {
      exerciseIds.append(exes.get(index).getComposedObjectId());
      if (exes.size() - 1 != index) exerciseIds.append(",");
    }
    Timber.d("Exercices pending to report: %s", exerciseIds.toString());
  }

  private void logoutDependingOn(String tag) {
    // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK drops the
    // existing activity stack.
    if (tag.equals(FORCE_UPDATE_SCORE_LOGOUT)) {
      startActivity(SplashActivity.getCallingIntent(this, true).addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
  }

  @Override public int onStartCommand(final Intent intent, int flags, int startId) {
    // A null intent, as when the system restarts the service, does nothing.
    if (intent == null) {
      return Service.START_NOT_STICKY;
    }
    final String action = intent.getAction();
    if (FORCE_UPDATE_SCORE.equals(action) || FORCE_UPDATE_SCORE_LOGOUT.equals(action)) {
      AsyncTask.execute(new Runnable() {
        @Override public void run() {
          // The tag is the action itself, so logoutDependingOn and any retry scheduled below see
          // the same tag.
          TaskParams taskParams = new TaskParams(action);

          if (runBlock(taskParams, true) == RESULT_FAILED) {
            Timber.d("RunTask failed, scheduling task...");
            scheduleTask(action);
          }

          stopSelf();
        }
      });
      return Service.START_NOT_STICKY;
    } else if (UPDATE_SCORE.equals(action)) {
      scheduleTask(action);
      stopSelf();
      return Service.START_NOT_STICKY;
    }
    // Any other intent is left to GcmTaskService's own handling.
    return super.onStartCommand(intent, flags, startId);
  }

  private void scheduleTask(String tag) {
    GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(getApplicationContext());
    // The logout tag cancels every pending task of this service before scheduling its own.
    if (tag.equals(FORCE_UPDATE_SCORE_LOGOUT)) {
      gcmNetworkManager.cancelAllTasks(UploadScoreService.class);
    }

    // Needs a connected network and may run 0 to MAX_PERIOD seconds later; setUpdateCurrent
    // replaces a pending task with the same tag, and setPersisted keeps it across reboots.
    OneoffTask task = new OneoffTask.Builder().setService(UploadScoreService.class)
        .setTag(tag)
        .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
        .setExecutionWindow(0, MAX_PERIOD)
        .setUpdateCurrent(true)
        .setPersisted(true)
        .setRequiresCharging(false)
        .build();
    gcmNetworkManager.schedule(task);
  }
}
