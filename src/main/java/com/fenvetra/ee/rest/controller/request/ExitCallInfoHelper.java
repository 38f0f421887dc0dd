/*
 * Turns the compressed form held by ExitCallInfo back into an UnresolvedBackendCallInfo array. It
 * wraps the lengths and bytes in a CompressedObject, inflates them with CompressionUtility and
 * reads one Java-serialized object through LookAheadObjectInputStream. The one-argument form only
 * fetches those three values through the ExitCallInfo getters.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.util.compress.CompressedObject;
import com.fenvetra.ee.util.compress.CompressionUtility;
import com.fenvetra.ee.util.serialize.LookAheadObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;

class ExitCallInfoHelper
{
    static UnresolvedBackendCallInfo[] decompress(ExitCallInfo exitCallInfo)
    {
        return decompress(exitCallInfo.getOriginalLength(), exitCallInfo.getCompressedLength(), exitCallInfo.getCompressedResolutionInfo());
    }

    static UnresolvedBackendCallInfo[] decompress(int originalLength, int compressedLength,byte[] compressedResolutionInfo)
    {
        CompressedObject compressedObject = new CompressedObject(originalLength, compressedLength, compressedResolutionInfo);
        try
        {
            byte[] deflatedBytes = CompressionUtility.uncompressBinary(compressedObject);
            ByteArrayInputStream bais = new ByteArrayInputStream(deflatedBytes);
            LookAheadObjectInputStream ois = new LookAheadObjectInputStream(bais);
            try
            {
                // The cast throws ClassCastException, which is not caught here, if the stream
                // holds any other type.
                return (UnresolvedBackendCallInfo[]) ois.readObject();
            } finally
            {
                // Runs whether readObject returns or throws, so the stream is closed on both
                // paths.
                ois.close();
            }
        } catch (DataFormatException e)
        {
            // Each checked failure becomes an unchecked RuntimeException with the same message, so
            // the getters calling this need no throws clause.
            throw new RuntimeException("Failed to uncompress UnresolvedBackendCallInfo[]");
        } catch (IOException e)
        {
            throw new RuntimeException("Failed to uncompress UnresolvedBackendCallInfo[]");
        } catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Failed to uncompress UnresolvedBackendCallInfo[]");
        }
    }
}
