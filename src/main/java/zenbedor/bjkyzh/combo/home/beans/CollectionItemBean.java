/*
 * Holds a game's id, name, icon, summary, size, type and content, all as strings that stay null
 * until set; the accessors only store and return values, with no checks, so callers must handle
 * null.
 */
package zenbedor.bjkyzh.combo.home.beans;

/**
 * A game as the favourite and footprint lists show it.
 */
public class CollectionItemBean {
    private String id;
    private String name;
    private String icon;
    private String summary;
    /**
     * Kept as text, so comparing or summing sizes needs parsing by the caller.
     */
    private String size;
    private String type;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
