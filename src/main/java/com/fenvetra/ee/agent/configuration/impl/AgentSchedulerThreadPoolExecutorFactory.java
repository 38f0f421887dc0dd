/*
 * Builds the agent's scheduled thread pools through an AgentExecutorFactory, giving each pool a
 * thread factory that cuts new threads off from their creator's context. Call init first. It uses
 * reflection to find Thread's private fields for inheritable thread locals and inherited access
 * control context. It also builds an AccessControlContext that holds only this class loader's
 * protection domain. Each pool thread then gets that context, no inheritable thread locals, this
 * class's loader as its context loader and daemon status, and is handed to every listener. Without
 * init both fields stay null, so new threads keep their inherited context and only get the class
 * loader and daemon flag.
 */
package com.fenvetra.ee.agent.configuration.impl;

import com.fenvetra.ee.agent.configuration.spi.AgentThreadListener;
import com.fenvetra.ee.agent.util.thread.AgentThread;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.scheduler.AgentExecutorFactory;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

import java.lang.reflect.Field;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.ThreadFactory;

public class AgentSchedulerThreadPoolExecutorFactory
{
    /**
     * Private field name in java.lang.Thread that holds the thread-local map copied from the
     * parent thread when a Thread is constructed.
     */
    private final String INHERITABLE_THREAD_LOCALS = "inheritableThreadLocals";

    /**
     * Alternate field name tried only when the standard name below is not declared on Thread.
     */
    private final String IBM_ACCESS_CONTROL_CONTEXT = "accessControlContext";
    private final String INHERITED_ACCESS_CONTROL_CONTEXT = "inheritedAccessControlContext";

    /**
     * Private field of AccessControlContext holding its ProtectionDomain array, read in init to
     * pick the agent's own domain.
     */
    private final String ACC_PROTECTION_DOMAIN_ARRAY_FIELD = "context";
    
    /**
     * Set only by init; removeParentContext uses it only when a reflective set fails, which needs
     * fields that only init assigns.
     */
    private ILogger logger;

    /**
     * After init this is never null: it holds either the single-domain context or, as a fallback,
     * the caller's own context.
     */
    private AccessControlContext defaultCleanContext;
    private Field inheritableThreadLocalsField;
    private Field inheritedAccessControlContextField;
    private final AgentExecutorFactory executorFactory;

    public AgentSchedulerThreadPoolExecutorFactory(AgentExecutorFactory executorFactory)
    {
        this.executorFactory = executorFactory;
    }


    /**
     * Plain pool: pool size, thread factory and logger are passed straight to the executor
     * factory.
     */
    public IAgentScheduledThreadPoolExecutor createExecutor(int poolSize, String name, List<AgentThreadListener> agentThreadListeners, ILogger logger)
    {
        return executorFactory.newScheduledThreadPool(poolSize, createThreadFactory(name, agentThreadListeners), logger);
    }

    /**
     * Bounded variant: maxTasksAllowed, the BoundsPolicy and the custom action go unchanged to the
     * executor factory along with the stripped-context thread factory.
     */
    IAgentScheduledThreadPoolExecutor createExecutor(int poolSize, int maxTasksAllowed, BoundsPolicy policy, ICustomAction customAction, String name, List<AgentThreadListener> agentThreadListeners, ILogger logger)
    {
        return executorFactory.newScheduledThreadPool(poolSize, maxTasksAllowed, policy, customAction, createThreadFactory(name, agentThreadListeners), logger);
    }

    /**
     * Same thread setup as the other variants, but built with the executor factory's non-paused
     * pool method.
     */
    IAgentScheduledThreadPoolExecutor createNonPauseExecutor(int poolSize, ILogger logger, String name, List<AgentThreadListener> agentThreadListeners)
    {
        return executorFactory.newNonPausedScheduledThreadPool(poolSize, createThreadFactory(name, agentThreadListeners), logger);
    }

    /**
     * Each call makes its own factory with its own counter, so numbering starts at 0 for every
     * pool.
     */
    private ThreadFactory createThreadFactory(final String name, final List<AgentThreadListener> agentThreadListeners)
    {
        return new ThreadFactory()
        {
            // Suffix for thread names: a pool named "AD Thread-Metric Reporter" gets threads "AD
            // Thread-Metric Reporter0", "AD Thread-Metric Reporter1" and so on.
            int i = 0;

            public Thread newThread(final Runnable r)
            {
                // Context is stripped before the daemon flag is set and before listeners run, so
                // listeners only ever see the finished thread.
                final Thread t = removeParentContext(new AgentThread(r, name + i++));
                t.setDaemon(true);
                // The list passed in is walked on every new thread, so every listener gets every
                // thread this factory makes.
                for (AgentThreadListener listener : agentThreadListeners)
                {
                    listener.registerThread(t);
                }
                return t;
            }
        };
    }

    /**
     * Runs on a Thread that has been constructed but not started. It overwrites the inherited
     * fields that Thread filled from the creating thread, so pool threads don't keep that thread's
     * permissions or thread-local values alive.
     */
    private Thread removeParentContext(Thread t)
    {
        try
        {
            if (this.inheritedAccessControlContextField != null
                    && this.defaultCleanContext != null)
            {
                // Both values must be present; a found field with no context would otherwise store
                // null into the thread.
                inheritedAccessControlContextField.set(t, this.defaultCleanContext);
            }

            if (this.inheritableThreadLocalsField != null)
            {
                // Setting the map to null drops every inheritable thread-local value that the
                // constructor copied from the parent.
                inheritableThreadLocalsField.set(t, null);
            }
        }
        catch (IllegalAccessException e)
        {
            // On failure the thread is still returned and still gets the class loader below; only
            // the field changes are lost.
            logger.warn("Could not set field in class Thread.", e);
        }
        // Runs whether or not the reflective steps worked, so pool threads always load through the
        // agent's class loader.
        t.setContextClassLoader(AgentSchedulerThreadPoolExecutorFactory.class.getClassLoader());
        return t;
    }

    /**
     * Synchronized so that concurrent calls can't interleave the field lookups and the context
     * build. The logger is stored first because every catch below logs through it.
     */
    public synchronized void init(ILogger logger)
    {
        // Save the logger
        this.logger = logger;

        // InheritableLocals
        try
        {
            this.inheritableThreadLocalsField = Thread.class.getDeclaredField(INHERITABLE_THREAD_LOCALS);
            inheritableThreadLocalsField.setAccessible(true);
        }
        catch (NoSuchFieldException | RuntimeException e)
        {
            // Null tells removeParentContext to skip clearing thread locals. RuntimeException also
            // covers setAccessible being refused.
            this.inheritableThreadLocalsField = null;
            logger.warn("InheritableThreadLocals field in class Thread not found.", e);
        }

        // InheritedAccessControlContext
        try
        {
            this.inheritedAccessControlContextField = Thread.class.getDeclaredField(INHERITED_ACCESS_CONTROL_CONTEXT);
            inheritedAccessControlContextField.setAccessible(true);
        }
        catch (RuntimeException e)
        {
            // Field exists but can't be opened: leave it null so threads keep their inherited
            // context.
            this.inheritedAccessControlContextField = null;
            logger.warn("InheritedAccessControlContext field in class Thread not accessible.", e);
        }
        catch (NoSuchFieldException e)
        {
            // Fall back to the field name used by IBM runtimes.
            try
            {
                // Tried only after the standard name is missing. If this name is also missing, the
                // field stays unassigned.
                this.inheritedAccessControlContextField = Thread.class.getDeclaredField(IBM_ACCESS_CONTROL_CONTEXT);
                inheritedAccessControlContextField.setAccessible(true);
            }
            catch (NoSuchFieldException e1)
            {
                logger.warn("InheritedAccessControlContext field in class Thread not found.", e1);
            }
        }

        // Create the Agent AccessContextControl
        AccessControlContext parentACC = AccessController.getContext();
        try
        {
            final Field arrayField = AccessControlContext.class.getDeclaredField(ACC_PROTECTION_DOMAIN_ARRAY_FIELD);
            arrayField.setAccessible(true);
            // The protection domains of the code on the current call stack when init runs.
            final ProtectionDomain[] protectionDomains = (ProtectionDomain[]) arrayField.get(parentACC);
            if (protectionDomains != null)
            {
                // If this class came from the bootstrap loader, getClassLoader returns null and
                // equals throws; the RuntimeException catch below then logs it and the fallback
                // context is used.
                final ClassLoader targetClassLoader = AgentSchedulerThreadPoolExecutorFactory.class.getClassLoader();
                for (ProtectionDomain domain : protectionDomains)
                {
                    if (targetClassLoader.equals(domain.getClassLoader()))
                    {
                        if (logger.isDebugEnabled())
                        {
                            logger.debug("Found Agent ProtectionDomain and creating new AccessControlContext");
                        }
                        // create new AccessControlContext with the agent's protection domain.
                        this.defaultCleanContext = new AccessControlContext(
                                new ProtectionDomain[] { domain });
                        // The first domain loaded by this class's loader wins; any later matches
                        // are ignored.
                        break;
                    }
                }
            }
            else
            {
                if (logger != null)
                {
                    logger.warn(String.format("Unable to find ProtectionDomain array for %s", parentACC));
                }
            }
        }
        catch (NoSuchFieldException | RuntimeException e)
        {
            logger.warn("Could not find field in class AccessControlContext", e);
        }
        catch (IllegalAccessException e)
        {
            logger.warn("Error creating default ProtectionDomain.", e);
        }

        // Reached when no matching domain was found or reflection failed, so removeParentContext
        // still has a non-null context to install.
        if (this.defaultCleanContext == null)
        {
            this.defaultCleanContext = parentACC;
            logger.warn("Unable to create default AccessControlContext, will use parent's AccessControlContext.");
        }
    }
}
