/*
 * Checks how PerformanceCounter.parse splits "|"-separated metric names into a monitor name, path
 * links, a category with an optional instance, and a counter name. It also checks that
 * getStringRepresentation rebuilds the input and that equal input parses to equal objects. The
 * last test checks CategoryLink.parseLinks, which splits a category from an instance.
 */
package com.fenvetra.ee.metrics.boot;

import com.fenvetra.ee.controller.api.constants.JVMMetrics;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PerformanceCounterTest {

    @Test
    public void parsesNamesOfTwoThreeAndMoreParts() {
        // With two parts, the first is the monitor name, the last is the counter name, and there
        // is no category and no path.
        PerformanceCounter two = PerformanceCounter.parse("Agent|Availability");
        assertEquals("Agent", two.getMetricPath().getMonitorName());
        assertTrue(two.getMetricPath().getMetricPath().isEmpty());
        assertNull(two.getCategory());
        assertEquals("Availability", two.getCounterName());

        // With three parts, the middle "Memory:Heap" is split at the colon into a category and an
        // instance.
        PerformanceCounter three = PerformanceCounter.parse("JVM|Memory:Heap|Used");
        assertEquals("JVM", three.getMetricPath().getMonitorName());
        assertTrue(three.getMetricPath().getMetricPath().isEmpty());
        assertEquals("Memory", three.getCategory());
        assertEquals("Heap", three.getInstanceName());
        assertEquals("Used", three.getCounterName());
        assertEquals("JVM|Memory:Heap|Used", three.getStringRepresentation());

        // With five parts, everything between the monitor and the last two parts becomes a path
        // link. The part before the counter ("servlet") becomes the category, with no instance.
        String five = "JavaAppMonitor|ThreadPools:MyPool|Requestprocessor|servlet|Calls";
        PerformanceCounter many = PerformanceCounter.parse(five);
        assertEquals(Arrays.asList(new CategoryLink("ThreadPools", "MyPool"), new CategoryLink("Requestprocessor")),
                many.getMetricPath().getMetricPath());
        assertEquals("servlet", many.getCategory());
        assertNull(many.getInstanceName());
        assertEquals("Calls", many.getCounterName());
        assertEquals(five, many.getStringRepresentation());
        assertEquals(many, PerformanceCounter.parse(five));
    }

    @Test
    public void twoPartNameComesBackAsItWentIn() {
        assertEquals(JVMMetrics.PROCESS_CPU_USAGE, PerformanceCounter.parse(JVMMetrics.PROCESS_CPU_USAGE).getStringRepresentation());
        // A percentile of 95 is written as "95th " in front of the counter name.
        assertEquals("JVM|95th Response Time", new PerformanceCounter(new CategoryNav("JVM"), "Response Time", 95).getStringRepresentation());
    }

    @Test
    public void namesWithoutCategoryParseEqualAndComeBackAsTheyWentIn() {
        assertEquals(PerformanceCounter.parse("Agent|Availability"), PerformanceCounter.parse("Agent|Availability"));
        assertEquals("Foo", PerformanceCounter.parse("Foo").getStringRepresentation());
        assertEquals(PerformanceCounter.parse("Foo"), PerformanceCounter.parse("Foo"));
    }

    @Test
    public void parseLinksSplitsCategoryAndInstance() {
        // Only the first colon splits a link, so "servlet:my:servlet" keeps "my:servlet" as its
        // instance, and a part with no colon has no instance.
        assertEquals(Arrays.asList(new CategoryLink("JavaAppMonitor"), new CategoryLink("ThreadPools", "MyThreadPool"),
                        new CategoryLink("servlet", "my:servlet")),
                CategoryLink.parseLinks("JavaAppMonitor|ThreadPools:MyThreadPool|servlet:my:servlet"));
    }
}
