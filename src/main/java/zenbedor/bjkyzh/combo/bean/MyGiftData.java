package zenbedor.bjkyzh.combo.bean;

/**
 * A gift code the user has claimed (我的礼包): the gift ({@link Lb}), its code and when it was claimed.
 */
public class MyGiftData extends Lb {
    private String key;
    private String add_time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
