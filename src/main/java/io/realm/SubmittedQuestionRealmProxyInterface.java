/*
 * Getter and setter pairs for a submitted question's timestamp id, its question text and its
 * submission date, all kept as strings.
 */
package io.realm;

public interface SubmittedQuestionRealmProxyInterface {
    public String realmGet$timeStampId();
    public void realmSet$timeStampId(String value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public String realmGet$dateSubmitted();
    public void realmSet$dateSubmitted(String value);
}
