/*
 * Carries the attributes of one game entry as plain mutable fields, each with a getter and setter,
 * and no logic linking one field to another. Most values are Strings even where they look numeric,
 * such as size, hot, point, number and sort, so callers parse them themselves. Several fields are
 * typed Object, and zhekou is the only primitive. The class is the element type of
 * H5ListBean.game, ListBean.game and Home.DataBean.tuijian.
 */
package zenbedor.bjkyzh.combo.home.beans;

public class GameBean {
    /**
     * Kept as a String, so ids compare with equals rather than ==, and sorting by id is text
     * order, where "10" comes before "9".
     */
    private String id;
    /**
     * Typed Object rather than String, so it may hold any value; read it with an instanceof check
     * before casting, because a wrong cast throws ClassCastException.
     */
    private Object gtype;
    private String name;
    private String version;
    private String icon;
    private String image1;
    private String image2;
    private String imgs;
    private String aurl;
    /**
     * size, hot, point and number are text, so numeric use needs Integer.parseInt or similar,
     * which throws NumberFormatException for input such as "", "1.5" or null.
     */
    private String size;
    private String hot;
    private String type;
    private String point;
    private String number;
    private String time;
    private String down_status;
    /**
     * Unlike biaoqian1 to biaoqian3 below, which are Strings, biaoqian is an Object, so one piece
     * of code cannot read all four the same way.
     */
    private Object biaoqian;
    /**
     * A primitive int, so an instance whose setZhekou was never called reports 0, not null; a
     * caller cannot tell an explicit 0 from an unset value.
     */
    private int zhekou;
    private String biaoqian1;
    private String biaoqian2;
    private String biaoqian3;
    private String system;
    private String summary;
    /**
     * description is an Object while summary is a String; displaying it needs a type check or
     * String.valueOf, which yields the text "null" for a null field.
     */
    private Object description;
    private String sort;
    private String fcbl;
    private String fword;
    private String bw;
    private String system_type;
    private String ios;
    private String juhe;
    private String open_status;
    private String open_id;
    private String app_name;
    /**
     * api_key, callback_url_ios, ios_plist and pay_callbak are Objects, like keywords and factory
     * further down.
     */
    private Object api_key;
    private Object callback_url_ios;
    private String h5share_bgimg;
    private String h5share_con;
    private String ios_name;
    private Object ios_plist;
    private Object pay_callbak;
    private String bgimg;
    private Object keywords;
    private String jx;
    private String fid;
    private String data;
    private String pinyin;
    private String fenbao;
    private String zid;
    /**
     * factory is the last of the Object-typed fields; none of these are copied on set or get, so a
     * mutable value stored here is shared with whoever passed it in.
     */
    private Object factory;

    /**
     * Getter names keep the underscores of the field names, e.g. getApi_key for api_key, so any
     * code that matches members by name must use these exact spellings.
     */
    public Object getApi_key() {
        return api_key;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAurl() {
        return aurl;
    }

    public String getBgimg() {
        return bgimg;
    }

    public Object getBiaoqian() {
        return biaoqian;
    }

    public String getBiaoqian1() {
        return biaoqian1;
    }

    public String getBiaoqian2() {
        return biaoqian2;
    }

    public String getBiaoqian3() {
        return biaoqian3;
    }

    public String getBw() {
        return bw;
    }

    public Object getCallback_url_ios() {
        return callback_url_ios;
    }

    public String getData() {
        return data;
    }

    public Object getDescription() {
        return description;
    }

    public String getDown_status() {
        return down_status;
    }

    public Object getFactory() {
        return factory;
    }

    public String getFcbl() {
        return fcbl;
    }

    public String getFenbao() {
        return fenbao;
    }

    public String getFid() {
        return fid;
    }

    public String getFword() {
        return fword;
    }

    public Object getGtype() {
        return gtype;
    }

    public String getH5share_bgimg() {
        return h5share_bgimg;
    }

    public String getH5share_con() {
        return h5share_con;
    }

    public String getHot() {
        return hot;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIos() {
        return ios;
    }

    public String getIos_name() {
        return ios_name;
    }

    public Object getIos_plist() {
        return ios_plist;
    }

    public String getJuhe() {
        return juhe;
    }

    public String getJx() {
        return jx;
    }

    public Object getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOpen_status() {
        return open_status;
    }

    public Object getPay_callbak() {
        return pay_callbak;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getSummary() {
        return summary;
    }

    public String getSystem() {
        return system;
    }

    public String getSystem_type() {
        return system_type;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns 0 both for an explicit zero and for a field that was never set; TuijianBean declares
     * the same name as a String instead.
     */
    public int getZhekou() {
        return zhekou;
    }

    public String getZid() {
        return zid;
    }

    public void setApi_key(Object api_key) {
        this.api_key = api_key;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setAurl(String aurl) {
        this.aurl = aurl;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    /**
     * Accepts any Object, including null; nothing checks it against biaoqian1 to biaoqian3.
     */
    public void setBiaoqian(Object biaoqian) {
        this.biaoqian = biaoqian;
    }

    public void setBiaoqian1(String biaoqian1) {
        this.biaoqian1 = biaoqian1;
    }

    public void setBiaoqian2(String biaoqian2) {
        this.biaoqian2 = biaoqian2;
    }

    public void setBiaoqian3(String biaoqian3) {
        this.biaoqian3 = biaoqian3;
    }

    public void setBw(String bw) {
        this.bw = bw;
    }

    public void setCallback_url_ios(Object callback_url_ios) {
        this.callback_url_ios = callback_url_ios;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public void setFactory(Object factory) {
        this.factory = factory;
    }

    public void setFcbl(String fcbl) {
        this.fcbl = fcbl;
    }

    public void setFenbao(String fenbao) {
        this.fenbao = fenbao;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFword(String fword) {
        this.fword = fword;
    }

    public void setGtype(Object gtype) {
        this.gtype = gtype;
    }

    public void setH5share_bgimg(String h5share_bgimg) {
        this.h5share_bgimg = h5share_bgimg;
    }

    public void setH5share_con(String h5share_con) {
        this.h5share_con = h5share_con;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setIos_name(String ios_name) {
        this.ios_name = ios_name;
    }

    public void setIos_plist(Object ios_plist) {
        this.ios_plist = ios_plist;
    }

    public void setJuhe(String juhe) {
        this.juhe = juhe;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public void setPay_callbak(Object pay_callbak) {
        this.pay_callbak = pay_callbak;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Takes an int, so a value coming from TuijianBean.getZhekou, a String, must be parsed first:
     * "15" gives 15, while null or "" throws.
     */
    public void setZhekou(int zhekou) {
        this.zhekou = zhekou;
    }

    /**
     * Like every setter here, it only assigns, with no validation, so null or empty values are
     * stored as given.
     */
    public void setZid(String zid) {
        this.zid = zid;
    }
}
