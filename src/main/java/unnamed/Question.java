/*
 * A plain holder for one question's text, four choices and answer.
 */
package unnamed;

/**
 * One quiz question. answer holds the hint of the option that shows the right choice.
 */
public class Question {
    public String text, choiceOne, choiceTwo, choiceThree, choiceFour, answer;
}
