package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.system.SystemUtils;
import com.fenvetra.ee.util.uuid.UUIDUtils;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A helper class to generate an ephemeral node name.
 *
 */
public class EphemeralNodeNameResolverHelper {

    private static final int STRING_SIZE_64 = 64;
    private final static int NODE_NAME_UUID_SUFFIX_LENGTH = 5;

    /**
     * Generates a temporary node name, to be used when the controller does not
     * provide one. These node names are only intended to be used for a single run time.
     *
     * The node name is hostname-<datestamp>-<uuid prefix>.  The date will be of the format:
     *
     * <p><code>yyyy-MM-dd_HH:mm:ss.SSSSSS</code></p>
     *
     * If no hostname can be resolved, then the string will start with the datestamp.
     * To prevent multiple nodes from colliding, the first characters of a random UUID
     * string are appended to the datestamp.
     *
     * @return the generated node name
     */
    public static String generateEphemeralNodeName()
    {
        StringBuilder nodeNameBuffer = new StringBuilder(STRING_SIZE_64);
        try {
            String hostname = SystemUtils.getLocalHostName();
            if (hostname != null) {
                nodeNameBuffer.append(hostname);
                nodeNameBuffer.append('-');
            }
        }catch(UnknownHostException e){
            //ignore
        }

        nodeNameBuffer.append(new SimpleDateFormat("yyyy-MM-dd'_'HH:mm:ss.SSSSSS").format(new Date()));
        //add a UUID to disambiguate nodes without a hostname running in same ms.
        nodeNameBuffer.append("-");
        nodeNameBuffer.append(UUIDUtils.getRandomUUID().substring(0, NODE_NAME_UUID_SUFFIX_LENGTH));

        return nodeNameBuffer.toString();
    }
}
