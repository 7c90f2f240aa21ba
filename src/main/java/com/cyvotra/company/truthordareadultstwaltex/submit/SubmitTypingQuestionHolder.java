package com.cyvotra.company.truthordareadultstwaltex.submit;

public class SubmitTypingQuestionHolder {

    // holds the question and type of question in a String
    public static String currentTypingQuestion = "";
    /**
     * Static, so one value is shared app-wide; the type starts as "dare".
     */
    public static String currentTypingQuestionType = "dare";
}
