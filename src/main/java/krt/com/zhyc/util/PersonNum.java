/*
 * Validates an identity number of 15 or 18 characters, checking length and digits, birth date,
 * region prefix and, for 18 characters, the check character, in that order; only the first failure
 * is returned.
 */
package krt.com.zhyc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PersonNum {
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    // Returns "" for a valid number, otherwise one of the four messages.
    public static String validate_effective(String id) {
        id = id.trim();
        if (id.length() != 15 && id.length() != 18) return "身份证长度必须为15或者18位！";
        // A 15-digit number gets "19" inserted after its six-digit prefix, so its two-digit year
        // becomes 19yy and both lengths share one 17-digit body.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        // Letters in the body also give the length message.
        if (!body.matches("\\d{17}")) return "身份证长度必须为15或者18位！";
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as month 13 or day 32 instead of rolling
        // them over.
        fmt.setLenient(false);
        try {
            Date birth = fmt.parse(body.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(body.substring(6, 10)) < 1900) return "身份证日期验证无效！";
        } catch (ParseException e) {
            return "身份证日期验证无效！";
        }
        if (!PROVINCES.contains(body.substring(0, 2))) return "身份证地区编码错误!";
        if (id.length() == 18) {
            int sum = 0;
            // This is a weighted sum of the 17 digits. With all ones the sum is 100, and 100 % 11
            // = 1, so the expected last character is CHECK.charAt(1), '0'.
            for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * WEIGHTS[i];
            if (Character.toUpperCase(id.charAt(17)) != CHECK.charAt(sum % 11)) return "身份证最后一位校验码有误！";
        }
        return "";
    }
}
