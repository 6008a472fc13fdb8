/*
 * Stand-in for the accessor interface Realm's annotation processor generates for ExerciseQuery:
 * the realmGet$ and realmSet$ methods ExerciseQuery implements (raw RealmList, as generated).
 */
package io.realm;

import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Resource;

/**
 * Declares a realmGet$ and a realmSet$ for each field, except exercise, which has only realmGet$.
 */
@SuppressWarnings("rawtypes")
public interface ExerciseQueryRealmProxyInterface {

    RealmList realmGet$answers();

    int realmGet$audioEnd();

    int realmGet$audioStart();

    RealmList realmGet$choices();

    Exercise realmGet$exercise();

    String realmGet$help();

    String realmGet$id();

    int realmGet$ordinal();

    Resource realmGet$questionAudioPath();

    Resource realmGet$questionImagePath();

    RealmList realmGet$statements();

    void realmSet$answers(RealmList answers);

    void realmSet$audioEnd(int audioEnd);

    void realmSet$audioStart(int audioStart);

    void realmSet$choices(RealmList choices);

    void realmSet$help(String help);

    void realmSet$id(String id);

    void realmSet$ordinal(int ordinal);

    void realmSet$questionAudioPath(Resource questionAudioPath);

    void realmSet$questionImagePath(Resource questionImagePath);

    void realmSet$statements(RealmList statements);
}
