package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Scoped config object. Carries the audit information.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class AScopedConfigObject extends AConfigObject
{

    private boolean builtIn;

    private String createdBy;

    private Date createdOn;

    private String modifiedBy;

    private Date modifiedOn;

    public void setBuiltIn(boolean builtIn)
    {
        this.builtIn = builtIn;
    }

    public boolean isBuiltIn()
    {
        return builtIn;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn()
    {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn)
    {
        this.createdOn = createdOn;
    }

    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedOn()
    {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }


    @Override
    public String toString()
    {
        String TAB = "    ";
        String retValue = "";
        retValue = "AScopedConfigObject ( "
            + super.toString()
            + TAB + "builtIn = " + this.builtIn
            + TAB + "createdBy = " + this.createdBy
            + TAB + "createdOn = " + this.createdOn
            + TAB + "modifiedBy = " + this.modifiedBy
            + TAB + "modifiedOn = " + this.modifiedOn
            + TAB + " )";

        return retValue;
    }

    /**
     * Merge the given array of new {@link com.fenvetra.ee.controller.api.dto.PropertyDefinition}s into the given
     * array of existing {@link com.fenvetra.ee.controller.api.dto.PropertyDefinition}s, and return the resulting array.
     * @param existingDefs array of existing definitions into which given new definitions will be merged (may be null or empty)
     * @param newDefs array of new property definitions to merge into the existing ones (may be null or empty)
     * @return array in which the given new definitions have been merged into the given existing definitions (null or empty if both inputs are)
     * @throws IllegalArgumentException if any existing or new property definition has a null name, or if two or more existing or new property definitions have the same name
     */
    @SuppressWarnings("Duplicates")
    protected PropertyDefinition[] merge(PropertyDefinition[] existingDefs, PropertyDefinition[] newDefs)
    {
        if (existingDefs == null || existingDefs.length == 0)
        {
            return newDefs;
        }
        else if (newDefs == null || newDefs.length <= 0)
        {
            return existingDefs;
        }

        // put existing property definitions into map by name for efficient lookups
        Map<String, PropertyDefinition> defs = new HashMap<String, PropertyDefinition>();

        // loop through and validate each existing property definition
        Set<String> uniqueExistingDefNames = new HashSet<String>();
        for (PropertyDefinition existingDef : existingDefs)
        {
            String defName = existingDef.getName();
            if (defName == null)
            {
                throw new IllegalArgumentException("encountered existing property definition with no name");
            }
            else if (!uniqueExistingDefNames.add(defName))
            {
                throw new IllegalArgumentException("existing property definition names must be unique for merge to succeed");
            }

            defs.put(defName, existingDef);
        }

        // loop through and validate each new property definition
        Set<String> uniqueNewDefNames = new HashSet<String>();
        for (PropertyDefinition newDef : newDefs)
        {
            String newDefName = newDef.getName();
            if (newDefName == null)
            {
                throw new IllegalArgumentException("encountered new property definition with no name");
            }
            else if (!uniqueNewDefNames.add(newDefName))
            {
                throw new IllegalArgumentException("new property definition names must be unique for merge to succeed");
            }

            // merge new property definition into the existing one with the same name, otherwise add it
            if (defs.containsKey(newDefName))
            {
                defs.get(newDefName).merge(newDef);
            }
            else
            {
                defs.put(newDefName, newDef);
            }
        }

        return CollectionHelper.collectionToArray(defs.values(), new PropertyDefinition[defs.values().size()]);
    }

    /**
     * Merge the given array of new {@link com.fenvetra.ee.controller.api.dto.OSTypedPropertyDefinitions}s into the given
     * array of existing {@link com.fenvetra.ee.controller.api.dto.OSTypedPropertyDefinitions}s.
     * @param existingDefs array of existing OS typed property definitions into which given new definitions will be merged (may be null or empty)
     * @param newDefs array new of OS typed property definitions to merge into the existing ones (may be null or empty)
     * @return array in which the given new OS typed definitions have been merged into the given existing OS typed definitions (null or empty if both inputs are)
     * @throws IllegalArgumentException if either array contains a null element, or if there are two or more existing or new OS typed property definitions with the same OS type
     */
    @SuppressWarnings("Duplicates")
    protected OSTypedPropertyDefinitions[] merge(OSTypedPropertyDefinitions[] existingDefs, OSTypedPropertyDefinitions[] newDefs)
    {
        // check for non-mergeable conditions
        if (existingDefs == null || existingDefs.length == 0)
        {
            return newDefs;
        }
        else if (newDefs == null || newDefs.length <= 0)
        {
            return existingDefs;
        }

        // put existing OS typed property definitions into map by OS type for efficient lookups
        Map<OSType, OSTypedPropertyDefinitions> osType2existingPropDefs = new HashMap<OSType, OSTypedPropertyDefinitions>();
        for (OSTypedPropertyDefinitions existingDef : existingDefs)
        {
            if (existingDef == null)
            {
                throw new IllegalArgumentException("array of existing OS typed property definitions contains a null element");
            }
            else if (osType2existingPropDefs.put(existingDef.getOsType(), existingDef) != null)
            {
                throw new IllegalArgumentException("duplicate OS type in array of existing OS typed property definitions");
            }
        }

        // put new OS typed property definitions into map by OS type for efficient lookups
        Map<OSType, OSTypedPropertyDefinitions> osType2newPropDefs = new HashMap<OSType, OSTypedPropertyDefinitions>();
        for (OSTypedPropertyDefinitions newDef : newDefs)
        {
            if (newDef == null)
            {
                throw new IllegalArgumentException("array of new OS typed property definitions contains a null element");
            }
            else if (osType2newPropDefs.put(newDef.getOsType(), newDef) != null)
            {
                throw new IllegalArgumentException("duplicate OS type in array of new OS typed property definitions");
            }
        }

        // merge existing and new property definitions and add them to the segregated arrays list of OS typed property definitions
        List<OSTypedPropertyDefinitions> mergedDefs = new ArrayList<OSTypedPropertyDefinitions>();

        // merge the two untyped OS typed property definitions, if they exist
        OSTypedPropertyDefinitions untypedExistingDefs = osType2existingPropDefs.remove(null);
        OSTypedPropertyDefinitions untypedNewDefs = osType2newPropDefs.remove(null);
        mergeAndAddToList(mergedDefs, untypedExistingDefs, untypedNewDefs);

        // merge OS typed definitions in both existing and new defs
        for (OSType newDefOSType : osType2newPropDefs.keySet())
        {
            // look up and remove the typed existing property definitions of the same OS type, if it exists
            OSTypedPropertyDefinitions typedExistingDefs =
                osType2existingPropDefs.remove(newDefOSType);

            // look up the typed new property definitions of the same OS type
            OSTypedPropertyDefinitions typedNewDefs = osType2newPropDefs.get(newDefOSType);

            // merge into the arrays of OS typed property definitions list
            mergeAndAddToList(mergedDefs, typedExistingDefs, typedNewDefs);
        }

        // add remaining existing OS typed property definitions to the arrays of OS typed property definitions list
        if (!osType2existingPropDefs.isEmpty())
        {
            for (OSType osType : osType2existingPropDefs.keySet())
            {
                OSTypedPropertyDefinitions remainingDefs = osType2existingPropDefs.get(osType);
                if (remainingDefs == null)
                {
                    throw new NullPointerException("failed lookup for OS type [" + osType + "] in map: " + osType2existingPropDefs);
                }
                else
                {
                    mergedDefs.add(remainingDefs);
                }
            }
        }

        // return merged array of all OS typed property definitions encapsulated in the list
        return CollectionHelper.<OSTypedPropertyDefinitions>collectionToArray(mergedDefs, new OSTypedPropertyDefinitions[mergedDefs.size()]);
    }

    /**
     * Merge the given new OS typed property definitions into the existing ones, and add the resulting object
     * to the given list of merged OS typed definitions.
     */
    @SuppressWarnings("Duplicates")
    private void mergeAndAddToList(List<OSTypedPropertyDefinitions> mergedDefs, OSTypedPropertyDefinitions existingDefs, OSTypedPropertyDefinitions newDefs)
    {
        if (mergedDefs == null)
        {
            throw new NullPointerException("merged OS typed property definitions list is null");
        }
        else if (existingDefs == null)
        {
            // no existing definitions so just add new
            if (newDefs != null)
            {
                mergedDefs.add(newDefs);
            }
        }
        else
        {
            // new defs not null: merge new into existing and add to the list
            if (newDefs != null)
            {
                mergedDefs.add(merge(existingDefs, newDefs));
            }
            // no new definitions so just add existing
            else
            {
                mergedDefs.add(existingDefs);
            }
        }
    }

    /**
     * @return A new object containing the given new property definitions merged into the given existing definitions.
     * @throws IllegalArgumentException if the OS type of the new definitions does not match the existing property definitions
     * @throws NullPointerException if either of the given OS typed property definitions are null
     */
    private OSTypedPropertyDefinitions merge(OSTypedPropertyDefinitions existingDefs, OSTypedPropertyDefinitions newDefs)
    {
        // validate inputs
        if (existingDefs == null)
        {
            throw new NullPointerException("OS typed existing property definitions is null");
        }
        if (newDefs == null)
        {
            throw new NullPointerException("OS typed new property definitions is null");
        }
        if (existingDefs.getOsType() != null)
        {
            if (!existingDefs.getOsType().equals(newDefs.getOsType()))
            {
                throw new IllegalArgumentException("OS type [" + newDefs.getOsType() + "] for new property definitions does not " +
                                                   "match OS type [" + existingDefs.getOsType() + "] for existing property definitions");
            }
        }
        else if (newDefs.getOsType() != null)
        {
            throw new IllegalArgumentException("cannot merge [" + newDefs.getOsType() + "] typed new property definitions " +
                                               "with untyped existing property definitions");
        }

        // resulting merged object
        OSTypedPropertyDefinitions merged = new OSTypedPropertyDefinitions();
        merged.setOsType(newDefs.getOsType());

        // merge the existing and new property definitions in the OS typed definitions
        merged.setPropertyDefinitions(merge(existingDefs.getPropertyDefinitions(),
                newDefs.getPropertyDefinitions()));

        return merged;
    }
}
