package zenbedor.bjkyzh.combo.bean;

/**
 * A game's details (the "info" of the detail reply). shoucang is 1 when the user has made it a favourite, and
 * shoucang_id is then the favourite's id ("" otherwise); fanli is null when the game has no rebate.
 */
public class GameData_XQ_frg1_Info {
    private String id;
    private String name;
    private String icon;
    private String type;
    private String size;
    private String number;
    private String summary;
    private String version;
    private String time;
    private String content;
    private String aurl;
    private String system_type;
    private String gtype;
    private String fanli;
    private int shoucang;
    private String shoucang_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getNumber() {
        return number;
    }

    public String getSummary() {
        return summary;
    }

    public String getVersion() {
        return version;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getAurl() {
        return aurl;
    }

    public String getSystem_type() {
        return system_type;
    }

    public String getGtype() {
        return gtype;
    }

    public String getFanli() {
        return fanli;
    }

    public int getShoucang() {
        return shoucang;
    }

    public String getShoucang_id() {
        return shoucang_id;
    }
}
