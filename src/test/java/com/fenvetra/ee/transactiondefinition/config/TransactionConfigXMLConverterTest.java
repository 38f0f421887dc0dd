/*
 * Builds match-point and backend-tier configuration objects, turns them into XML with
 * TransactionConfigXMLConverter, parses the string back with XMLParseUtility and checks element
 * names, attributes and text. The config helper gives each entry-point type one custom definition
 * plus discovery settings. The first test passes a SERVLET and an EJB config and walks both
 * subtrees. The second passes a tier to node to resolution-info map. Names and property values
 * carry ampersands, quotes and angle brackets, so each read-back also shows that they were escaped
 * on output and restored on parse.
 */
package com.fenvetra.ee.transactiondefinition.config;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.DiscoveryResolution;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import com.fenvetra.ee.rest.controller.request.TransactionMatchPointConfigurations;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import org.junit.Test;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class TransactionConfigXMLConverterTest
{
    /**
     * Builds an enabled config for one entry-point type, with the type string set on both the
     * definition and the config. It holds a single custom definition, id 42, whose name contains
     * an ampersand and quotes. Discovery is enabled, resolves all entry-point invocations and uses
     * the given naming; excludes may be null, as the EJB call passes.
     */
    private static TransactionMatchPointConfig config(String type, IMatchPointRule rule, ExcludeRule[] excludes,
                                                      DiscoveryNamingConfig naming)
    {
        CustomMatchPointDefinition definition = new CustomMatchPointDefinition("Checkout & \"pay\"", rule);
        definition.setEntryPointTypeString(type);
        definition.setId(42);
        List<CustomMatchPointDefinition> definitions = new ArrayList<CustomMatchPointDefinition>();
        definitions.add(definition);

        MatchPointDiscoveryConfig discovery = new MatchPointDiscoveryConfig(true, null, excludes);
        discovery.setDiscoveryResolution(DiscoveryResolution.ALL_ENTRY_POINT_INVOCATIONS);
        discovery.setNamingConfig(naming);

        TransactionMatchPointConfig config = new TransactionMatchPointConfig();
        config.setEnabled(true);
        config.setEntryPointTypeString(type);
        config.setCustomDefinitions(new ArrayList<CustomMatchPointDefinition>(definitions));
        config.setDiscoveryConfig(discovery);
        return config;
    }

    @Test
    public void matchPointConfigurationOfSeveralTypesIsWellFormedAndReadsBack() throws Exception
    {
        // The servlet rule matches URIs starting with /cart, the exclude matches /health exactly,
        // and the EJB rule matches the bean name CartBean.
        ServletMatchRule servletRule = new ServletMatchRule();
        servletRule.setUri(new StringMatch(StringMatchType.STARTSWITH, "/cart"));
        ServletMatchRule servletExclude = new ServletMatchRule();
        servletExclude.setUri(new StringMatch(StringMatchType.EQUALS, "/health"));
        EJBMatchRule ejbRule = new EJBMatchRule();
        ejbRule.setEjbName(new StringMatch(StringMatchType.EQUALS, "CartBean"));

        TransactionMatchPointConfigurations configurations = new TransactionMatchPointConfigurations();
        // The timestamp 1234 is expected back as the text "1234" of the time-stamp element.
        configurations.setTimestamp(1234L);
        // The SERVLET config carries one exclude and URI naming whose uri-regex value mixes &,
        // quotes, < and >. The EJB config has no excludes and EJB_NAME naming with no properties.
        configurations.setConfigurations(Arrays.asList(
                config("SERVLET", servletRule, new ExcludeRule[]{new ExcludeRule("health", servletExclude)},
                       new DiscoveryNamingConfig("URI", new NameValuePair("uri-regex", "^/(a|b)&\"c\"<d>"))),
                config("EJB", ejbRule, null, new DiscoveryNamingConfig("EJB_NAME"))));

        String xml = TransactionConfigXMLConverter.getConverter().getMatchPointConfigurations(configurations);
        // Parsing succeeds only if the & and < in the name and the regex were escaped in the
        // output string.
        Element root = XMLParseUtility.getXmlDocumentFromString(xml).getDocumentElement();

        assertEquals("business-transactions", root.getNodeName());
        assertEquals("1234", XMLParseUtility.getTextForTagForElement(root, "time-stamp"));

        // Each config is expected under its own child of the root, here servlet-entry-points, with
        // its enabled flag as an attribute.
        Element servlet = XMLParseUtility.getFirstDirectChildUnderWithName(root, "servlet-entry-points");
        assertEquals("true", servlet.getAttribute("enabled"));
        Element transaction = XMLParseUtility.getFirstDirectChildUnderWithName(
                XMLParseUtility.getFirstDirectChildUnderWithName(servlet, "custom"), "transaction");
        // Parsing must restore the escaped name exactly as it was given, and the id must be
        // written as its decimal text.
        assertEquals("Checkout & \"pay\"", transaction.getAttribute("name"));
        assertEquals("42", transaction.getAttribute("id"));
        // The first node listed for the transaction element is read back as a SERVLET rule and
        // compared field by field with the original rule.
        BTRuleConverterTest.assertDeepEquals("servlet rule", servletRule, BTRuleConverter.readFromXmlElement("SERVLET",
                XMLParseUtility.getListOfDirectSiblingsForNode(transaction).get(0)));

        Element discovery = XMLParseUtility.getFirstDirectChildUnderWithName(servlet, "automatic-transaction-discovery");
        // Enum values are expected lowercased and hyphenated: ALL_ENTRY_POINT_INVOCATIONS becomes
        // all-entry-point-invocations, URI becomes uri and EJB_NAME becomes ejb-name.
        assertEquals("all-entry-point-invocations", discovery.getAttribute("resolution"));
        Element exclude = XMLParseUtility.getFirstDirectChildUnderWithName(
                XMLParseUtility.getFirstDirectChildUnderWithName(discovery, "excludes"), "exclude");
        assertEquals("health", exclude.getAttribute("name"));
        Element naming = XMLParseUtility.getFirstDirectChildUnderWithName(discovery, "naming-scheme");
        assertEquals("uri", naming.getAttribute("type"));
        Element property = XMLParseUtility.getFirstDirectChildUnderWithName(naming, "property");
        assertEquals("uri-regex", property.getAttribute("name"));
        // The attribute read back must equal the raw regex, so the escaping done on output is
        // undone on parse.
        assertEquals("^/(a|b)&\"c\"<d>", property.getAttribute("value"));

        // For the EJB config only the naming-scheme type is checked, under ejb-entry-points.
        Element ejb = XMLParseUtility.getFirstDirectChildUnderWithName(root, "ejb-entry-points");
        assertEquals("ejb-name", XMLParseUtility.getFirstDirectChildUnderWithName(
                XMLParseUtility.getFirstDirectChildUnderWithName(ejb, "automatic-transaction-discovery"), "naming-scheme")
                .getAttribute("type"));
    }

    @Test
    public void backendTierConfigReadsBack() throws Exception
    {
        // Component 3 maps to node 7, which holds one HTTP resolution with a host and a port pair.
        Map<Long, NodeResolutionInfo[]> nodes = new HashMap<Long, NodeResolutionInfo[]>();
        nodes.put(7L, new NodeResolutionInfo[]{new NodeResolutionInfo(TransactionExitPointType.HTTP,
                new NameValuePair("host", "127.0.0.1"), new NameValuePair("port", "8080"))});
        Map<Long, Map<Long, NodeResolutionInfo[]>> tiers = new HashMap<Long, Map<Long, NodeResolutionInfo[]>>();
        tiers.put(3L, nodes);
        MachinesIPPortConfig machines = new MachinesIPPortConfig();
        machines.setTimestamp(99L);
        machines.setComponentIdVsNodeIdVsResolutionInfo(tiers);

        Element root = XMLParseUtility.getXmlDocumentFromString(
                TransactionConfigXMLConverter.getConverter().getBackendTierConfig(machines)).getDocumentElement();

        // Unlike the match-point enums, the exit-point type is expected as written, HTTP, and the
        // ids 3 and 7 become id attributes of backend-tier and node.
        assertEquals("backend-tiers", root.getNodeName());
        assertEquals("99", XMLParseUtility.getTextForTagForElement(root, "time-stamp"));
        Element tier = XMLParseUtility.getFirstDirectChildUnderWithName(root, "backend-tier");
        assertEquals("3", tier.getAttribute("id"));
        Element node = XMLParseUtility.getFirstDirectChildUnderWithName(tier, "node");
        assertEquals("7", node.getAttribute("id"));
        Element properties = XMLParseUtility.getFirstDirectChildUnderWithName(node, "tier-id-properties");
        assertEquals("HTTP", properties.getAttribute("type"));
        // The property children of tier-id-properties are collected into a map keyed by name.
        Map<String, String> values = XMLParseUtility.getPropertiesForElementAsMap(properties, "property");
        assertEquals("127.0.0.1", values.get("host"));
        assertEquals("8080", values.get("port"));
    }
}
