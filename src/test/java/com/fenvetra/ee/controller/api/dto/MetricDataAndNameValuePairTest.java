/*
 * Tests the static NameValuePair converters, MetricData timeslice queries and equality,
 * TimeRangeSpecifier resolution, and how EventCounts rolls up counts by category. The time-range
 * test passes an explicit "now" to each read, so its expected values are fixed numbers. The
 * fake-data check compares two slices with each other rather than with the clock.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.MetricDataFrequency;
import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceStateSummary;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

public class MetricDataAndNameValuePairTest {

    @Test
    public void nameValuePairConversions() {
        // The map is filled as b then a, so the "a=1,b=2" result shows that the conversion orders
        // pairs by name, not by insertion order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("b", "2");
        map.put("a", "1");
        NameValuePair[] ordered = NameValuePair.convertMapToOrderedNameValuePairs(map);
        assertEquals("a=1,b=2", NameValuePair.convertNVPToCSV(ordered));
        // A round trip from map to pairs and back gives an equal map.
        assertEquals(map, NameValuePair.convertNameValuePairsToMap(NameValuePair.convertMap(map)));
        assertEquals("2", NameValuePair.safeGetValueByName(ordered, "b"));
        // Pairs made from a list render their values as "=null" in the CSV. Stripping that leaves
        // only the names, which come out sorted as x,y from the input y,x.
        assertEquals("x,y", NameValuePair.convertNVPToCSV(NameValuePair.convertListToOrderedNameValuePairs(Arrays.asList("y", "x")))
                .replace("=null", ""));
        // The new pair is appended at index 2 of a length-3 array.
        NameValuePair[] expanded = NameValuePair.expandArray(ordered, new NameValuePair("c", "3"));
        assertEquals(3, expanded.length);
        assertEquals("c", expanded[2].getName());
        // A null map converts to an empty array rather than null.
        assertEquals(0, NameValuePair.convertMap(null).length);
    }

    @Test
    public void metricDataHelpers() {
        // Empty data for metric 7 carries the not-found marker as its name and -1 as its latest
        // value.
        MetricData data = MetricData.createEmptyMetricData(7, MetricDataFrequency.TEN_MIN);
        assertEquals(MetricData.METRIC_DATA_NOT_FOUND, data.getMetricName());
        assertEquals(-1, data.getLatestTimesliceData());

        MetricDataTimeslice early = new MetricDataTimeslice();
        early.setStartTime(1000L);
        early.setMetricValue(new MetricValue(5, 0, 0, 0, 10, 1));
        MetricDataTimeslice late = new MetricDataTimeslice();
        late.setStartTime(2000L);
        late.setMetricValue(new MetricValue(6, 0, 0, 0, 20, 1));
        data.setDataTimeslices(early, late);
        // The latest value is 6, which is the value of the slice that starts at 2000.
        assertEquals(6, data.getLatestTimesliceData());
        // The sums come from the fifth MetricValue argument. After 1500, only the slice at 2000
        // counts, giving 20. After 0, both slices count, giving 10 + 20 = 30.
        assertEquals(20f, data.getSumFromMetricDataTimeslicesAfterSpecificTime(1500L), 0f);
        assertEquals(30f, data.getSumFromMetricDataTimeslicesAfterSpecificTime(0L), 0f);

        MetricData same = MetricData.createEmptyMetricData(7, MetricDataFrequency.TEN_MIN);
        same.setDataTimeslices(early, late);
        assertEquals(data, same);
        assertEquals(data.hashCode(), same.hashCode());
        same.setDataTimeslices(early);
        assertNotEquals(data, same);
        // The map is keyed by metric id 7, and the null array entry is tolerated.
        assertEquals(data, MetricData.convertArrayToMap(new MetricData[]{data, null}).get(7L));

        TimeRangeSpecifier lastHour = new TimeRangeSpecifier(TimeRangeSpecifierType.BEFORE_NOW, 60, null, null);
        // A 60-minute BEFORE_NOW range gives 60 slices. The first slice starts 60000 ms after the
        // second, so the slices run from newest to oldest.
        MetricData fake = MetricDataHelper.getFakeMetricData(3, lastHour);
        assertEquals(60, fake.getDataTimeslices().length);
        assertEquals(60000L, fake.getDataTimeslices()[0].getStartTime().getTime() - fake.getDataTimeslices()[1].getStartTime().getTime());
    }

    @Test
    public void timeRangeResolution() {
        // "now" is 10 hours in milliseconds, so every expected time below is a fixed number.
        long now = 10 * 3600000L;
        TimeRangeSpecifier beforeNow = new TimeRangeSpecifier(TimeRangeSpecifierType.BEFORE_NOW, 30, null, null);
        TimeRange range = beforeNow.readTimeRangeWithoutMutate(now);
        // For 30 minutes before now, the start is now minus 1,800,000 ms.
        assertEquals(now - 30 * 60000L, range.getStartTime().getTime());
        assertEquals(now, range.getEndTime().getTime());

        TimeRangeSpecifier between = new TimeRangeSpecifier(new Date(now - 7200000L), new Date(now + 60000L));
        // An end one minute after now is clamped to now on read.
        assertEquals(now, between.readTimeRangeWithoutMutate(now).getEndTime().getTime());
        TimeRangeSpecifier copy = between.copy();
        assertEquals(between, copy);
        // truncate keeps the start and caps the length at 60 minutes: now − 7,200,000 + 3,600,000
        // = now − 3,600,000.
        copy.truncate(60);
        assertEquals(now - 3600000L, copy.getEndTime().getTime());
        // The fields are joined with the given separator in this order: a fixed label, the type,
        // the end time, the start time and the duration. The end time comes before the start time.
        assertEquals("Custom_Time_Range|BETWEEN_TIMES|" + (now + 60000L) + "|" + (now - 7200000L) + "|" + between.getDurationInMinutes(),
                between.convertToPreferenceString("|"));

        // An AFTER_TIME start that is 1 ms after now is rejected with IllegalArgumentException.
        TimeRangeSpecifier future = new TimeRangeSpecifier(TimeRangeSpecifierType.AFTER_TIME, 10, new Date(now + 1), null);
        try {
            future.readTimeRangeWithoutMutate(now);
            fail("a start in the future is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void eventCountsRollUp() {
        EventCounts counts = new EventCounts();
        counts.setPolicyViolationEventCounts(new PolicyViolationEventCounts());
        counts.setCodeProblems(new PerformanceStateSummary());
        String critical = "ERROR";
        counts.increment("NODE_POLICY_VIOLATIONS", critical, 3);
        counts.increment("CODE_PROBLEMS", critical, 2);
        assertEquals(3, counts.getPolicyViolationEventCounts().getNodePolicyViolations().getCritical());
        // An increment to node policy violations also adds to the total policy violations.
        assertEquals(3, counts.getPolicyViolationEventCounts().getTotalPolicyViolations().getCritical());
        assertEquals(2, counts.getCodeProblems().getCritical());
        try {
            // Category names are matched by case, so the lowercase name is unknown and throws.
            counts.increment("code_problems", critical, 1);
            fail("unknown category");
        } catch (RuntimeException expected) {
        }
    }
}
