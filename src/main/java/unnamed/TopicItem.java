/*
 * Holds the title that TopicAdapter shows for one row of the list.
 */
package unnamed;

/**
 * One entry of the topic list.
 */
public class TopicItem {
    public String title;
}
