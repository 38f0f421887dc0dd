/*
 * Selects backends for an alert rule by a match type, a name StringMatch, explicit backend ids,
 * exit point types, custom backend types and identifying-property name/value criteria, and marks
 * itself as BACKEND_AFFECTED_EMC. Only getCacheKey combines these fields. It appends each one that
 * is set behind its own prefix, so null or empty arrays add nothing and the order of sections is
 * fixed. The inherited component suffix comes last.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.BackendAffectedEntityMatchCriteriaType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.NameValueMatchCriteria;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

import javax.xml.bind.annotation.XmlTransient;

/**
 * This class is used to match backends in order to determine which backends
 * are affected by an AlertingConfiguration associated with this object instance.
 */
public class BackendAffectedEntityMatchCriteria extends APolicyAffectedEntityMatchCriteria{

	private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACKE_KEY_PREFIX = "baemctype:";
    @IgnoreProtoGen
    private static final String CACKE_KEY_BACKEND_IDS_PREFIX = "backendIds:";
    @IgnoreProtoGen
    private static final String CACKE_KEY_TEP_TYPES_PREFIX = "exitTypes:";
    @IgnoreProtoGen
    private static final String CACKE_KEY_CUSTOM_BACKEND_TYPES_PREFIX = "customTypes:";
    @IgnoreProtoGen
    private static final String CACKE_KEY_IDPMC_PREFIX = "idpmc:";

    /**
     * Package-private, unlike the other fields, but exposed through getType and setType; it always
     * leads the cache key and prints "null" when unset.
     */
    BackendAffectedEntityMatchCriteriaType type;

	private StringMatch nameMatchCriteria;
	private long[] backendIds;
	private NameValueMatchCriteria[] identifyingPropertiesMatchCriteria;
	private String[] transactionExitPointTypes;
    private String[] customBackendTypes;

	public BackendAffectedEntityMatchCriteria() {
		super.setAemcType(APolicyAffectedEntityMatchCriteriaType.BACKEND_AFFECTED_EMC);
	}

    public BackendAffectedEntityMatchCriteriaType getType() {
        return type;
    }

    public void setType(BackendAffectedEntityMatchCriteriaType type) {
        this.type = type;
    }

    public StringMatch getNameMatchCriteria() {
		return nameMatchCriteria;
	}

	public void setNameMatchCriteria(StringMatch nameMatchCriteria) {
		this.nameMatchCriteria = nameMatchCriteria;
	}

	public long[] getBackendIds() {
		return backendIds;
	}

	public void setBackendIds(long[] backendIds) {
		this.backendIds = backendIds;
	}

	public NameValueMatchCriteria[] getIdentifyingPropertiesMatchCriteria() {
		return identifyingPropertiesMatchCriteria;
	}

	public void setIdentifyingPropertiesMatchCriteria(
			NameValueMatchCriteria[] identifyingPropertiesMatchCriteria) {
		this.identifyingPropertiesMatchCriteria = identifyingPropertiesMatchCriteria;
	}
	
	public String[] getTransactionExitPointTypes() {
		return this.transactionExitPointTypes;
	}

	public void setTransactionExitPointTypes(String[] transactionExitPointTypes) {
		this.transactionExitPointTypes = transactionExitPointTypes;
	}

    public String[] getCustomBackendTypes() {
        return this.customBackendTypes;
    }

    public void setCustomBackendTypes(String[] customBackendTypes) {
        this.customBackendTypes = customBackendTypes;
    }

    /**
     * Starts with "baemctype:" and the type, then adds "-sm:" with the name match. The
     * "-backendIds:", "-exitTypes:", "-customTypes:" and "-idpmc:" sections follow in that order
     * when present, and the component suffix comes last. With nothing set but an unset type, it
     * returns "baemctype:null"; the array sections rely on ArrayUtils and CollectionHelper for
     * their text.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder bldr = new StringBuilder();
        bldr.append(CACKE_KEY_PREFIX + this.type);
        if (nameMatchCriteria != null) {
            bldr.append(CACHE_KEY_OBEJECT_DELIMITER);
            bldr.append(CACHE_KEY_STRING_MATCH_PREFIX + nameMatchCriteria.toString());
        }
        if ((backendIds != null) && (backendIds.length > 0)) {
            bldr.append(CACHE_KEY_OBEJECT_DELIMITER + CACKE_KEY_BACKEND_IDS_PREFIX + ArrayUtils.arrayFriendlyToString(
                    backendIds));
        }
        if ((transactionExitPointTypes != null) && (transactionExitPointTypes.length > 0)) {
            bldr.append(
                    CACHE_KEY_OBEJECT_DELIMITER +
                            CACKE_KEY_TEP_TYPES_PREFIX +
                            CollectionHelper.arrayToString(transactionExitPointTypes));
        }
        if ((customBackendTypes != null) && (customBackendTypes.length > 0)) {
            bldr.append(
                    CACHE_KEY_OBEJECT_DELIMITER +
                            CACKE_KEY_CUSTOM_BACKEND_TYPES_PREFIX +
                            CollectionHelper.arrayToString(customBackendTypes));
        }
        // Each entry and its value match criteria are read without null checks, so both must be
        // present whenever this array is non-empty.
        if ((identifyingPropertiesMatchCriteria != null) && (identifyingPropertiesMatchCriteria.length > 0)) {
            bldr.append(
                    CACHE_KEY_OBEJECT_DELIMITER +
                            CACKE_KEY_IDPMC_PREFIX);
            // For each property, writes its name directly followed by its value criteria's string
            // form and a comma, so entries run together as name, criteria, comma, one after
            // another.
            for (NameValueMatchCriteria nvmc : identifyingPropertiesMatchCriteria) {
                bldr.append(nvmc.getName());
                bldr.append(nvmc.getValueMatchCriteria().toString());
                bldr.append(CACHE_KEY_FIELD_DELIMITER);
            }
        }
        // Appended without a dash, unlike the sections above.
        bldr.append(super.getCacheKeySuffix());
        return bldr.toString();
    }

}
