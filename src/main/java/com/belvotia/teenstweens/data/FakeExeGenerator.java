/*
 * Returns a detached copy of a random exercise with the given interaction and a non-null
 * minLessonId, or null if none match, using the Random shared with ExerciseManager.
 */
package com.belvotia.teenstweens.data;

import io.realm.Realm;
import io.realm.RealmResults;

public class FakeExeGenerator {

    public static Exercise generateRandomExeForUI(Realm realm, String interaction) {
        RealmResults<Exercise> exercises =
                realm.where(Exercise.class)
                        .equalTo("interaction", interaction)
                        .isNotNull("minLessonId")
                        .findAll();
        if (exercises.size() == 0)
            return null;

        // Detached copy of a random matching exercise
        return realm.copyFromRealm(exercises.get(ExerciseManager.RANDOM.nextInt(exercises.size())));
    }
}
