/*
 * Realm model for one query within an exercise: text statements, answer and choice entries,
 * question image and audio resources, and an audio window given in seconds. Getters read through
 * realmGet$ accessors, so a managed proxy that overrides them serves stored values, while an
 * unmanaged instance returns its own fields. getStatementsArray builds and caches the statement
 * texts, and getStatementsText joins them.
 */
package com.belvotia.teenstweens.data;

import android.text.TextUtils;

import io.realm.ExerciseQueryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Subdivision of exercise with different data.
 */
public class ExerciseQuery extends RealmObject implements Sortable,
        ExerciseQueryRealmProxyInterface {

    private String id;

    private int ordinal;
    private String help;
    private int audioStart;
    private int audioEnd;

    private RealmList<DataEntry> answers;
    private RealmList<DataEntry> choices;
    private Resource questionImagePath;
    private Resource questionAudioPath;
    private RealmList<Statement> statements;

    private Exercise exercise;

    /**
     * Cache for getStatementsArray. It is filled on the first call and never cleared, so later
     * edits to statements or help do not show up in it.
     */
    private String[] mStatementsArray;

    // ////////////////////////////////////////////////

    public ExerciseQuery() {
        // Proxy instances get their Realm object context injected before use; a plain instance
        // skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ExerciseQuery(String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    // ////////////////////////////////////////////////
    // Logic methods

    public RealmList<DataEntry> getAnswers() {
        return realmGet$answers();
    }

    public RealmList<DataEntry> getChoices() {
        return realmGet$choices();
    }

    public String getImageFileName() {
        // Falls back to the fixed file name "IMG044.jpg" when no image resource is set.
        return realmGet$questionImagePath() != null ?
                realmGet$questionImagePath().getFileName() : "IMG044.jpg";
    }

    @Nullable
    public String getQuestionAudioFileName() {
        // Null when the query has no audio resource, as the Nullable marks.
        return realmGet$questionAudioPath() != null ?
                realmGet$questionAudioPath().getFileName() : null;
    }

    public String[] getStatementsArray() {
        // Built once and cached.
        // If this query has no statement but only a help statement, add the help into
        // statements array.
        if (mStatementsArray == null) {
            List<String> statements = new ArrayList<>();
            // Statements must be set. Each Statement adds its text in list order.
            for (Statement stm : (RealmList<Statement>) realmGet$statements()) {
                statements.add(stm.getText());
            }

            // The help text is used only when there are no statements. Zero statements with help
            // "Listen" give ["Listen"], while an empty or null help gives an empty array.
            if (statements.isEmpty() && !TextUtils.isEmpty(realmGet$help())) {
                statements.add(realmGet$help());
            }
            mStatementsArray = statements.toArray(new String[statements.size()]);
        }

        return mStatementsArray;
    }

    // Every statement on a separate line.
    public String getStatementsText() {
        String[] statementsArray = getStatementsArray();
        // For example, ["A", "B"] becomes "A\nB", and an empty array gives "".
        String statements = "";
        for (int i = 0; i < statementsArray.length; i++) {
            if (i != 0) {
                statements = statements.concat("\n");
            }
            statements = statements.concat(statementsArray[i]);
        }
        return statements;
    }

    public String getId() {
        return realmGet$id();
    }

    public String getExerciseId() {
        // The owning exercise must be set.
        return realmGet$exercise().getId();
    }

    public int getAudioStart() {
        return realmGet$audioStart();
    }

    // In milis
    public int getAudioStartMilis() {
        // audioStart holds seconds, so 12 gives 12000 ms. Values above 2147483 overflow int.
        return realmGet$audioStart() * 1000;
    }

    public int getAudioEnd() {
        return realmGet$audioEnd();
    }

    // In milis
    public int getAudioEndMilis() {
        return realmGet$audioEnd() * 1000;
    }

    // ////////////////////////////////////////////////
    // Overriding methods

    @Override
    public Integer getOrdinal() {
        // Returns the stored int boxed as Integer for the Sortable interface.
        return realmGet$ordinal();
    }

    // ////////////////////////////////////////////////
    // Realm accssors

    @Override
    public RealmList realmGet$answers() {
        return answers;
    }

    @Override
    public int realmGet$audioEnd() {
        return audioEnd;
    }

    @Override
    public int realmGet$audioStart() {
        return audioStart;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    @Override
    public Exercise realmGet$exercise() {
        return exercise;
    }

    @Override
    public String realmGet$help() {
        return help;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$ordinal() {
        return ordinal;
    }

    @Override
    public Resource realmGet$questionAudioPath() {
        return questionAudioPath;
    }

    @Override
    public Resource realmGet$questionImagePath() {
        return questionImagePath;
    }

    @Override
    public RealmList realmGet$statements() {
        return statements;
    }

    @Override
    public void realmSet$answers(RealmList answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$audioEnd(int audioEnd) {
        this.audioEnd = audioEnd;
    }

    @Override
    public void realmSet$audioStart(int audioStart) {
        this.audioStart = audioStart;
    }

    @Override
    public void realmSet$choices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$help(String help) {
        this.help = help;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$ordinal(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public void realmSet$questionAudioPath(Resource questionAudioPath) {
        this.questionAudioPath = questionAudioPath;
    }

    @Override
    public void realmSet$questionImagePath(Resource questionImagePath) {
        this.questionImagePath = questionImagePath;
    }

    @Override
    public void realmSet$statements(RealmList statements) {
        this.statements = statements;
    }

}
