/*
 * Holds one record of four values: the String identifiers gid, id and uid, plus a nested
 * CollectionItemBean in info. Setters store references as given, getters return them unchanged,
 * and every field is null until set.
 */
package zenbedor.bjkyzh.combo.home.beans;

public class CollectionBean {
    private String gid;
    private String id;
    private CollectionItemBean info;
    private String uid;

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public CollectionItemBean getInfo() {
        return info;
    }

    public String getUid() {
        return uid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(CollectionItemBean info) {
        this.info = info;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
