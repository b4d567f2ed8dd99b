package zenbedor.bjkyzh.combo.bean;

/**
 * Values of the "flag" extra that tells MainActivity which tab to show (and refresh).
 */
public class Flag {
    public static final String Flag_ZX = "zx";
    public static final String Flag_ME = "me";
    public static final String Flag_loging = "loging";
    public static final String Flag_logout = "logout";
    public static final String Flag_regist = "regist";
}
