/*
 * Builds agent configuration XML from two request objects. Business-transaction match points are
 * assembled as text with a StringBuilder, and backend tier node data is built as DOM elements
 * through XMLWriter. For each match-point config, the text path writes an entry-point element with
 * its enabled flag. Inside it go a custom block of transaction elements, whose rule bodies come
 * from BTRuleConverter, and then the automatic-discovery block. One eager shared instance is
 * reached through getConverter and has no instance fields. The static escape helper is applied to
 * transaction names and naming-scheme properties in the hand-built text.
 */
package com.fenvetra.ee.transactiondefinition.config;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.DiscoveryResolutionHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.rest.RESTTagNames;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import com.fenvetra.ee.rest.controller.request.TransactionMatchPointConfigurations;
import com.fenvetra.ee.transactiondefinition.config.xml.AppAgentConfigTagNames;
import com.fenvetra.ee.transactiondefinition.config.xml.EntryPointTagNameMapping;
import com.fenvetra.ee.util.xml.XMLWriteException;
import com.fenvetra.ee.util.xml.XMLWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionConfigXMLConverter implements AppAgentConfigTagNames, RESTTagNames
{

	/**
	 * Created when the class loads; the private constructor below stops other code from making
	 * more instances.
	 */
	private static TransactionConfigXMLConverter configXMLConverter = new TransactionConfigXMLConverter();

	public static TransactionConfigXMLConverter getConverter()
	{
		return configXMLConverter;
	}

	private TransactionConfigXMLConverter()
	{

	}

	/**
	 * Converts TransactionMatchPointConfigurations into a custom XML format.
	 */
	public String getMatchPointConfigurations(TransactionMatchPointConfigurations configurations)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<business-transactions>").append("\n");
		// The timestamp is appended raw, without escapeXmlCharacters.
		sb.append("<").append("time-stamp").append(">")
				.append(configurations.getTimestamp())
				.append("</").append("time-stamp").append(">")
				.append("\n");
		for (TransactionMatchPointConfig matchPointConfig : configurations.getConfigurations())
		{
			String entryPointType = matchPointConfig.getEntryPointTypeString();
			// The mapped tag name is used both to open the element here and to close it at the end
			// of the loop, so both must come from this one variable.
			String entryPointTag = EntryPointTagNameMapping.getEntryPointTagName(entryPointType);
			// closeTag is false, so this element is left open with ">" and the custom and
			// discovery blocks that follow nest inside it.
			sb.append(generateSimpleArgument(entryPointTag,
					"enabled",
					String.valueOf(matchPointConfig.isEnabled()),
					false));

			sb
					.append("<custom")
					.append(">")
					.append("\n");

			// A null definition list yields an empty string, giving an empty custom element.
			sb.append(getBusinessTransactions(matchPointConfig.getCustomMatchPointDefinitionsAsArrayList()));

			sb
					.append("</custom")
					.append(">")
					.append("\n");

			sb.append(getDiscoveryConfig(matchPointConfig.getDiscoveryConfig(),
					entryPointType));

			sb.append("</")
					.append(entryPointTag)
					.append(">")
					.append("\n");
		}
		sb.append("</business-transactions>").append("\n");
		return sb.toString();
	}

	/**
	 * Opens automatic-transaction-discovery and writes its excludes, then opens naming-scheme and
	 * adds one self-closing property element per naming property. The two open elements are closed
	 * in reverse order at the end; swapping those two closing lines would break nesting. Only
	 * property names and values are escaped here. The enabled, resolution and type values go in as
	 * returned.
	 */
	private String getDiscoveryConfig(MatchPointDiscoveryConfig discoveryConfig,
	                                  String entryPointType)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(generateSimpleArgument("automatic-transaction-discovery",
				"enabled",
				String.valueOf(discoveryConfig.isEnabled()),
				"resolution",
				DiscoveryResolutionHelper.getID(discoveryConfig.getDiscoveryResolution()),
				false));
		sb.append(BTRuleConverter.getExcludesXML(discoveryConfig.getExcludes(), entryPointType));
		sb.append(generateSimpleArgument("naming-scheme",
				"type",
				BTRuleConverter.getXMLFriendlyEnumValue(entryPointType, discoveryConfig.getNamingConfig().getNamingSchemeType()),
				false));
		for (NameValuePair namingSchemeProperty : discoveryConfig.getNamingConfig().getProperties())
		{
			// closeTag is true, so each property is self-closing and needs no separate end tag.
			sb.append(generateSimpleArgument("property",
					"name",
					escapeXmlCharacters(namingSchemeProperty.getName()),
					"value",
					escapeXmlCharacters(namingSchemeProperty.getValue()),
					true));
		}
		sb.append("</").append("naming-scheme").append(">").append("\n");
		sb.append("</").append("automatic-transaction-discovery").append(">").append("\n");
		return sb.toString();
	}


	/**
	 * Each definition becomes a transaction element: the start tag, the rule XML from
	 * BTRuleConverter, then a closing tag. A null list returns an empty string.
	 */
	private String getBusinessTransactions(List<CustomMatchPointDefinition> customMatchPointDefinitions)
	{

		StringBuilder sb = new StringBuilder();
		if (customMatchPointDefinitions != null)
		{
			for (CustomMatchPointDefinition customMatchPointDefinition : customMatchPointDefinitions)
			{
				sb.append(getTransactionStartTag(customMatchPointDefinition)).append("\n");

				sb.append(BTRuleConverter.getMatchRuleXML(customMatchPointDefinition));
				sb.append("\n");
				sb.append("</transaction>").append("\n");
			}

		}
		return sb.toString();
	}


	private String getTransactionStartTag(CustomMatchPointDefinition transaction)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<transaction");
		sb.append("\t");
		sb.append("name").append("=").append("\"").append(escapeXmlCharacters(transaction.getName())).append("\"");
		sb.append("\t");
		sb.append("id").append("=").append("\"").append(transaction.getId()).append("\"");
		sb.append(">");
		return sb.toString();
	}

	private String generateSimpleArgument(String tagName,
	                                      String firstKey,
	                                      String firstValue,
	                                      String secondKey,
	                                      String secondValue,
	                                      boolean closeTag)
	{
		StringBuilder sb = new StringBuilder();
		// With closeTag false the element stays open, and the caller must later append the
		// matching end tag itself.
		String closeTagStr = ">";
		if (closeTag)
		{
			closeTagStr = "/>";
		}
		sb.append("<").append(tagName).append("\t")
				.append(firstKey).append("=\"").append(firstValue).append("\"").append("\t")
				.append(secondKey).append("=\"").append(secondValue).append("\"")
				.append(closeTagStr)
				.append("\n");
		return sb.toString();
	}

	/**
	 * Single-attribute form of the method above, following the same open-or-self-closing rule.
	 */
	private String generateSimpleArgument(String tagName,
	                                      String firstKey,
	                                      String firstValue,
	                                      boolean closeTag)
	{
		StringBuilder sb = new StringBuilder();
		String closeTagStr = ">";
		if (closeTag)
		{
			closeTagStr = "/>";
		}

		sb.append("<").append(tagName).append("\t")
				.append(firstKey).append("=\"").append(firstValue).append("\"")
				.append(closeTagStr)
				.append("\n");
		return sb.toString();
	}

	/**
	 * Builds a backend-tiers root with a time-stamp child. Each outer map key gets a backend-tier
	 * element and each inner key a node element. Each NodeResolutionInfo in a node's array adds a
	 * tier-id-properties element typed by its exit point enum name. Each of its properties becomes
	 * a property element whose name and value are set through an attribute map.
	 */
	public String getBackendTierConfig(MachinesIPPortConfig machinesConfig) throws ParserConfigurationException, XMLWriteException
	{
		Map<Long, Map<Long, NodeResolutionInfo[]>> nodeResolutionInfoMap = machinesConfig.getComponentIdVsNodeIdVsResolutionInfo();
		XMLWriter writer = new XMLWriter();

		Element registeredBackendsElement = writer.createElement("backend-tiers");
		writer.addTextNode(registeredBackendsElement, "time-stamp", String.valueOf(machinesConfig.getTimestamp()));

		//for each backend
		for (long tierID : nodeResolutionInfoMap.keySet())
		{
			Element backendTierElement = writer.createElement("backend-tier");
			backendTierElement.setAttribute("id", String.valueOf(tierID));
			registeredBackendsElement.appendChild(backendTierElement);

			for (long nodeID : nodeResolutionInfoMap.get(tierID).keySet())
			{
				Element nodeElement = writer.createElement("node");
				nodeElement.setAttribute("id", String.valueOf(nodeID));
				backendTierElement.appendChild(nodeElement);
				Element tierIDElement;
				for (NodeResolutionInfo nodeResolutionInfo : nodeResolutionInfoMap.get(tierID).get(nodeID))
				{
					tierIDElement = writer.createElement("tier-id-properties");
					nodeElement.appendChild(tierIDElement);
					tierIDElement.setAttribute("type", nodeResolutionInfo.getExitPointType().name());
					for (NameValuePair nameValuePair : nodeResolutionInfo.getProperties())
					{
						// A new map per property keeps one property's attributes from carrying
						// into the next.
						Map<String, String> attribs = new HashMap<String, String>();
						attribs.put("name", nameValuePair.getName());
						attribs.put("value", nameValuePair.getValue());
						writer.addTextNode(tierIDElement, "property", attribs);
					}
				}
			}
		}

		// Only the root element is serialized, and all tier content hangs beneath it.
		return XMLWriter.getStringRepresentationForElement(registeredBackendsElement);
	}

	/**
	 * Double-brace initialization creates an anonymous HashMap subclass holding the five XML
	 * special characters and their entity references.
	 */
	private static final Map<Character, String> escapeXmlMap
			= new HashMap<Character, String>()
	{{
			put('&', "&amp;");
			put('<', "&lt;");
			put('>', "&gt;");
			put('\'', "&apos;");
			put('"', "&quot;");
		}};

	/**
	 * Null input returns null. Otherwise each character is compared against the map's keys, and at
	 * most one matches because keys are distinct. A match appends the entity; any other character
	 * is copied. Example: a<b&'c becomes a&lt;b&amp;&apos;c.
	 */
	public static String escapeXmlCharacters(String value)
	{
		if(value == null)
		{
			return null;
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			String escapedEquivalent = null;
			for(Map.Entry<Character, String> escapeSet : escapeXmlMap.entrySet())
			{
				if(c == escapeSet.getKey())
				{
					escapedEquivalent = escapeSet.getValue();
					break;
				}
			}
			if(escapedEquivalent == null)
			{
				sb.append(c);
			}
			else
			{
				sb.append(escapedEquivalent);
			}
		}
		return sb.toString();
	}

}
