/*
 * Static helpers for timer screens. They parse and build "HH-MM" strings, compute minutes or a
 * days, hours and minutes countdown from the device clock, pad number strings to two decimals, and
 * test ids for hexadecimal. The methods share no state. getRemainingTime reads Calendar and a
 * seven-character weekday mask, and the others use only their arguments.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description: 主要处理一些通用方法
 */
public class TimingUtil {

    /**
     * Returns the minutes from now to a same-day "HH-MM" time, negative once it has passed.
     * Example: at 10:30, "12-15" gives (12-10)*60 + (15-30) = 105. Null, empty or text that does
     * not split into two parts gives 0, and non-numeric parts throw NumberFormatException.
     */
    public static int minutesUntil(String time) {
        int remainMinutes = 0;
        if (null != time && !time.equals("")) {
            Calendar cd = Calendar.getInstance();
            int hour = cd.get(Calendar.HOUR_OF_DAY);
            int minute = cd.get(Calendar.MINUTE);
            String[] str = time.split("-");
            if (str.length == 2) {
                String hstr = str[0];
                String mstr = str[1];
                int hinteger = Integer.parseInt(hstr);
                int minteger = Integer.parseInt(mstr);
                remainMinutes = (hinteger - hour) * 60 + (minteger - minute);
            }
        }
        return remainMinutes;
    }

    public static String formatDecimal(double d) {
        // Locale.US fixes '.' as the separator so BigDecimal can parse the text. The pattern keeps
        // at most four decimals and drops trailing zeros, e.g. 3.14159 gives "3.1416" and 2.0
        // gives "2".
        DecimalFormat df = new DecimalFormat("##.####", new DecimalFormatSymbols(Locale.US));
        String vh = df.format(d);
        String rs = new BigDecimal(vh).toString();
        return rs;
    }


    /**
     * Zero-pads each part to two digits, e.g. (7, 5) gives "07-05" and (12, 30) gives "12-30".
     */
    public static String formatTime(int hour, int minute) {
        String r = "";
        if (hour > 9 && minute > 9) {
            r = hour + "-" + minute;
        } else if (hour > 9 && minute < 10) {
            r = hour + "-0" + minute;
        } else if (hour < 10 && minute > 9) {
            r = "0" + hour + "-" + minute;
        } else {
            r = "0" + hour + "-0" + minute;
        }
        return r;
    }

    public static String getRemainingTime(Context context, String onOrOff, String time, String weekStr) {
        ArrayList<String> weekList = new ArrayList<String>();
        Calendar cd = Calendar.getInstance();
        int week = cd.get(Calendar.DAY_OF_WEEK);

        Log.e("TimingUtil", "cweek=" + week);
        if (week == 1) {//如果week是1，表示今天是周日，按周一~周日的顺序排序
            week = 6;
        } else {
            // Calendar numbers Sunday 1 to Saturday 7, so Monday (2) becomes 0 and Saturday (7)
            // becomes 5, matching weekStr positions that start on Monday.
            week = week - 2;
        }

        int chour = cd.get(Calendar.HOUR_OF_DAY);
        int cminute = cd.get(Calendar.MINUTE);

        String[] arry = time.split("-");
        int hour = Integer.parseInt(arry[0]);
        int minute = Integer.parseInt(arry[1]);
        // An empty mask becomes all zeros; a weekStr shorter than seven characters makes substring
        // throw.
        if (TextUtils.isEmpty(weekStr)) {
            weekStr = "0000000";
        }
        for (int i = 0; i < 7; i++) {
            weekList.add(weekStr.substring(i, i + 1));
        }
        int minite = hour * 60 + minute;
        int cmin = chour * 60 + cminute;
        int daycount = 0;
        boolean d = true;
        // Walks seven days starting today, wrapping with i % 7. daycount counts unmarked days
        // until the first marked one, and d stops the counting once a marked day is found. A
        // marked today whose time has already passed sets daycount to 1 and keeps counting.
        for (int i = week; i < week + 7; i++) {
            //总共有七天
            Log.e("TimingUtil", "week=" + i);
            if (weekList.get(i % 7).equals("1")) {
                if (i == week) {
                    //从一天到周日，本周要包括本日
                    Log.e("TimingUtil", "i==cweek");
                    if (minite - cmin >= 0) {
                        //如果时分大于当前的时分，
                        daycount = 0;
                        d = false;
                    } else {
                        daycount = 1;
                    }
                } else {
                    d = false;
                }
            } else {
                if (d) {
                    daycount = daycount + 1;
                }
            }

            Log.e("TimingUtil", "daycount=" + daycount);
        }

        // Example: Wednesday (week 2) at 10:00, mask "1000000", time "08-00". Wednesday through
        // Sunday are unmarked, so daycount is 5, then Monday stops the count. days = 7200 - 600 +
        // 480 = 7080, which gives 4 days, 22 hours and 0 minutes.
        int days = daycount * 24 * 60 - (chour * 60 + cminute) + (minite);
        int dayss = days / 24 / 60;
        int hours = (days % (24 * 60)) / 60;
        int minutes = (days % (24 * 60)) % 60;
        // onOrOff "1" picks the strings_remain_open_stop suffix; any other value, including null,
        // picks strings_remain_close_start.
        if ("1".equals(onOrOff)) {
            return dayss + context.getString(R.string.strings_day) + hours + context.getString(R.string.strings_hour) + minutes + context.getString(R.string.strings_remain_open_stop);
        } else {
            return dayss + context.getString(R.string.strings_day) + hours + context.getString(R.string.strings_hour) + minutes + context.getString(R.string.strings_remain_close_start);
        }
    }


    /**
     * Pads to two decimals: "5" gives "5.00", "5.1" gives "5.10" (length 3 minus index 1 is 2,
     * under 3), and "5.12" is left as is; a null power throws.
     */
    public static String ensureTwoDecimals(String power) {
        if (power.contains(".")) {
            int idx = power.indexOf(".");
            int len = power.length();
            if ((len - idx) < 3) {
                power = power + "0";
            }
        } else {
            power = power + ".00";
        }
        return power;
    }

    public static boolean isHexString(String content) {
        // Accepts 1 to 16 hex digits that are all lowercase or all uppercase, with an optional
        // "0x" before lowercase digits or "0X" before uppercase ones. Mixed case such as "aB"
        // fails, as does an empty string, and a null content throws.
        String reg = "(^0x[a-f0-9]{1,16}$)|(^0X[A-F0-9]{1,16}$)|(^[A-F0-9]{1,16}$)|(^[a-f0-9]{1,16}$)";
        return content.matches(reg);
    }

}
