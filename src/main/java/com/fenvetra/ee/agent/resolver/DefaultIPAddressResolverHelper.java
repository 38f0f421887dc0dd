package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DefaultIPAddressResolverHelper {

    /**
     * Method to return all the non-loopback IPAddresses for the host.
     * This method determines all the IPAddresses for all the interfaces
     * on the system.
     * If there are no IPAddresses found, an empty array is returned.
     *
     * @param logger used to report errors while querying the interfaces
     * @return array of IPAddresses of this host.
     */
    public static String[] determineIPAddresses(ILogger logger) {
        List<String> list = new ArrayList<String>();
        try{
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null)
            {
                while (interfaces.hasMoreElements()) {
                    NetworkInterface ni = interfaces.nextElement();
                    if (ni == null) {
                        continue;
                    }
                    Enumeration<InetAddress> ipAddresses = ni.getInetAddresses();
                    if (ipAddresses != null)
                    {
                        while (ipAddresses.hasMoreElements()) {
                            InetAddress ipAddress = ipAddresses.nextElement();
                            if (ipAddress.isLoopbackAddress()) {
                                continue;
                            }
                            String hostAddress = ipAddress.getHostAddress();
                            if (hostAddress != null) {
                                list.add(hostAddress);
                            }
                        }
                    }
                }
            }
        }
        catch(Throwable e){
            logger.warn("Error finding ipaddresses for the host", e);
        }
        return list.toArray(new String[list.size()]);
    }

    static String getSingleIPAddress(ILogger logger) {
        String IPAddress;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while( interfaces.hasMoreElements() ) {

                NetworkInterface iface = interfaces.nextElement();

                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                if ( addresses == null ) continue;

                //cycle through the addresses until we find a matching type
                InetAddress selectedAddress = null;
                InetAddress firstIPv4Address = null;
                InetAddress firstIPv6Address = null;
                while (addresses.hasMoreElements()) {
                    InetAddress nextAddress = addresses.nextElement();
                    //only use the non loop-back addresses for identification.
                    if ( nextAddress.isLoopbackAddress() ) {
                        logger.info(String.format("Address '%s' not used for identification since it's a loopback address", nextAddress.getHostAddress()));
                        continue;
                    }
                    //don't use link local addresses for identification.
                    if ( nextAddress.isLinkLocalAddress() ) {
                        logger.info(String.format("Address '%s' not used for identification since it's a link-local address", nextAddress.getHostAddress()));
                        continue;
                    }

                    byte[] addressInBytes = nextAddress.getAddress();

                    if ( addressInBytes == null ) continue;

                    //keep track of the first IPv4 address we see -- it's preferred over an IPv6 address.
                    if ( firstIPv4Address == null && addressInBytes.length == 4 ) {
                        firstIPv4Address = nextAddress;
                    }
                    //keep track of the first IPv6 address we see -- only used if there are no IPv4 addresses.
                    if ( firstIPv6Address == null && addressInBytes.length == 16 ) {
                        firstIPv6Address = nextAddress;
                    }
                }

                //choose an address if possible.
                if ( firstIPv4Address != null ) {
                    selectedAddress = firstIPv4Address;
                } else if ( firstIPv6Address != null ) {
                    selectedAddress = firstIPv6Address;
                }

                if ( selectedAddress != null ) {
                    logger.info(String.format("Using IP address '%s' from interface '%s' for identification", selectedAddress.getHostAddress(), iface.getName()));
                    IPAddress = selectedAddress.getHostAddress();
                    return IPAddress;
                }
            }
        } catch (Throwable e) {
            logger.warn("Unexpected exception when querying network interfaces", e );

            //fall through to default unknown
        }
        logger.warn("Could not determine suitable IP address.  Consider setting the appdynamics.agent.uniqueHostIdproperty.");
        IPAddress = "<unknown>";
        return IPAddress;
    }
}
