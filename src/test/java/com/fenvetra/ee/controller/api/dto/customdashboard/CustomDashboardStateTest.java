/*
 * Tests how CustomDashboardUIState looks up widgets and metric match criteria by GUID and turns
 * its stored time fields into a TimeRangeSpecifier. It also checks the defaults that are filled in
 * after XML deserialization.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class CustomDashboardStateTest {

    private static WidgetMetricMatchCriteriaUIState criteria(String guid) {
        WidgetMetricMatchCriteriaUIState c = new WidgetMetricMatchCriteriaUIState();
        c.setWidgetGuid(guid);
        return c;
    }

    @Test
    public void widgetsAndCriteriaByGuidAndTimeRange() {
        CustomDashboardUIState state = new CustomDashboardUIState();
        DashboardGraphWidgetUIState graph = new DashboardGraphWidgetUIState();
        graph.setWidgetGuid("g1");
        TextDashboardWidgetUIState label = new TextDashboardWidgetUIState();
        label.setWidgetGuid("g2");
        state.setWidgets(graph, label);
        // Criteria for g1 appear twice, so the lookup by GUID must return every match, not only
        // the first.
        state.setWidgetMetricMatchCriteriaUIStates(new WidgetMetricMatchCriteriaUIState[]{criteria("g1"), criteria("g2"), criteria("g1")});

        assertSame(label, state.getWidgetByGuid("g2"));
        assertNull(state.getWidgetByGuid("nope"));
        assertEquals(2, state.getWidgetMetricMatchCriteriaUIStatesByGuid("g1").length);

        // With zero minutes before the anchor time, the range is absolute, from 0 to 5,400,000 ms,
        // which is 90 minutes.
        state.setMinutesBeforeAnchorTime(0);
        state.setStartTime(0);
        state.setEndTime(5400000L);
        TimeRangeSpecifier absolute = state.getTimeRangeForDashboard();
        assertEquals(TimeRangeSpecifierType.BETWEEN_TIMES, absolute.getType());
        assertEquals(new Date(5400000L), absolute.getEndTime());
        assertEquals(90, absolute.getDurationInMinutes());
        // A non-zero anchor offset of 15 switches the range to BEFORE_NOW.
        state.setMinutesBeforeAnchorTime(15);
        assertEquals(TimeRangeSpecifierType.BEFORE_NOW, state.getTimeRangeForDashboard().getType());

        // Null canvas and template values are replaced by the name of the absolute canvas type and
        // by FALSE.
        state.setCanvasType(null);
        state.setIsTemplate(null);
        state.ensureValidStateAfterDeserializedFromXml();
        assertEquals(CustomDashBoardCanvasType.CANVAS_TYPE_ABSOLUTE.name(), state.getCanvasType());
        assertEquals(Boolean.FALSE, state.getIsTemplate());
    }
}
