package com.obtaza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间常用工具类，提供常用日期时间工具
 */
public class DateUtil {

    /**
     * 默认的年格式,格式:yyyy
     */
    public static final String DEFAULT_PATTERN_YEAR = "yyyy";

    /**
     * 默认的月格式,格式:MM
     */
    public static final String DEFAULT_PATTERN_MONTH = "MM";

    /**
     * 默认的日格式,格式:dd
     */
    public static final String DEFAULT_PATTERN_DAY = "dd";

    /**
     * 默认的时格式,格式:HH
     */
    public static final String DEFAULT_PATTERN_HOUR = "HH";

    /**
     * 默认的分格式,格式:mm
     */
    public static final String DEFAULT_PATTERN_MINUTE = "mm";

    /**
     * 默认的秒格式,格式:ss
     */
    public static final String DEFAULT_PATTERN_SECOND = "ss";

    /**
     * 默认的毫秒格式,格式:SSS
     */
    public static final String DEFAULT_PATTERN_MILLISECOND = "SSS";

    /**
     * 默认的时间格式:yyyy-MM-dd
     */
    public static final String DEFAULT_PATTERN_DATE = "yyyy-MM-dd";

    /**
     * 默认的时间格式:HH:mm:ss
     */
    public static final String DEFAULT_PATTERN_TIME = "HH:mm:ss";

    /**
     * 默认的日期时间格式:yyyy-MM-dd HH:mm:ss
     */
    public static final String DEFAULT_PATTERN_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 默认的精确到毫秒的日期时间格式:yyyyMMddHHmmssSSS
     */
    public static final String DEFAULT_PATTERN_TIMESTAMP = "yyyyMMddHHmmssSSS";

    /**
     * Only static helpers here, so instances are never created.
     */
    private DateUtil(){}

    /**
     * 获得当前日期时间
     * @return Date
     */
    public static Date getNow(){
        return new Date();
    }
    
    /**
     * 按照特定格式，获得日期时间的字符串
     * @param date 日期时间对象
     * @param formatPattern 日期时间格式
     * @return 返回格式化后的日期时间对象
     */
    public static String format(final Date date, String formatPattern) {
        // A date judged empty by EmptyUtil gives an empty string instead of an exception, and an
        // empty pattern falls back to the yyyy-MM-dd HH:mm:ss layout.
        if (EmptyUtil.isEmpty(date)){
            return "";
        }
        if (EmptyUtil.isEmpty(formatPattern)){
            formatPattern = DEFAULT_PATTERN_DATETIME;
        }
        // A new SimpleDateFormat is built on every call because instances are not thread-safe, so
        // a shared one could corrupt output under concurrent calls. It uses the default time zone
        // and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(date);
    }

     /**
     * 按照年的格式得到年份数据
      * @param date 日期时间对象
     * @return 4位的年份字符串
     */
    public static String formatYear(final Date date){
        return format(date, DEFAULT_PATTERN_YEAR);
    }

    /**
     * 按照月份数据
     * @param date 日期时间对象
     * @return 两位的月份字符串
     */
    public static String formatMonth(final Date date){
        return format(date, DEFAULT_PATTERN_MONTH);
    }

    /**
     * 按照日数据
     * @param date 日期时间对象
     * @return 两位的日期字符串
     */
    public static String formatDay(final Date date){
        return format(date, DEFAULT_PATTERN_DAY);
    }

    /**
     * 按照时数据
     * @param date 日期时间对象
     * @return 两位的日期字符串
     */
    public static String formatHour(final Date date){
        return format(date, DEFAULT_PATTERN_HOUR);
    }

    /**
     * 按照分数据
     * @param date 日期时间对象
     * @return 两位的日期字符串
     */
    public static String formatMinute(final Date date){
        return format(date, DEFAULT_PATTERN_MINUTE);
    }

    /**
     * 按照秒数据
     * @param date 日期时间对象
     * @return 两位的日期字符串
     */
    public static String formatSecond(final Date date){
        return format(date, DEFAULT_PATTERN_SECOND);
    }

    /**
     * 按照毫秒数据
     * @param date 日期时间对象
     * @return 三位的日期字符串
     */
    public static String formatMillisecond(final Date date){
        return format(date, DEFAULT_PATTERN_MILLISECOND);
    }

    /**
     * 按照日期时间变成
     * @param date 日期时间对象
     * @return yyyy-MM-dd日期时间字符串
     */
    public static String formatDate(final Date date){
        return format(date, DEFAULT_PATTERN_DATE);
    }

    /**
     * 按照时间格式，变成时间字符串
     * @param date 日期时间对象
     * @return HH:mm:ss的时间字符串
     */
    public static String formatTime(final Date date){
        return format(date, DEFAULT_PATTERN_TIME);
    }

    /**
     * 按照日期时间格式，变成日期时间字符串
     * @param date 日期时间对象
     * @return yyyy-MM-dd HH:mm:ss的日期时间字符串
     */
    public static String formatDateTime(final Date date){
        return format(date, DEFAULT_PATTERN_DATETIME);
    }

    /**
     * 按照精确到毫秒的日期时间格式，变成日期时间字符串
     * @param date 日期时间对象
     * @return yyyyMMddHHmmssSSS的日期时间字符串
     */
    public static String formatTimestamp(final Date date){
        return format(date, DEFAULT_PATTERN_TIMESTAMP);
    }


    /**
     * 获得系统当前的日期字符串
     * @return 格式为yyyy-MM-dd的字符串
     */
    public static String getNowDate(){
        return formatDate(getNow());
    }

    /**
     * 获得系统当前的时间字符串
     * @return 格式为HH:mm:ss的字符串
     */
    public static String getNowTime(){
        return formatTime(getNow());
    }

    /**
     * 获得系统当前的日期时间字符串
     * @return 格式为yyyy-MM-dd HH:mm:ss的字符串
     */
    public static String getNowDateTime(){
        return formatDateTime(getNow());
    }
    /**
     * 获得系统当前精确到毫秒的时间字符串
     * @return 格式为yyyyMMddHHmmssSSS
     */
    public static String getNowTimestamp(){
        return formatTimestamp(getNow());
    }

	/**
	 * 本周的第一天
	 * @param date 日期时间
	 * @return 本周的星期一
	 */
    public static Date getWeekFirstDay(Date date){
        // Unlike format and parse, this makes no empty check on date. The result keeps the input's
        // time of day, and only the date part moves.
        Calendar c = date2Calendar(date);
        // 设置周一为第一天
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // Use the week-based year, not YEAR. Near a year boundary the week can belong to the
        // neighbouring year, and pairing the wrong year with this week number would jump a whole
        // year.
        int weekYear = c.getWeekYear();
        int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        c.setWeekDate(weekYear, weekOfYear, Calendar.MONDAY);
        return c.getTime();
    }

	/**
	 * 本周的最后一天
	 * @param date 日期时间
	 * @return 本周的周日
	 */
    public static Date getWeekLastDay(Date date){
        Calendar c = date2Calendar(date);
        // 设置周一为第一天
        c.setFirstDayOfWeek(Calendar.MONDAY);
        int weekYear = c.getWeekYear();
        int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        // With a Monday start, Sunday is the seventh day, so this is the end of the same week and
        // not the Sunday before it.
        c.setWeekDate(weekYear, weekOfYear, Calendar.SUNDAY);
        return c.getTime();
    }

    /**
     * 将日期时间字符串按照特殊格式转换位日期时间对象
     * @param strDate 日期时间字符串
     * @param formatPattern 格式（为空按照 yyyy-MM-dd HH:mm:ss处理）
     * @return 日期时间对象
     */
    public static Date parse(String strDate, String formatPattern){
        // Empty input gives null, not an exception, so callers must check for null.
        if (EmptyUtil.isEmpty(strDate)){
            return null;
        }
        if (EmptyUtil.isEmpty(formatPattern)){
            formatPattern = DEFAULT_PATTERN_DATETIME;
        }
        try {
            // The default SimpleDateFormat is lenient, so out-of-range fields roll over, such as
            // month 13 into the next year. parse(String) also ignores any text after a match.
            return new SimpleDateFormat(formatPattern).parse(strDate);
        } catch (ParseException e) {
            // ParseException is wrapped unchecked, so callers see a RuntimeException with it as
            // the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * 将字符串转换为yyyy-MM-dd格式的日期
     * @param strDate 日期时间字符串
     * @return 日期时间对象
     */
    public static Date parseDate(String strDate){
        return parse(strDate, DEFAULT_PATTERN_DATE);
    }

    /**
     * 将字符串转换为HH:mm:ss格式的日期
     * @param strDate 日期时间字符串
     * @return 日期时间对象
     */
    public static Date parseTime(String strDate){
        return parse(strDate, DEFAULT_PATTERN_TIME);
    }

    /**
     * 将字符串转换为yyyy-MM-dd HH:mm:ss格式的日期
     * @param strDate 日期时间字符串
     * @return 日期时间对象
     */
    public static Date parseDateTime(String strDate){
        return parse(strDate, DEFAULT_PATTERN_DATETIME);
    }

    /**
     * 将字符串转换为yyyyMMddHHmmssSSS格式的日期
     * @param strDate 日期时间字符串
     * @return 日期时间对象
     */
    public static Date parseTimestamp(String strDate){
        return parse(strDate, DEFAULT_PATTERN_TIMESTAMP);
    }

    /**
     * 日期转日历对象
     * @param date 日期时间
     * @return 日期时间
     */
    public static Calendar date2Calendar(Date date) {
        // The default zone and locale set both the result and the week rules, which is why the
        // week methods reset the first day themselves.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

	/** 
	  * 日期对象按照特定的年月日时分秒增加整数数值
	  * @param date 开始日期
	  * @param field 需要增加的属性(年/月/日/时/分/秒等)
      * @param amount 需要增加的数值，可以是负值（负值代表减少）
	  * @return  返回增加后的日期数据
	  */
	public static Date dateAdd(Date date, int field, int amount) {
        Calendar calendar = date2Calendar(date);
        // add carries overflow into larger fields and clamps the day. For example, the 31st plus
        // one month lands on the last day of a shorter month.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
