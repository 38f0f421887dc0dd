/*
 * Decodes the compressed node map of a MachinesIPPortConfig. It wraps the config's package-private
 * lengths and bytes in a CompressedObject, inflates them with CompressionUtility and reads one
 * Java-serialized object back through LookAheadObjectInputStream, which is closed in a finally
 * block.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.util.compress.CompressedObject;
import com.fenvetra.ee.util.compress.CompressionUtility;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.DataFormatException;

/**
 * @internal
 */
public class MachinesIPPortConfigHelper
{
    public static Map<Long, Map<Long, NodeResolutionInfo[]>> decompress(MachinesIPPortConfig machinesIPPortConfig)
    {
        CompressedObject compressedObj = new CompressedObject(machinesIPPortConfig.originalLength, machinesIPPortConfig.compressedLength, machinesIPPortConfig.compressedResolutionInfo);
        try
        {
            byte[] uncompressBinary = CompressionUtility.uncompressBinary(compressedObj);
            ByteArrayInputStream bais = new ByteArrayInputStream(uncompressBinary);
            LookAheadObjectInputStream ois = new LookAheadObjectInputStream(bais); 
            try
            {
                // The generic cast is unchecked: only a non-Map result throws ClassCastException
                // here, while wrong key or value types fail later, where entries are used.
                return (Map<Long, Map<Long, NodeResolutionInfo[]>>) ois.readObject();
            } finally
            {
                ois.close();
            }
        } catch (DataFormatException e)
        {
            // Each checked failure is wrapped in a RuntimeException that keeps the original
            // exception as its cause.
            throw new RuntimeException("Failed to uncompress machine ip config", e);
        } catch (IOException e)
        {
            throw new RuntimeException("Failed to uncompress machine ip config", e);
        } catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Failed to uncompress machine ip config", e);
        }
    }
}
