package com.belvotia.teenstweens.data;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Picks the answer validator for each exercise type and turns attempt counts into a rating out of
 * SCORE.
 */
public class ValidatorFactory {

    public static final int SCORE = 3;

    /**
     * Generates a new Validator for the given exercise, or null if its type has none.
     */
    public static Validator newValidator(Exercise exerciseData){
        // Stays null for any exercise type not listed below, so callers must handle a null
        // validator.
        Validator validator = null;
        switch (exerciseData.getExerciseType()){
            case T2:case T3:
                // Interaction "UI9" is checked by the entry's value. Every other T2/T3 interaction
                // is checked by entry ids.
                if(exerciseData.getInteraction().equals("UI9"))
                    validator =  new StringComparingValidator();
                else
                    validator =  new MultiChoiceValidator();
                break;
            case T1:
                //case of MatchPairs
                validator =  new MatchPairsValidator();
                break;
            case T4:
                validator =  new SingleValidator();
                break;
        }
        return validator;
    }

    /**
     * Shared guard for single-answer checks: both the given answers and the exercise's answers may
     * hold at most one item. Callers then compare against index 0 of the returned list.
     */
    private static RealmList<DataEntry> checkSingleOption(ExerciseQuery query, String[] answers){
        if (answers.length > 1)
                throw new IllegalArgumentException("SingleValidator must have only one answer to validate");
            RealmList<DataEntry> realmAnswers = query.getAnswers();
            if(realmAnswers.size() > 1)
                throw new IllegalArgumentException("Trying to validate a single option exercise which has " +
                        "more than one answer! Maybe you have choosen a wrong validator or the exercise is wrong");
            return realmAnswers;
    }

    /**
     * Validator case in which there's only one comparison to make, which is a single value comparison.
     * The method {@link com.belvotia.teenstweens.data.ValidatorFactory.StringComparingValidator#validate(ExerciseQuery, String...)} gets the
     * {@link com.belvotia.teenstweens.data.DataEntry}'s value contained in the {@link ExerciseQuery} and compares it with answers[0]'s value
     */
    private static class StringComparingValidator extends BaseMultiChoiceValidator{

        @Override
        public boolean validate(ExerciseQuery query, String... answers) {
            // Compares against the entry's value, not its id as SingleValidator does.
            RealmList<DataEntry> realmAnswers = checkSingleOption(query, answers);
            //check against lowercase to avoid String case sensitivity
            return (answers[0].toLowerCase().equals(realmAnswers.get(0).getValue().toLowerCase()));
        }

        @Override
        public boolean validateOrdered(ExerciseQuery query, String... values) {
            return false;
        }
    }

    /**
     * Validator case in which there's only one comparison to make.
     * The method {@link com.belvotia.teenstweens.data.ValidatorFactory.SingleValidator#validate(ExerciseQuery, String...)} gets the
     * {@link com.belvotia.teenstweens.data.DataEntry}'s id contained in the {@link ExerciseQuery} and compares it with answers[0]
     */
    private static class SingleValidator implements Validator{

        @Override
        public boolean validate(ExerciseQuery query, String... answers) {
            RealmList<DataEntry> realmAnswers = checkSingleOption(query,answers);
            // Matched by id with case kept, so "A1" does not match "a1".
            return (answers[0].equals(realmAnswers.get(0).getId()));
        }

        @Override
        public boolean validateOrdered(ExerciseQuery query, String... values) {
            Timber.e("Using ordered validator for a single option! Take care, redirecting to #validate....");
            return validate(query,values);
        }
    }

    /**
     * Validator for match pairs: the two given answers must be equal.
     */
    private static class MatchPairsValidator extends BaseMultiChoiceValidator {

        @Override
        public boolean validate(ExerciseQuery query, String... answers) {
            // Only the two given answers are compared; the query is never read.
            if(answers.length > 2)
                throw new IllegalArgumentException("MatchPairsValidator should have only 2 answers to validate," +
                        " there is something wrong before validation");
            if(answers[0].equals(answers[1]))
                return true;
            else
                return false;
        }

        @Override
        public boolean validateOrdered(ExerciseQuery query, String... values) {
            Timber.e("Using ordered validator for a match pairs! Take care, redirecting to #validate....");
            return validate(query,values);
        }
    }

    /**
     *
     * Validator case in which there's a multi choice comparison to do where the order is fundamental to
     * evaluate exercise success.
     * The method {@link com.belvotia.teenstweens.data.ValidatorFactory.MultiChoiceValidator#validateOrdered(ExerciseQuery, String...)} gets the
     * {@link com.belvotia.teenstweens.data.DataEntry}'s values contained in the {@link ExerciseQuery} and compares them in order
     * ones set in the given array of answers.
     */
    private static class MultiChoiceValidator extends BaseMultiChoiceValidator{

        @Override
        public boolean validate(ExerciseQuery query, String... values) {
            // Ids the exercise expects, in stored order.
            RealmList<DataEntry> realmAnswers = query.getAnswers();
            List<String> contained = new ArrayList<>();
            for (DataEntry answer:realmAnswers){
                contained.add(answer.getId());
            }
            List<String> correct = new ArrayList<>();
            //check if answers are contained in our exercise
            for (String answer: values) {
                if(Collections.frequency(correct, answer) < Collections.frequency(contained, answer))
                    correct.add(answer);
            }
            //notify potentially attached callback before validation
            notifyCorrectAnswers(correct);
            // Order is ignored here: expected [a,b] with input [b,a] passes. The length check
            // rejects extra input, so [a,b,c] fails.
            int realmAnswersSize = contained.size();
            //important: we check both that the contained answers are all found in input ones, but also that the input ones
            //have the same length.
            return realmAnswersSize == correct.size()
                    && realmAnswersSize == values.length;
        }

        @Override
        public boolean validateOrdered(ExerciseQuery query, String... values) {
            RealmList<DataEntry> realmAnswers = query.getAnswers();
            List<String> input = Arrays.asList(values);
            List<String> expected = new ArrayList<>();
            List<String> correct = new ArrayList<>();
            // Walks the expected list by position, so correct only holds ids at the right index.
            // For example, expected [a,b,c] with input [a,c,b] notifies [a] and returns false.
            for (int i = 0; i < realmAnswers.size(); i++) {
                DataEntry answer = realmAnswers.get(i);
                String id = answer.getId();
                expected.add(id);
                if(i < input.size() && input.get(i).equals(id))
                    correct.add(id);
            }
            //notify potentially attached callback before validation
            notifyCorrectAnswers(correct);
            // Passes only when the input has the same ids, in the same order, with the same
            // length.
            return expected.equals(input);
        }
    }

    /**
     * Adds an optional listener that receives the answers judged correct before the verdict is
     * returned.
     */
    public abstract static class BaseMultiChoiceValidator implements Validator{

        private CorrectAnswersCallback mCallback;
        public interface CorrectAnswersCallback{
           void onAnswersCorrect(List<String> answers);
        }

        public void setCallback(CorrectAnswersCallback callback){
            this.mCallback = callback;
        }

        /**
         * Notify the attached {@link CorrectAnswersCallback} if present
         * @param correctAnswers a list of correct answers to notify
         */
        public void notifyCorrectAnswers(List<String> correctAnswers){
            // With no callback attached, notifying does nothing.
            if (mCallback == null)
                return;
            mCallback.onAnswersCorrect(correctAnswers);
        }
    }

    /**
     * With SCORE 3 and maxAttempts > 1: 0 attempts gives 3, 1..maxAttempts gives 2, and more gives
     * 1. With maxAttempts <= 1: 0 gives 3, 1 gives 2, 2 or more gives 1.
     */
    public static int calculateRating(int attempts, int maxAttempts){
        int rating;
        if (maxAttempts > 1){
            if (attempts > maxAttempts)
                rating = SCORE - 2;
            else if (attempts == 0)
                rating = SCORE;
            else
                rating = SCORE - 1;
        }else{
            if (attempts > 2)
                rating = SCORE - 2;
            else
                rating = SCORE - attempts;
        }
        return rating;
    }
}
