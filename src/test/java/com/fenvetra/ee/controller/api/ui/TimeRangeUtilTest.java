/*
 * Checks how TimeRangeUtil parses saved preference strings into TimeRangeSpecifier objects, and
 * how it turns relative ranges into fixed ones and moves a range's start back. Unparseable input
 * gives null instead of an exception.
 */
package com.fenvetra.ee.controller.api.ui;

import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TimeRangeUtilTest {

    @Test
    public void parsesPreferenceStrings() {
        // After the prefix come the type, the end time, the start time and the duration, so 200000
        // becomes the end, 100000 becomes the start, and -1 marks the unused duration.
        TimeRangeSpecifier trs = TimeRangeUtil.createFromPreferenceString("timeRangeSpecifier.BETWEEN_TIMES.200000.100000.-1");
        assertEquals(TimeRangeSpecifierType.BETWEEN_TIMES, trs.getType());
        assertEquals(new Date(100000), trs.getStartTime());
        assertEquals(new Date(200000), trs.getEndTime());

        // A BEFORE_NOW string carries only the duration; its -1 times leave the start time null.
        TimeRangeSpecifier rel = TimeRangeUtil.createFromPreferenceString("timeRangeSpecifier.BEFORE_NOW.-1.-1.60");
        assertEquals(TimeRangeSpecifierType.BEFORE_NOW, rel.getType());
        assertEquals(60, rel.getDurationInMinutes());
        assertNull(rel.getStartTime());

        // A string with too few parts, or with an unknown type name, yields null.
        assertNull(TimeRangeUtil.createFromPreferenceString("a.b.c"));
        assertNull(TimeRangeUtil.convertAndCheckTimeRangeSpecifier("timeRangeSpecifier.NOPE.-1.-1.60"));
        assertEquals("last_1_hour", TimeRangeUtil.TimeRangeLabel.getTextForMinutes(60));
    }

    @Test
    public void fixesAndExtendsRanges() {
        TimeRangeSpecifier rel = TimeRangeUtil.getBeforeNowTimeRangeSpecifier(30);
        // A 30-minute BEFORE_NOW range turns into a BETWEEN_TIMES range that is still 30 minutes
        // long.
        TimeRangeSpecifier fixed = TimeRangeUtil.convertToFixedTimeRange(rel);
        assertEquals(TimeRangeSpecifierType.BETWEEN_TIMES, fixed.getType());
        assertEquals(30, TimeRangeUtil.calculateDurationInMinutes(fixed));
        // the relative input stays relative (no resolved range is cached in it)
        assertNull(rel.getStartTime());
        assertEquals(rel, TimeRangeUtil.getBeforeNowTimeRangeSpecifier(30));

        // A 3,600,000 ms duration around 10,000,000 gives 6,400,000 to 13,600,000. Extending by 10
        // minutes moves only the start back by 600,000 ms, and the original range keeps its own
        // start, so a new specifier is returned.
        TimeRangeSpecifier around = TimeRangeUtil.createTimeRangeAroundTimestamp(10000000L, 3600000L);
        TimeRangeSpecifier extended = TimeRangeUtil.extendTimeRangeIntoPast(around, 10);
        assertEquals(new Date(6400000L - 600000L), extended.getStartTime());
        assertEquals(new Date(13600000L), extended.getEndTime());
        assertEquals(new Date(6400000L), around.getStartTime());
    }
}
