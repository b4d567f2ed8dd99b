/*
 * Plain holder with a getter and a setter per field and no logic; every field is text, num
 * included, so a count has to be parsed before any arithmetic.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A game category: id, name, picture and the number of its games.
 */
public class Sort {
    private String id;
    private String name;
    private String image;
    private String num;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
