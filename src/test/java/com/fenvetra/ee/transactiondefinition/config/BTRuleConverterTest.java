/*
 * Checks that BTRuleConverter can write a business-transaction match rule to XML for an
 * entry-point type name and read it back unchanged. For every type it builds a sample rule with as
 * many fields filled in as possible, writes it with getMatchRuleAsXML, reads it with readFromXML
 * and compares the two with a reflective field-by-field walk. Further tests cover exclude-rule
 * lists, IllegalArgumentException for unknown types, malformed XML and incomplete rules, the
 * enum-to-XML naming of scheme ids, and a few facts from the TransactionEntryPointTypeHelper and
 * TransactionExitPointTypeHelper catalogues. The shared fill helpers take supertype parameters, so
 * one helper fills all the rule classes that extend the same base.
 */
package com.fenvetra.ee.transactiondefinition.config;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ExcludeRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodTransactionSplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XMLJavaBindingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.binary.remoting.BinaryRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.asp.ASPDotNetMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.jms.DotNetMessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.poco.POCOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.remoting.DotNetRemotingMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.webservices.ASPDotNetWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.HTTPMethod;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.CookieMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.HTTPParameterMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ParameterMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.DestinationMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageContentMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessagePropertyMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.normal.PHPNormalMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.SplitConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails.RubyRailsMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans.SpringBeanMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BTRuleConverterTest
{
    private static StringMatch eq(String pattern)
    {
        // Shorthand for an EQUALS StringMatch, used wherever the match type does not matter to the
        // test.
        return new StringMatch(StringMatchType.EQUALS, pattern);
    }

    /**
     * Derives the flags from the priority so they vary across the 26 samples: priority 1 gives
     * disabled and not excluded, 3 gives disabled and excluded, 4 gives enabled and not excluded,
     * 6 gives enabled and excluded. This way both values of each flag are written and read back.
     */
    private static <T extends IMatchPointRule> T common(T rule, int priority)
    {
        rule.setPriority(priority);
        rule.setEnabled(priority % 2 == 0);
        rule.setExcluded(priority % 3 == 0);
        return rule;
    }

    /**
     * Fills every servlet-style field. The same helper is used for ASP.NET, PHP web, Node.js and
     * plain servlet types; the calls compile, so those rule classes are ServletMatchRule subtypes.
     */
    private static ServletMatchRule servlet(ServletMatchRule rule)
    {
        rule.setHttpMethod(HTTPMethod.POST);
        rule.setClassName(eq("com.shop.CartServlet"));
        // The inverse flag is set here so the round trip must keep it alongside the STARTSWITH
        // pattern.
        StringMatch inverseServletName = new StringMatch(StringMatchType.STARTSWITH, "cart");
        inverseServletName.setInverse(true);
        rule.setServletName(inverseServletName);
        // The pattern contains & and <, which the XML writer must escape. Groups 1 and 2 point at
        // the two capture groups, (\d+) and (\w+).
        StringMatch uri = new StringMatch(StringMatchType.REGEX, "/cart/(\\d+)/(\\w+)&x<y");
        uri.setRegexGroups(new int[]{1, 2});
        rule.setUri(uri);
        rule.setHost(new StringMatch(StringMatchType.ENDSWITH, ".example.com"));
        rule.setPort(eq("8080"));
        // The existence-check parameter has a null value. Because assertDeepEquals treats null
        // strictly, the reader must give back null and not an empty match.
        rule.setParameters(new HTTPParameterMatchData[]{
                new HTTPParameterMatchData(ParameterMatchType.COMPARE_VALUE, eq("action"), eq("buy")),
                new HTTPParameterMatchData(ParameterMatchType.CHECK_FOR_EXISTENCE, eq("session"), null)});
        rule.setHeaders(new HTTPParameterMatchData[]{
                new HTTPParameterMatchData(ParameterMatchType.CHECK_FOR_NON_EXISTENCE, eq("X-Test"), null)});
        rule.setCookies(new CookieMatchData[]{
                new CookieMatchData(ParameterMatchType.COMPARE_VALUE, eq("jsid"), eq("1"), eq("/app"))});
        // One expression flagged true and one false, so the boolean is written and read in both
        // states.
        rule.setXpathExpressionConfig(new XPathExpressionConfig[]{
                new XPathExpressionConfig(true, "//order/id"), new XPathExpressionConfig(false, "//user")});
        rule.setXmlJavaBindingConfig(new XMLJavaBindingConfig("com.shop.Order", new String[]{"getCustomer", "getName"}));
        MethodTransactionSplitConfig split = new MethodTransactionSplitConfig();
        split.setClassName("com.shop.Dispatcher");
        split.setMethodName("dispatch");
        split.setReturnType(false);
        split.setArgumentLength(2);
        split.setArgumentIndex(1);
        // A two-step getter chain; array order matters because the comparison checks elements by
        // index.
        split.setRecursiveGetter(new String[]{"getType", "toString"});
        rule.setMethodSplitConfig(split);
        // The properties are given as "b" before "a", and the arrays are compared index by index,
        // so the reader must keep document order and not sort. The value also holds & and a double
        // quote, to test attribute or text escaping.
        rule.setRuleProperties(new NameValuePair[]{new NameValuePair("b", "2"), new NameValuePair("a", "1&\"")});
        return rule;
    }

    /**
     * Shared by the POJO, .NET remoting, POCO and binary remoting rule types. It sets exactly one
     * method match and a class match; generatorsRejectIncompleteRules shows that a missing class
     * match or two method matches are refused.
     */
    private static POJOMatchRule pojo(POJOMatchRule rule)
    {
        rule.setMatchClassType(POJOMatchType.MATCHES_CLASS);
        rule.setClassMatch(eq("com.shop.Worker"));
        rule.setMethodMatch(new StringMatch[]{eq("run")});
        rule.setBackgroundTask(true);
        rule.setDisplayName("Worker run");
        SplitConfig splitConfig = new SplitConfig();
        // The split operation type is a plain int here, stored together with its getter
        // expression.
        splitConfig.setSplitOperationType(2);
        splitConfig.setSplitOperation("getId()");
        rule.setSplitConfig(new SplitConfig[]{splitConfig});
        // A CONTAINS exclude gives a third StringMatchType beyond EQUALS, so the type itself has
        // to survive the XML.
        rule.setExcludes(new StringMatch(StringMatchType.CONTAINS, "Test"));
        return rule;
    }

    private static WebServiceMatchRule webService(WebServiceMatchRule rule)
    {
        rule.setWebServiceName(eq("OrderService"));
        rule.setWebServicePort(eq("OrderPort"));
        // An INLIST pattern stored as a single comma-separated string.
        rule.setOperationName(new StringMatch(StringMatchType.INLIST, "create,delete"));
        rule.setTransportURL(eq("http://localhost/ws"));
        rule.setEndPointInterface(eq("com.shop.OrderEndpoint"));
        return rule;
    }

    /**
     * Shared by the JMS and .NET message rule types.
     */
    private static MessageMatchRule message(MessageMatchRule rule)
    {
        rule.setJmsCorrelationID(eq("corr-1"));
        MessagePropertyMatchData property = new MessagePropertyMatchData();
        property.setName("region");
        property.setType(JMSPropertyType.INT);
        property.setMatchType(PropertyMatchType.COMPARE_VALUE);
        property.setValue(eq("3"));
        // This property has no value set, since it only checks for existence; the field must stay
        // null after reading.
        MessagePropertyMatchData exists = new MessagePropertyMatchData();
        exists.setName("flag");
        exists.setType(JMSPropertyType.BOOLEAN);
        exists.setMatchType(PropertyMatchType.CHECK_FOR_EXISTENCE);
        rule.setMessageProperties(new MessagePropertyMatchData[]{property, exists});
        rule.setDestination(new DestinationMatchData(MessageDestinationType.QUEUE, eq("orders")));
        MessageContentMatchData content = new MessageContentMatchData();
        content.setMessageMatchType(MessageType.MAP);
        // The same property object appears both as a message property and as map-content match
        // data, so both places must be written and read on their own.
        content.setMapMessageMatchData(new MessagePropertyMatchData[]{property});
        rule.setMessageContent(content);
        return rule;
    }

    /** One rule per entry point type that BTRuleConverter dispatches on. */
    private static Map<String, IMatchPointRule> sampleRules()
    {
        Map<String, IMatchPointRule> rules = new LinkedHashMap<String, IMatchPointRule>();

        EJBMatchRule ejb = common(new EJBMatchRule(), 1);
        ejb.setEjbType(EJBType.SESSION);
        ejb.setEjbName(eq("CartBean"));
        ejb.setBusinessIntf(eq("com.shop.Cart"));
        ejb.setExtendsFromClass(eq("com.shop.Base"));
        // This StringMatch sets no basic match type, only the extended type and pattern, so the
        // round trip has to carry those extended fields on their own.
        StringMatch extended = new StringMatch();
        extended.setExtendedMatchType("GT");
        extended.setExtendedMatchPattern("5");
        ejb.setClassName(extended);
        ejb.setMethodMatchData(new StringMatch[]{eq("add"), eq("remove")});
        rules.put("EJB", ejb);

        rules.put("JMS", message(common(new MessageMatchRule(), 2)));
        rules.put("POJO", pojo(common(new POJOMatchRule(), 3)));
        rules.put("SERVLET", servlet(common(new ServletMatchRule(), 4)));

        SpringBeanMatchRule springBean = common(new SpringBeanMatchRule(), 5);
        springBean.setBeanID(eq("cartBean"));
        springBean.setBusinessIntf(eq("com.shop.Cart"));
        springBean.setExtendsFromClass(eq("com.shop.Base"));
        springBean.setClassName(eq("com.shop.CartImpl"));
        springBean.setMethodMatchData(new StringMatch[]{eq("add"), eq("remove")});
        rules.put("SPRING_BEAN", springBean);

        StrutsActionMatchRule struts = common(new StrutsActionMatchRule(), 6);
        struts.setActionName(eq("checkout"));
        struts.setMethodName(eq("execute"));
        rules.put("STRUTS_ACTION", struts);

        rules.put("WEB_SERVICE", webService(common(new WebServiceMatchRule(), 7)));
        rules.put("ASP_DOTNET", servlet(common(new ASPDotNetMatchRule(), 8)));
        rules.put("DOTNET_REMOTING", pojo(common(new DotNetRemotingMatchRule(), 9)));
        rules.put("ASP_DOTNET_WEB_SERVICE", webService(common(new ASPDotNetWebServiceMatchRule(), 10)));
        rules.put("WCF", webService(common(new WCFMatchRule(), 11)));
        rules.put("POCO", pojo(common(new POCOMatchRule(), 12)));
        rules.put("DOTNET_JMS", message(common(new DotNetMessageMatchRule(), 13)));
        rules.put("PHP_WEB", servlet(common(new PHPNormalMatchRule(), 14)));

        PHPMVCActionMatchRule mvc = common(new PHPMVCActionMatchRule(), 15);
        mvc.setActionClassName(eq("CartController"));
        mvc.setMethodName(eq("indexAction"));
        rules.put("PHP_MVC", mvc);

        PHPDrupalPageCallbackMatchRule drupal = common(new PHPDrupalPageCallbackMatchRule(), 16);
        drupal.setPageCallbackName(eq("node_page_view"));
        rules.put("PHP_DRUPAL", drupal);

        PHPWordpressPageTemplateMatchRule wordpress = common(new PHPWordpressPageTemplateMatchRule(), 17);
        wordpress.setPageTemplateName(eq("single.php"));
        rules.put("PHP_WORDPRESS", wordpress);

        PHPCLIScriptInvocationMatchRule cli = common(new PHPCLIScriptInvocationMatchRule(), 18);
        cli.setScriptName(eq("cron.php"));
        rules.put("PHP_CLI", cli);

        rules.put("PHP_WEB_SERVICE", webService(common(new PHPWebServiceMatchRule(), 19)));
        rules.put("NODEJS_WEB", servlet(common(new NodeJSWebMatchRule(), 20)));
        // NATIVE, WEB, PYTHON_WEB and RUBY_WEB all use a plain ServletMatchRule; only the type key
        // differs, so these entries check that the converter accepts each type name for the same
        // class.
        rules.put("NATIVE", servlet(common(new ServletMatchRule(), 21)));
        rules.put("WEB", servlet(common(new ServletMatchRule(), 22)));
        rules.put("PYTHON_WEB", servlet(common(new ServletMatchRule(), 23)));
        rules.put("RUBY_WEB", servlet(common(new ServletMatchRule(), 24)));

        RubyRailsMatchRule rails = common(new RubyRailsMatchRule(), 25);
        rails.setControllerName(eq("orders"));
        rails.setActionName(eq("show"));
        rules.put("RUBY_RAILS", rails);

        rules.put("BINARY_REMOTING", pojo(common(new BinaryRemotingMatchRule(), 26)));
        return rules;
    }

    @Test
    public void everyEntryPointTypeRoundTripsThroughXml()
    {
        Map<String, IMatchPointRule> rules = sampleRules();
        // The sample keys must equal the helper's list of entry-point types, so adding a type
        // there makes this test fail until a sample is added here.
        assertEquals(TransactionEntryPointTypeHelper.getTransactionEntryPointTypes(), rules.keySet());
        for (Map.Entry<String, IMatchPointRule> entry : rules.entrySet())
        {
            // The type key decides the XML form on writing and the rule class on reading, so the
            // same key is passed both ways.
            String xml = BTRuleConverter.getMatchRuleAsXML(entry.getValue(), entry.getKey());
            IMatchPointRule read = BTRuleConverter.readFromXML(xml, entry.getKey());
            // The type key becomes the root of every field path, so a failure message says which
            // type and field differ.
            assertDeepEquals(entry.getKey(), entry.getValue(), read);
        }
    }

    @Test
    public void excludeRulesRoundTrip()
    {
        // The first name holds quotes and an ampersand, to test escaping. The second rule only
        // gets common's flags plus a URI, so its other fields stay null and a sparse rule is
        // tested too. By the priority rule, 2 is enabled and not excluded and 3 is disabled and
        // excluded.
        ExcludeRule[] excludes = {
                new ExcludeRule("static \"files\" & more", servlet(common(new ServletMatchRule(), 2))),
                new ExcludeRule("health", common(new ServletMatchRule(), 3))};
        ((ServletMatchRule) excludes[1].getMatchPointRule()).setUri(eq("/health"));

        // Writes and reads the whole array in one go, under the SERVLET type.
        ExcludeRule[] read = BTRuleConverter.readExcludesFromXML(BTRuleConverter.getExcludesXML(excludes, "SERVLET"), "SERVLET");

        assertEquals(2, read.length);
        for (int i = 0; i < excludes.length; i++)
        {
            // Names are compared separately because the deep comparison below covers only the
            // match rule.
            assertEquals(excludes[i].getName(), read[i].getName());
            assertDeepEquals("exclude " + i, excludes[i].getMatchPointRule(), read[i].getMatchPointRule());
        }
        // A null exclude array must still produce XML that reads back as an empty array, not as
        // null.
        assertEquals(0, BTRuleConverter.readExcludesFromXML(BTRuleConverter.getExcludesXML(null, "EJB"), "EJB").length);
    }

    @Test
    public void unknownTypesAndBadXmlAreRejected()
    {
        // Each case must throw IllegalArgumentException. fail() throws AssertionError, which the
        // catch does not take, so a case that returns normally fails the test, and any other
        // exception type passes up and fails it too.
        String[] calls = {"generate", "parse", "parseBadXml", "naming"};
        for (String call : calls)
        {
            try
            {
                // The cases are: an unknown type name when writing, the same when reading, an
                // unclosed root element under a valid type, and a null type for the naming lookup.
                if (call.equals("generate"))
                    BTRuleConverter.getMatchRuleAsXML(new ServletMatchRule(), "COBOL");
                else if (call.equals("parse"))
                    BTRuleConverter.readFromXML("<servlet-rule/>", "COBOL");
                else if (call.equals("parseBadXml"))
                    BTRuleConverter.readFromXML("<servlet-rule>", "SERVLET");
                else
                    BTRuleConverter.getXMLFriendlyEnumValue(null, "URI");
                fail(call + " accepted bad input");
            }
            catch (IllegalArgumentException expected)
            {
            }
        }
    }

    @Test
    public void generatorsRejectIncompleteRules()
    {
        // Each rule lacks something its generator needs: no class match, two method matches, both
        // a Struts action class and an action name, an empty PHP MVC rule, and a Rails rule with a
        // controller but no action.
        POJOMatchRule noClass = pojo(new POJOMatchRule());
        noClass.setClassMatch(null);
        POJOMatchRule twoMethods = pojo(new POJOMatchRule());
        twoMethods.setMethodMatch(new StringMatch[]{eq("a"), eq("b")});
        StrutsActionMatchRule bothNames = new StrutsActionMatchRule();
        bothNames.setActionClassName(eq("CartAction"));
        bothNames.setActionName(eq("cart"));
        RubyRailsMatchRule noAction = new RubyRailsMatchRule();
        noAction.setControllerName(eq("orders"));

        // Each pair is a type key and the rule to write under it. POCO reuses the POJO setup, so
        // the one-method limit is also enforced for that type.
        Object[][] cases = {{"POJO", noClass}, {"POCO", twoMethods}, {"STRUTS_ACTION", bothNames},
                {"PHP_MVC", new PHPMVCActionMatchRule()}, {"RUBY_RAILS", noAction}};
        for (Object[] c : cases)
        {
            try
            {
                BTRuleConverter.getMatchRuleAsXML((IMatchPointRule) c[1], (String) c[0]);
                fail(c[0] + " accepted an incomplete rule");
            }
            catch (IllegalArgumentException expected)
            {
            }
        }
    }

    @Test
    public void namingSchemeIdsAndEntryExitPointCatalogues()
    {
        // Enum constant names become lower-case and hyphenated; for example PARAMETER_VALUE
        // becomes parameter-value. The result is the same for the servlet, WEB and RUBY_WEB types.
        assertEquals("uri", BTRuleConverter.getXMLFriendlyEnumValue("SERVLET", "URI"));
        assertEquals("uri", BTRuleConverter.getXMLFriendlyEnumValue("WEB", "URI"));
        assertEquals("parameter-value", BTRuleConverter.getXMLFriendlyEnumValue("RUBY_WEB", "PARAMETER_VALUE"));
        for (String type : sampleRules().keySet())
        {
            assertTrue(type, TransactionEntryPointTypeHelper.isValidType(type));
        }

        // 26 matches the number of entries in sampleRules, so this count and the key-set check
        // above must change together.
        assertEquals(26, TransactionEntryPointTypeHelper.getNumberOfTransactionEntryPointTypes());
        assertFalse(TransactionEntryPointTypeHelper.isAutoDiscoveryEnabled("EJB"));
        assertTrue(TransactionEntryPointTypeHelper.isAutoDiscoveryEnabled("SERVLET"));
        assertTrue(TransactionEntryPointTypeHelper.isLegacyType("RUBY_RAILS"));
        assertFalse(TransactionEntryPointTypeHelper.isValidType("COBOL"));
        assertEquals("POJO", TransactionEntryPointTypeHelper.getDefaultLegacyType());

        // JMS and Kafka exit points count as asynchronous, while Mongo DB and HTTP count as
        // synchronous. Names are given in their display form, with spaces and mixed case.
        assertFalse(TransactionExitPointTypeHelper.isSynchronous("JMS"));
        assertFalse(TransactionExitPointTypeHelper.isSynchronous("Kafka"));
        assertTrue(TransactionExitPointTypeHelper.isSynchronous("Mongo DB"));
        assertTrue(TransactionExitPointTypeHelper.isSynchronous("HTTP"));
    }

    /**
     * Field-by-field comparison through all superclasses; StringMatch, strings, boxed values and enums by equals.
     */
    static void assertDeepEquals(String path, Object expected, Object actual)
    {
        // If either side is null, both must be: assertEquals fails when only one of them is null.
        if (expected == null || actual == null)
        {
            assertEquals(path, expected, actual);
            return;
        }
        // The classes must match exactly, so reading back a base class such as ServletMatchRule
        // for an ASPDotNetMatchRule fails here, even when all the fields agree.
        assertEquals(path + " class", expected.getClass(), actual.getClass());
        // These leaf types are compared with equals and not field by field. For StringMatch this
        // means what counts as equal is whatever its own equals checks.
        if (expected instanceof StringMatch || expected instanceof String || expected instanceof Number
                || expected instanceof Boolean || expected instanceof Enum || expected instanceof Character)
        {
            assertEquals(path, expected, actual);
            return;
        }
        // Arrays are compared by length and then element by element, and the index is added to the
        // path, so a failure reads like "SERVLET...[1]".
        if (expected.getClass().isArray())
        {
            assertEquals(path + " length", Array.getLength(expected), Array.getLength(actual));
            for (int i = 0; i < Array.getLength(expected); i++)
            {
                assertDeepEquals(path + "[" + i + "]", Array.get(expected, i), Array.get(actual, i));
            }
            return;
        }
        // Walks up from the runtime class to Object, so fields declared in superclasses are
        // compared too.
        for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass())
        {
            for (Field field : c.getDeclaredFields())
            {
                // Static fields are shared constants, not rule state, and transient fields are
                // left out on purpose, so neither is compared.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()))
                {
                    continue;
                }
                // Needed to read private fields; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                try
                {
                    assertDeepEquals(path + "." + field.getName(), field.get(expected), field.get(actual));
                }
                catch (IllegalAccessException e)
                {
                    // Wraps the checked exception so the method keeps a plain signature, and an
                    // access failure still shows up as a test failure.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
