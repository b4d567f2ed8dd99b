/*
 * Holds one user's profile as fifteen text fields with getters only, so nothing in this class
 * changes a value once the object exists.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * 用户资料 (the data of ?ct=azlogin&ac=users).
 */
public class UserDataInfo {
    private String user_id;
    private String user_name;
    private String pet_name;
    private String mobile;
    private String face;
    private String gender;
    private String birthday;
    private String province;
    private String city;
    /**
     * Kept as text rather than a boolean, and no value is checked here.
     */
    private String idcard_verify;
    private String name;
    /**
     * Points, like vip, vipmax and coin below, stay strings, so any comparison or sum needs
     * parsing first.
     */
    private String points;
    private String vip;
    private String vipmax;
    private String coin;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPet_name() {
        return pet_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFace() {
        return face;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIdcard_verify() {
        return idcard_verify;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }

    public String getVip() {
        return vip;
    }

    public String getVipmax() {
        return vipmax;
    }

    public String getCoin() {
        return coin;
    }
}
