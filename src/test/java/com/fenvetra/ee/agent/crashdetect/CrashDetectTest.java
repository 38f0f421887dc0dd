/*
 * Exercises crash detection: persistence files that record a JVM's pid and start settings per
 * node, the detector that finds a dead process's file and its crash log and reports it through a
 * helper, and three analyzers that read reason, time and pid from different crash-log formats. The
 * detector test builds the helper as a dynamic proxy that records the arguments of sendError. That
 * proxy answers getControllerPort with the port and every other call with the node directory. A
 * last test checks the hex form of the SHA-1 encoder.
 */
package com.fenvetra.ee.agent.crashdetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.agent.resolver.AgentRegistrationInfo;
import com.fenvetra.ee.agent.util.StringEncoder;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrashDetectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final NoOpLogger log = new NoOpLogger();

    @Test
    public void processPersistenceFileIsWrittenReadAndLocatedByPid() throws Exception {
        String nodeDir = tmp.getRoot().getPath();
        // The lookups below find this file under the node directory's conf subfolder, by pid.
        new JVMProcessPersistenceFile(4242, nodeDir, "app", "tier", "node1", "/home", "m1", "host", 7L,
                "127.0.0.1", 8090, "key", new String[] {"-Xmx1g"}, Collections.singletonMap("A", "B"), "v1", log).write();

        JVMProcessPersistenceFile read = JVMProcessPersistenceFile.read(nodeDir, "node1", log);
        assertEquals(4242, read.getPid());
        assertEquals("B", read.getEnvironmentVars().get("A"));
        // A pid with a file yields that file's node id 7; a pid with no file yields null rather
        // than an exception.
        assertEquals(7L, JVMProcessPersistenceFile.locateProcessPersistenceFileForPid(4242, nodeDir + "/conf", log).getNodeID());
        assertNull(JVMProcessPersistenceFile.locateProcessPersistenceFileForPid(1, nodeDir + "/conf", log));
    }

    @Test
    public void theDetectorSendsTheCrashOfTheNodesDeadProcessAndWritesItsOwnFile() throws Exception {
        String nodeDir = tmp.getRoot().getPath();
        File work = tmp.newFolder("work");
        // A pid far above usual process ids, so the detector treats the recorded JVM as no longer
        // running.
        long deadPid = 99999999L;
        new JVMProcessPersistenceFile(deadPid, nodeDir, "app", "tier", "node1", work.getPath(), "m1", "host", 7L,
                "127.0.0.1", 8090, "key", new String[0], Collections.<String, String>emptyMap(), null, log).write();
        // A minimal crash log named after the dead pid, placed in the working directory recorded
        // in the persistence file; only its signal line and time line matter to the assertions.
        Files.write(new File(work, "hs_err_pid" + deadPid + ".log").toPath(), ("#\n# A fatal error has been detected\n#\n"
                + "#  SIGSEGV (0xb) at pc=0x00007f, pid=" + deadPid + ", tid=99\n#\n\ntime: Mon Mar 9 10:11:12 2026\n").getBytes(StandardCharsets.UTF_8));

        Map<String, Object> sent = new HashMap<String, Object>();
        ICrashDetectEventHelper helper = (ICrashDetectEventHelper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICrashDetectEventHelper.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendError")) {
                        // The details map, reason and time are the second, fourth and fifth
                        // arguments of sendError.
                        sent.put("details", args[1]);
                        sent.put("reason", args[3]);
                        sent.put("time", args[4]);
                    }
                    // Any call other than getControllerPort is answered with the node directory,
                    // so the detector looks for files under the temporary root.
                    return method.getName().equals("getControllerPort") ? 8090 : nodeDir;
                });
        // Node id 7 matches the id in the persisted file of the dead process.
        JVMCrashDetector.detect(helper, new AgentRegistrationInfo("app", "tier", "node1", false), 7L, log);

        assertEquals("SIGSEGV (0xb) at pc=0x00007f, pid=" + deadPid + ", tid=99", sent.get("reason"));
        // The expected millis come from parsing the same wall-clock time in the default time zone,
        // so the analyzer's result is compared in that zone as well.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2026-03-09 10:11:12").getTime(), sent.get("time"));
        assertEquals(String.valueOf(deadPid), ((Map<?, ?>) sent.get("details")).get("PID"));
        // After reporting, the detector rewrites node1's persistence file with the pid of this
        // running JVM.
        assertEquals(ProcessHandle.current().pid(), JVMProcessPersistenceFile.read(nodeDir, "node1", log).getPid());
    }

    /**
     * Writes the text as UTF-8 into a fresh temporary file for an analyzer to read.
     */
    private File crashLog(String text) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void theThreeAnalyzersReadReasonTimeAndPid() throws Exception {
        long crashTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2026-03-09 10:11:12").getTime();

        HotspotCrashAnalyzer hotspot = new HotspotCrashAnalyzer(crashLog("#\n# A fatal error has been detected by the Java Runtime Environment:\n#\n"
                + "#  SIGSEGV (0xb) at pc=0x00007f, pid=4242, tid=99\n#\n# JRE version: 17\n\n"
                + "---------------  S Y S T E M  ---------------\n\ntime: Mon Mar 9 10:11:12 2026\n"), log);
        // The reason is the signal line with the leading "#" and spaces removed.
        assertEquals("SIGSEGV (0xb) at pc=0x00007f, pid=4242, tid=99", hotspot.getCrashReason());
        assertEquals(crashTime, hotspot.getCrashTimestamp());
        assertTrue(hotspot.matchesPID(4242));
        // The pid is matched against the one in the signal line, so a neighbouring pid does not
        // match.
        assertFalse(hotspot.matchesPID(4243));

        IBMCrashAnalyzer ibm = new IBMCrashAnalyzer(crashLog("0SECTION       TITLE subcomponent dump routine\n"
                + "1TISIGINFO     Dump Event \"gpf\" (00002000) received\n"
                + "1TIDATETIME    Date: 2026/03/09 at 10:11:12\n"), log);
        // The reason is the text after the 1TISIGINFO tag and its padding; the time comes from the
        // 1TIDATETIME line in its "date at time" form.
        assertEquals("Dump Event \"gpf\" (00002000) received", ibm.getCrashReason());
        assertEquals(crashTime, ibm.getCrashTimestamp());

        JRockitCrashAnalyzer jrockit = new JRockitCrashAnalyzer(crashLog("===== BEGIN DUMP =====\n"
                + "JRockit dump produced after 0 days, 01:02:03 on Mon Mar  9 10:11:12 2026\n"
                + "Error Message: Illegal memory access. [54]\n"
                + "Signal info  : si_signo=11, si_code=1\n"), log);
        // The reason joins the Error Message and Signal info lines with a newline. The time is
        // read from the "dump produced" line, which pads a one-digit day with an extra space.
        assertEquals("Error Message: Illegal memory access. [54]\nSignal info  : si_signo=11, si_code=1",
                jrockit.getCrashReason());
        assertEquals(crashTime, jrockit.getCrashTimestamp());
    }

    @Test
    public void sha1HexKeepsLeadingZeros() throws Exception {
        // The expected digest starts with a zero digit, so an encoder that dropped leading zeros
        // would return 39 characters and fail.
        assertEquals("0e8c4304837e44c4e8d02820617bcbf7306458f7", new StringEncoder().calculateSha1("a5"));
    }
}
