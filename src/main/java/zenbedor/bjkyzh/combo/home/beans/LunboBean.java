/*
 * Holds a banner's game id, name, image and system type as plain strings, each null until set; the
 * accessors do no checking.
 */
package zenbedor.bjkyzh.combo.home.beans;

/**
 * A banner of the home page: the game it opens, and its picture.
 */
public class LunboBean {
    private String gid;
    private String name;
    private String image;
    /**
     * The underscore carries into the accessor names getSystem_type and setSystem_type, so
     * renaming the field means renaming them too.
     */
    private String system_type;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }
}
