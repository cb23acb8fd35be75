/*
 * Checks DateUtil round trips between text and dates, empty and unparsable input, Monday-to-Sunday
 * week bounds, and adding to a calendar field.
 */
package com.obtaza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateUtilTest {

    @Test
    void formatAndParseWithPatternOrDefault() {
        // An empty pattern here and a null one below both fall back to the yyyy-MM-dd HH:mm:ss
        // form the text uses.
        Date date = DateUtil.parse("2026-12-15 18:30:05", "");
        assertEquals("2026-12-15 18:30:05", DateUtil.format(date, null));
        assertEquals("2026/12/15", DateUtil.format(date, "yyyy/MM/dd"));
        assertEquals(date, DateUtil.parseTimestamp(DateUtil.formatTimestamp(date)));
        assertEquals(DateUtil.parseDate("2026-12-15"), DateUtil.parse("15.12.2026", "dd.MM.yyyy"));
    }

    @Test
    void emptyInputsAndUnparsableText() {
        assertEquals("", DateUtil.format(null, DateUtil.DEFAULT_PATTERN_DATE));
        assertNull(DateUtil.parse("", DateUtil.DEFAULT_PATTERN_DATE));
        assertThrows(RuntimeException.class, () -> DateUtil.parseDate("not a date"));
    }

    @Test
    void weekBoundsOfSundayAndAcrossYearEnd() {
        // 2026-12-20 is a Sunday and is expected as the last day of the week that starts Monday
        // the 14th.
        Date sunday = DateUtil.parseDate("2026-12-20");
        assertEquals("2026-12-14", DateUtil.formatDate(DateUtil.getWeekFirstDay(sunday)));
        assertEquals("2026-12-20", DateUtil.formatDate(DateUtil.getWeekLastDay(sunday)));
        // 2026-12-31 is a Thursday; its week runs from Monday 28 December to Sunday 3 January,
        // crossing into 2027.
        Date yearEnd = DateUtil.parseDate("2026-12-31");
        assertEquals("2026-12-28", DateUtil.formatDate(DateUtil.getWeekFirstDay(yearEnd)));
        assertEquals("2027-01-03", DateUtil.formatDate(DateUtil.getWeekLastDay(yearEnd)));
    }

    @Test
    void dateAddClampsToMonthEnd() {
        // February 2026 has no day 31, so adding one month to 31 January lands on its last day,
        // the 28th.
        Date date = DateUtil.dateAdd(DateUtil.parseDate("2026-01-31"), Calendar.MONTH, 1);
        assertEquals("2026-02-28", DateUtil.formatDate(date));
    }
}
