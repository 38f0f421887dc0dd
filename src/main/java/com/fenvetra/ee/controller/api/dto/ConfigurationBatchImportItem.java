/*
 * Records one entry in a configuration batch import: which kind of configuration it covers and how
 * far its import has progressed.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude = true)
public class ConfigurationBatchImportItem implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Public as well as reachable through the accessors, so code may read or write it directly.
     * Both routes reach the same field.
     */
    public ConfigurationBatchImportType type;

    public ConfigurationBatchImportItem()
    {

    }

    public ConfigurationBatchImportItem(ConfigurationBatchImportType type, ConfigurationBatchImportItemStatus status)
    {
        this.type = type;
        this.status = status;
    }

    public ConfigurationBatchImportType getType()
    {
        return type;
    }

    public void setType(ConfigurationBatchImportType type)
    {
        this.type = type;
    }

    public ConfigurationBatchImportItemStatus getStatus()
    {
        return status;
    }

    public void setStatus(ConfigurationBatchImportItemStatus status)
    {
        this.status = status;
    }

    /**
     * Declared after the methods, but the two-argument constructor sets it. It stays null after
     * the no-argument constructor.
     */
    public ConfigurationBatchImportItemStatus status;
}
