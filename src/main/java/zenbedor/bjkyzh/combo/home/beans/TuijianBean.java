/*
 * Stores one game-like record as plain mutable fields with getters and setters and no logic
 * between fields. Its field set overlaps GameBean but differs: zhekou and biaoqian are Strings
 * here, fcbl, juhe and fenbao are Objects, it adds status, and it lacks biaoqian1 to biaoqian3 and
 * summary. Code mapping between the two classes has to convert these fields one by one.
 */
package zenbedor.bjkyzh.combo.home.beans;

public class TuijianBean {
    /**
     * A String, so ids compare with equals, and sorting them is text order, where "10" sorts
     * before "9".
     */
    private String id;
    /**
     * Declared as Object, so any value type can be stored; check with instanceof before casting,
     * or a ClassCastException follows.
     */
    private Object gtype;
    private String name;
    private String version;
    private String icon;
    private String image1;
    private String image2;
    private String imgs;
    private String aurl;
    private String bgimg;
    /**
     * size, hot, point and number are Strings; numeric use needs parsing, e.g.
     * Integer.parseInt("300") yields 300, while "" throws NumberFormatException.
     */
    private String size;
    private String hot;
    private String type;
    private String point;
    private String number;
    private String time;
    private String down_status;
    /**
     * A String here, whereas GameBean declares the same name as Object.
     */
    private String biaoqian;
    /**
     * A String, so an unset value is null rather than 0; parsing "8" gives 8, and null must be
     * checked before any arithmetic.
     */
    private String zhekou;
    private String zid;
    private String system;
    /**
     * Object-typed, so display code needs a type check or String.valueOf, which turns null into
     * the text "null".
     */
    private Object description;
    private String sort;
    /**
     * fcbl, juhe and fenbao are Objects here but Strings in GameBean, so copying them across needs
     * a type check or a conversion.
     */
    private Object fcbl;
    private String fword;
    private String bw;
    private String system_type;
    private String ios;
    private Object juhe;
    private String open_status;
    private String open_id;
    private String app_name;
    /**
     * api_key, callback_url_ios, ios_plist, pay_callbak and keywords are also Objects, held by
     * reference without copying.
     */
    private Object api_key;
    private Object callback_url_ios;
    private String h5share_bgimg;
    private String h5share_con;
    private String ios_name;
    private Object ios_plist;
    private Object pay_callbak;
    private Object keywords;
    private String jx;
    private String fid;
    private String data;
    private String pinyin;
    /**
     * factory and fenbao are the last Object-typed fields; a mutable value set here stays shared
     * with the code that passed it in.
     */
    private Object factory;
    private Object fenbao;
    /**
     * status appears only in this class among the beans in this package's files; like the others,
     * it is null until setStatus runs.
     */
    private String status;

    /**
     * Getter names keep the underscores of the fields, e.g. getApi_key, so code matching members
     * by name must use these exact spellings.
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

    public String getBiaoqian() {
        return biaoqian;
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

    public Object getFcbl() {
        return fcbl;
    }

    public Object getFenbao() {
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

    public Object getJuhe() {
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

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getStatus() {
        return status;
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
     * Returns the raw String, possibly null; "0".equals(getZhekou()) is null-tolerant, whereas
     * getZhekou().equals("0") throws NullPointerException when the field is unset.
     */
    public String getZhekou() {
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

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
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

    /**
     * Accepts any Object, so a String, a number or null is stored without conversion.
     */
    public void setFcbl(Object fcbl) {
        this.fcbl = fcbl;
    }

    public void setFenbao(Object fenbao) {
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

    public void setJuhe(Object juhe) {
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

    public void setStatus(String status) {
        this.status = status;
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
     * Stores the text unchanged; nothing checks that it holds digits.
     */
    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    /**
     * Only assigns, with no validation, so null or empty text is kept as given.
     */
    public void setZid(String zid) {
        this.zid = zid;
    }
}
