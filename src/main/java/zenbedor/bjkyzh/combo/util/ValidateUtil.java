package zenbedor.bjkyzh.combo.util;

import java.util.regex.Pattern;

/**
 * Input checks: mainland mobile numbers and passwords of 6-16 characters with both letters and digits.
 */
public class ValidateUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** The checks keep no state between inputs, so there is nothing to clear. */
    public static void reset() {
    }
}
