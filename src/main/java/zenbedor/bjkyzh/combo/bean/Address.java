/*
 * Holds a points-mall shipping address: consignee, mobile, province, city and street address, with
 * the owner's uid. Every field can be read, but only moren has a setter, so the default mark is
 * the only value code can change after the object is built.
 */
package zenbedor.bjkyzh.combo.bean;

/**
 * A shipping address of the points mall; moren "1" marks the user's default address.
 */
public class Address {
    private String id;
    private String uid;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String uaddress;
    private String moren;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getUaddress() {
        return uaddress;
    }

    public String getMoren() {
        return moren;
    }

    public void setMoren(String moren) {
        this.moren = moren;
    }
}
