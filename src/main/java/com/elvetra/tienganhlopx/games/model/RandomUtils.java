/*
 * Random index helpers: randomInRange gives an int from min to max inclusive, and
 * pickDifferentIndex tries to choose a question whose text differs from the current one.
 */
package com.elvetra.tienganhlopx.games.model;

import com.elvetra.tienganhlopx.games.question.Question;

import java.util.ArrayList;

public class RandomUtils {
    public static int randomInRange(final int min, final int max) {
        int rand = (int) (Math.random() * (max - min + 1) + min);

        // Clamping keeps the result within min..max.
        if (rand > max)
            rand = max;
        if (rand < min)
            rand = min;

        return rand;
    }


    /**
     * Returns -1 for a null or empty list. Makes questions.size() random draws and returns the
     * first whose text differs from the current one; if none does, as with a one-question list,
     * the last draw is returned even when it equals the current question.
     */
    public static int pickDifferentIndex(int currentIndex, ArrayList questions) {
        if (questions == null || questions.size() == 0)
            return -1;

        int ret = -1;

        Question currentQuestion = new Question();

        if (currentIndex >= 0 && currentIndex < questions.size())
            currentQuestion = (Question) questions.get(currentIndex);

        for (int i = 0; i < questions.size(); i++) {
            ret = randomInRange(0, questions.size() - 1);

            Question question = (Question) questions.get(ret);

            if (!currentQuestion.getText().equals(question.getText()))
                return ret;
        }

        return ret;
    }
}
