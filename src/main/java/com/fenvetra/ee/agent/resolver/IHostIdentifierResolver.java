/*
 * Resolution step, runnable through IResolver, whose result is one host identifier string.
 */
package com.fenvetra.ee.agent.resolver;

public interface IHostIdentifierResolver extends IResolver {

    String getUniqueHostIdentifier();
}
