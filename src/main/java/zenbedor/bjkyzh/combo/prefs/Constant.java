package zenbedor.bjkyzh.combo.prefs;

/**
 * Preference keys; the same keys as {@link ApiUrls}.
 */
public class Constant {
    public static final String userIdKey = ApiUrls.userIdKey;
}
