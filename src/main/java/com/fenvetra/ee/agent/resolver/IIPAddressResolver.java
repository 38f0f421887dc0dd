/*
 * Resolution step, runnable through IResolver, whose result is an array of IP address strings.
 */
package com.fenvetra.ee.agent.resolver;

public interface IIPAddressResolver extends IResolver {

    String[] getIPAddresses();
}
