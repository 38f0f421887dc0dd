/*
 * Tests the database-monitoring DTOs and the live-operation helpers. These cover DBAgent's
 * conversion to list rows and to complete info, stat reads and plan-handle collection on
 * QueryStatMeasurement, value equality of DBMonitorConfig, rotation of an object-details query
 * result into name/value rows, and equality of uninstrumented-traffic counters built on call
 * graphs. Each test builds its fixtures locally, using the agent and call helpers.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.AAppDynamicsAgent;
import com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations.ThreadDumpHandlerParameters;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transientoperations.UninstrumentedTrafficDiscoveryCounter;
import com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.QueryResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectdetails.ObjectDetailsNameValue;
import org.junit.Test;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DBMonAndLiveOperationDtoTest {

    /**
     * Builds an agent with fixed details (id 42, a version, and a start time of 1000 ms) plus the
     * given up and authoritative flags, which decide the status.
     */
    private static DBAgent agent(boolean up, boolean authoritative) {
        AAppDynamicsAgent details = new AAppDynamicsAgent();
        details.setId(42);
        details.setAgentVersion("4.5.1");
        details.setLastStartTime(new Date(1000));
        DBAgent agent = new DBAgent();
        agent.setAgentName("dbagent-1");
        agent.setHostName("dbhost");
        agent.setAgentDetails(details);
        agent.setAgentUp(up);
        agent.setAuthoritative(authoritative);
        return agent;
    }

    @Test
    public void databaseAgentRowsAndMeasurements() {
        DBAgentListItem row = agent(true, true).toListItem();
        assertEquals("ACTIVE", row.getStatus());
        assertEquals(42, row.getId());
        assertEquals("4.5.1", row.getVersion());
        assertEquals(new Date(1000), row.getStartTime());
        // An agent that is up and authoritative is ACTIVE, and one that is up but not
        // authoritative is PASSIVE.
        assertEquals("PASSIVE", agent(true, false).toListItem().getStatus());
        DBAgent down = agent(false, true);
        ThreadDumpHandlerParameters params = new ThreadDumpHandlerParameters();
        down.setOperationParams(params);
        DBAgentInfo info = down.toCompleteInfo();
        // A down agent reports DOWN even when it is authoritative.
        assertEquals("DOWN", info.getDbAgentListItem().getStatus());
        // The complete info hands out the same parameters instance rather than a copy.
        assertSame(params, info.getDbAgentOperationParameters());

        QueryStatMeasurement m = new QueryStatMeasurement();
        m.addValue(QueryStatType.EXECUTIONS, 7L);
        assertEquals(Long.valueOf(7), m.statValueAsLong(QueryStatType.EXECUTIONS));
        // A stat that was never added reads as 0, not null.
        assertEquals(Long.valueOf(0), m.statValueAsLong(QueryStatType.CPU_TIME));
        m.addValue(QueryStatType.PLAN_HASH_VALUE, 99L);
        // Without explicit plan handles, the plan hash stat is reported in decimal as "99".
        assertEquals(Collections.singletonList("99"), m.collectPlanHandles());
        m.setPlanHandles(new BigInteger[]{BigInteger.valueOf(255)});
        // Once handles are set, they are used instead and rendered in lowercase hex with a 0x
        // prefix, so 255 becomes "0xff".
        assertEquals(Collections.singletonList("0xff"), m.collectPlanHandles());
        assertTrue(QueryStatTypeV2.queryStatTypesForServerType(DBServerType.ORACLE).size() > 0);
    }

    @Test
    public void monitorConfigEqualityUsesPropertyContents() {
        DBMonitorConfig a = new DBMonitorConfig();
        a.setName("orders");
        a.setExtraProperties(new ExtraProperty[]{new ExtraProperty("k", "v")});
        a.setJdbcConnectionProperties(new CustomJdbcConnectionProperty[]{new CustomJdbcConnectionProperty("ssl", "true")});
        DBMonitorConfig b = new DBMonitorConfig();
        b.setName("orders");
        b.setExtraProperties(new ExtraProperty[]{new ExtraProperty("k", "v")});
        b.setJdbcConnectionProperties(new CustomJdbcConnectionProperty[]{new CustomJdbcConnectionProperty("ssl", "true")});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // toString numbers the JDBC properties from 1 and writes each as name:value.
        assertTrue(a.toString().contains("jdbcConnectionProperty_1=ssl:true"));
        assertTrue(a.toShortString().startsWith("DBMonitorConfig{name=orders"));
        b.setExtraProperties(new ExtraProperty[]{new ExtraProperty("k", "w")});
        assertNotEquals(a, b);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void objectDetailsRotateToNameValueRows() {
        QueryResult result = new QueryResult();
        result.setColumnNames(new String[]{"Rows", "Size"});
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("Rows", "42");
        row.put("Size", "8k");
        result.setTable(new HashMap[]{row});
        ObjectDetailsNameValue details = new ObjectDetailsNameValue("Table", result);
        // Rotation turns the single row into one row per column, under the columns Name and Value,
        // so Size/8k becomes the second row.
        details.rotateQueryResult();
        QueryResult rotated = details.getQueryResult();
        assertArrayEquals(new String[]{"Name", "Value"}, rotated.getColumnNames());
        assertEquals(2, rotated.getTable().length);
        assertEquals("Size", rotated.getTable()[1].get("Name"));
        assertEquals("8k", rotated.getTable()[1].get("Value"));
        // The original result's columns are unchanged, so the rotation builds a new result instead
        // of editing this one.
        assertArrayEquals(new String[]{"Rows", "Size"}, result.getColumnNames());
    }

    /**
     * Builds a call element with the given class, method and child calls, used to shape the call
     * graphs below.
     */
    private static CallElement call(String cls, String method, CallElement... children) {
        CallElement e = new CallElement();
        e.setClassName(cls);
        e.setMethodName(method);
        e.setChildren(children);
        return e;
    }

    @Test
    public void uninstrumentedTrafficCountersCompareCallSpines() {
        UninstrumentedTrafficDiscoveryCounter a = new UninstrumentedTrafficDiscoveryCounter();
        a.setCallGraph(new CallGraph(call("Servlet", "service", call("Dao", "find"), call("Worker", "run"))));
        UninstrumentedTrafficDiscoveryCounter b = new UninstrumentedTrafficDiscoveryCounter();
        b.setCallGraph(new CallGraph(call("Servlet", "service", call("Worker", "run"))));
        UninstrumentedTrafficDiscoveryCounter c = new UninstrumentedTrafficDiscoveryCounter();
        c.setCallGraph(new CallGraph(call("Servlet", "service", call("Dao", "find"))));
        // a and b are equal even though a has an extra Dao.find call, while c, which lacks
        // Worker.run, differs. Equality therefore does not weigh every call in the graph.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(c));
    }
}
