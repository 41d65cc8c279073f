/*
 * Converts a seven-day selection between arrays and digit strings and into a readable label. Index
 * 0 is Monday through index 6 Sunday; getWeekDayName maps an index to its string resource, and
 * both describeWeekDays overloads scan the selected days to return an everyday, weekday or holiday
 * label, or else a comma-joined list of day names. toBitString and parseWeekBits turn an int array
 * into a digit string and back.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;

public class WeekDayUtil {

	public static String getWeekDayName(Context ctx, int pos) {
		String name = "";
		// pos is zero-based, so pos 0 is Monday; any index outside 0 to 6 yields an empty string.
		switch (pos+1) {
		case 1:
			name = ctx.getResources().getString(R.string.monday);
			break;
		case 2:
			name = ctx.getResources().getString(R.string.tuesday);
			break;
		case 3:
			name = ctx.getResources().getString(R.string.wednesday);
			break;
		case 4:
			name = ctx.getResources().getString(R.string.thursday);
			break;
		case 5:
			name = ctx.getResources().getString(R.string.friday);
			break;
		case 6:
			name = ctx.getResources().getString(R.string.saturday);
			break;
		case 7:
			name = ctx.getResources().getString(R.string.sunday);
			break;
		}
		return name;
	}

	public static String describeWeekDays(Context ctx, String weekDays) {
		int selCount = 0;
		int weekdayCount = 0;
		int holidayCount = 0;
		char[] weekchar = weekDays.toCharArray();
		String description = "";
		for (int i = 0; i < weekchar.length; i++) {
			char c = weekchar[i];
			if ('1' == c) {
				selCount++;
				description += WeekDayUtil.getWeekDayName(ctx, i) + ",";
				// Indices 0 to 4 count as working days, 5 and 6 as holiday days.
				if (i < 5) {
					weekdayCount++;
				} else {
					holidayCount++;
				}
			}
		}
		if (selCount == 7) {
			return ctx.getResources().getString(R.string.week_day_everyday);
		} else {
			// Exactly the five working days, as in "1111100", gives the weekday label; exactly
			// "0000011" gives the holiday label.
			if (weekdayCount == 5 && selCount == 5) {
				return ctx.getResources().getString(R.string.week_day_weekday);
			} else {
				if (holidayCount == 2 && selCount == 2) {
					return ctx.getResources()
							.getString(R.string.week_day_holiday);
				} else {
					// Otherwise the trailing comma is cut, so "1010000" gives the Monday and
					// Wednesday names joined by a comma; with nothing selected, the fixed
					// placeholder literal is returned.
					return description.length() > 1 ? description.substring(0,
							description.length() - 1) : "尚未设置";
				}
			}
		}
	}

	public static String describeWeekDays(Context ctx, int[] weekDays) {
		int selCount = 0;
		int weekdayCount = 0;
		int holidayCount = 0;
		String description = "";
		for (int i = 0; i < weekDays.length; i++) {
			int c = weekDays[i];
			// Only the value 1 counts as selected; any other value is treated as off.
			if (1 == c) {
				selCount++;
				description += WeekDayUtil.getWeekDayName(ctx, i) + ",";
				if (i < 5) {
					weekdayCount++;
				} else {
					holidayCount++;
				}
			}
		}
		if (selCount == 7) {
			return ctx.getResources().getString(R.string.week_day_everyday);
		} else {
			// All five working days with fewer than six selected means exactly those five, the
			// same test as the string overload.
			if (weekdayCount == 5 && selCount < 6) {
				return ctx.getResources().getString(R.string.week_day_weekday);
			} else {
				if (holidayCount == 2 && selCount < 3) {
					return ctx.getResources()
							.getString(R.string.week_day_holiday);
				} else {
					return description.length() > 1 ? description.substring(0,
							description.length() - 1) : "尚未设置";
				}
			}
		}
	}

	/** 一周的日期转换为位串 */
	public static String toBitString(int[] days) {
		StringBuilder sb = new StringBuilder();
		// A null array gives an empty string; each value is appended in decimal, so {1,0,1} gives
		// "101".
		if (days != null) {
			for (int day : days) {
				sb.append(day);
			}
		}
		return sb.toString();
	}

	/** 把位串转换为一周的日期 */
	public static int[] parseWeekBits(String bits) {
		int[] daysOfWeek = new int[7];
		// Null or empty input gives seven zeros; "0100000" marks Tuesday only.
		if (bits != null && bits.length() > 0) {
			int len = bits.length();
			for (int i = 0; i < len; i++) {
				// Expects at most seven characters, each a digit; a non-digit throws
				// NumberFormatException.
				daysOfWeek[i] = Integer.parseInt(bits.substring(i, i + 1));
			}
		}
		return daysOfWeek;
	}
}
