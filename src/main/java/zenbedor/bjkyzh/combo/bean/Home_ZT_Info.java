/*
 * Read-only topic record whose id, title, image, summary and time are all strings, each exposed
 * only through a getter.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A game topic (news article) of the topic list.
 */
public class Home_ZT_Info {
    private String id;
    private String title;
    private String image;
    private String summary;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }
}
