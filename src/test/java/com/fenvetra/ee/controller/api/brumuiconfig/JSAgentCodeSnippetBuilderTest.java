/*
 * Checks the builder that turns end-user monitoring settings into a page snippet for the
 * JavaScript agent. init sets the app key, agent hosts, collector hosts, auto-injection flag and a
 * template, fluent with calls adjust options, and buildConfigSnippet renders the result. Without
 * auto-injection the result is a script block with a config object followed by the agent include;
 * with it, a fragment that ends with the template. The host option picks where the agent script is
 * loaded from: 0 and 1 are accepted and 3 is rejected.
 */
package com.fenvetra.ee.controller.api.brumuiconfig;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertTrue;

public class JSAgentCodeSnippetBuilderTest {

    /**
     * Both agent hosts are the same, while the collector hosts differ for http and https.
     */
    private static JSAgentCodeSnippetBuilder builder(boolean autoInjection) {
        JSAgentCodeSnippetBuilder b = new JSAgentCodeSnippetBuilder();
        b.init("AB-CDE-FGH", "cdn.example.test", "cdn.example.test", "col.example.test", "cols.example.test",
                autoInjection, "<auto-template>");
        return b;
    }

    @Test
    public void buildsConfigAndScriptInclude() {
        JSAgentXhrRule include = new JSAgentXhrRule();
        // The blank second pattern is dropped, so the xhr JSON below holds only one url entry.
        include.setRegexUrls(new String[]{".*/api/.*", " "});
        include.setMethod("POST");
        String snippet = builder(false)
                .withHostOption(0)
                .withCaptureTitle(true)
                .withReleaseId("r-7")
                .withFilterXhrs(true)
                .withXhrIncludeRules(Collections.singletonList(include))
                .buildConfigSnippet();

        assertTrue(snippet.startsWith("<script charset=\"UTF-8\" type=\"text/javascript\">\n"));
        assertTrue(snippet.contains("config.appKey = \"AB-CDE-FGH\";"));
        // Bare host names get a scheme prefix in the config, https for the Https fields.
        assertTrue(snippet.contains("config.adrumExtUrlHttps = \"https://cdn.example.test\";"));
        assertTrue(snippet.contains("config.beaconUrlHttps = \"https://cols.example.test\";"));
        assertTrue(snippet.contains("config.xhr = {\"include\":[{\"urls\":[{\"pattern\":\".*/api/.*\"}],\"method\":\"POST\"}]};"));
        assertTrue(snippet.contains("config.releaseId = \"r-7\";"));
        // longStackTrace is written as false although the test never sets it.
        assertTrue(snippet.contains("config.longStackTrace = false;"));
        // same host for http and https: one protocol-relative include of the latest agent
        assertTrue(snippet.endsWith("<script src=\"//cdn.example.test/adrum/adrum-latest.js\"></script>"));
    }

    @Test
    public void selfHostedAndAutoInjectionForms() {
        // Option 1 uses the separately set http and https agent hosts, and the include loads
        // adrum.js from the https host.
        String selfHosted = builder(false).withHostOption(1)
                .withAdrumExtUrlHttp("http-host.test").withAdrumExtUrlHttps("https-host.test")
                .withCaptureTitle(true).buildConfigSnippet();
        assertTrue(selfHosted.contains("config.adrumExtUrlHttp = \"http://http-host.test\";"));
        assertTrue(selfHosted.contains("src='https://https-host.test/adrum/adrum.js'"));
        // In this form the snippet ends with the config's closing brace and the closing script
        // tag.
        assertTrue(selfHosted.endsWith("}\n</script>\n"));

        // With auto-injection on, the output starts with ";" instead of a script tag and ends with
        // the template passed to init.
        String auto = builder(true).withHostOption(0).withCaptureTitle(false).buildConfigSnippet();
        assertTrue(auto.startsWith(";"));
        assertTrue(auto.contains("config.page = {\"captureTitle\":false};"));
        assertTrue(auto.endsWith("<auto-template>"));
    }

    /**
     * Option 3 is out of range, so the chained calls must end in IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void hostOptionOutOfRange() {
        builder(false).withHostOption(3).buildConfigSnippet();
    }
}
