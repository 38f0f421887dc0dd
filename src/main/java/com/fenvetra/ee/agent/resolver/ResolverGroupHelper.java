/*
 * Runs every resolver of a ResolverGroup and waits until, for each kind of result, either the
 * result is obtained or every resolver of that kind has finished. It then hands the outcomes back
 * to the group. executeResolvers builds one CountDownLatch per kind, sized by the group's count of
 * resolvers of that kind, and wraps each resolver in a ResolverWorker daemon thread, which is
 * started for async resolvers or run inline for sync ones. A worker whose resolver succeeds drains
 * its latches to zero, and one that fails counts each down by one. When all latches are at zero,
 * workers still running are cancelled, every worker is cleaned up, and gatherResolutionOutcomeFrom
 * is called for each worker in list order.
 */
package com.fenvetra.ee.agent.resolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class ResolverGroupHelper {

/*
Static behavior methods
 */

    static void executeResolvers(ResolverGroup resolverGroup)
            throws InterruptedException {

        // A latch for a kind with no resolvers starts at zero, so its await returns at once.
        CountDownLatch controllerInfoResolverLatch =
                new CountDownLatch(resolverGroup.getNumberControllerInfoResolvers());

        CountDownLatch accountInfoResolverLatch =
                new CountDownLatch(resolverGroup.getNumberAgentAccountInfoResolvers());

        CountDownLatch agentRegistrationInfoResolverLatch =
                new CountDownLatch(resolverGroup.getNumberAgentRegistrationInfoResolvers());

        CountDownLatch hostIdResolverLatch =
                new CountDownLatch(resolverGroup.getNumberHostIdResolvers());

        CountDownLatch ipAddressResolverLatch =
                new CountDownLatch(resolverGroup.getNumberIPAddressResolvers());

        List<ResolverWorker> resolverWorkers = new ArrayList<ResolverWorker>();

        try {
            // A resolver is skipped when the latches for all its kinds are already zero, which
            // happens when an earlier sync resolver succeeded and drained them. For example, with
            // two sync host id resolvers, a success by the first leaves the count at 0 and the
            // second is never run. Account info resolvers are launched whatever their latch count.
            for (IResolver resolver : resolverGroup.resolvers) {

                /*
                Do not execute a resolver if there are no latches remaining for any of the results it can generate
                */

                if ((resolver instanceof IControllerInfoResolver && controllerInfoResolverLatch.getCount() > 0)
                        || (resolver instanceof IAgentAccountInfoResolver)
                        || (resolver instanceof IAgentRegistrationInfoResolver
                        && agentRegistrationInfoResolverLatch.getCount() > 0)
                        || (resolver instanceof IHostIdentifierResolver && hostIdResolverLatch.getCount() > 0)
                        || (resolver instanceof IIPAddressResolver && ipAddressResolverLatch.getCount() > 0)) {

                    // Every latch that matches an interface the resolver implements is attached,
                    // even one already at zero, so a multi-kind resolver counts down all of its
                    // kinds.
                    ResolverWorker resolverWorker = new ResolverWorker(resolver);


                    if (resolver instanceof IControllerInfoResolver) {
                        resolverWorker.addControllerInfoResolverLatch(controllerInfoResolverLatch);
                    }

                    if (resolver instanceof IAgentAccountInfoResolver) {
                        resolverWorker.addAccountInfoResolverLatch(accountInfoResolverLatch);
                    }

                    if (resolver instanceof IAgentRegistrationInfoResolver) {
                        resolverWorker.addAgentRegistrationInfoResolverLatch(agentRegistrationInfoResolverLatch);
                    }

                    if (resolver instanceof IHostIdentifierResolver) {
                        resolverWorker.addHostIdResolverLatch(hostIdResolverLatch);
                    }

                    if (resolver instanceof IIPAddressResolver) {
                        resolverWorker.addIPAddressResolverLatch(ipAddressResolverLatch);
                    }

                    resolverWorkers.add(resolverWorker);

                    // An async worker runs on its own thread. A sync one runs on the caller's
                    // thread, so the loop waits for it, and an exception it throws leaves the loop
                    // after its latches have been counted down.
                    if (resolver.resolveAsync()) {
                        resolverWorker.start();
                    } else {
                        resolverWorker.run();
                    }
                }
            }

            // The awaits have no timeout: this blocks until each kind either has one success or
            // has heard from every one of its resolvers. An interrupt of the caller throws
            // InterruptedException, which passes through the finally block.
            controllerInfoResolverLatch.await();
            accountInfoResolverLatch.await();
            agentRegistrationInfoResolverLatch.await();
            hostIdResolverLatch.await();
            ipAddressResolverLatch.await();
        } finally {
            // Workers still alive are async ones whose kind was already settled by another
            // resolver; for example, with two host id resolvers, the first success drained the
            // latch from 2 to 0. These are told to cancel and are interrupted. Sync workers were
            // never started, so isAlive is false for them.
            for (ResolverWorker resolverWorker : resolverWorkers) {
                if (resolverWorker.isAlive()) {
                    resolverWorker.cancelResolution();
                }
            }
            // Cleanup runs for every launched worker, cancelled ones included, before any outcome
            // is read.
            for (ResolverWorker resolverWorker : resolverWorkers) {
                resolverWorker.cleanUpAfterRun();
            }
        }

        /*
        Gather resolution outcomes from all resolvers regardless of if they executed asynchronously or synchronously
         */

        for (ResolverWorker resolverWorker : resolverWorkers) {
            // Outcomes are gathered from failed and cancelled workers too, because
            // gatherResolutionOutcomeFrom checks resolutionSucceeded itself.
            resolverGroup.gatherResolutionOutcomeFrom(resolverWorker.getWrappedResolver());
        }
    }

    /**
     * Thread that wraps one resolver and the latches of the kinds it serves; latches for kinds it
     * does not implement stay null and are skipped when counting down.
     */
    static class ResolverWorker extends Thread {

        private final IResolver wrappedResolver;
        private CountDownLatch controllerInfoResolverLatch;
        private CountDownLatch accountInfoResolverLatch;
        private CountDownLatch agentRegistrationInfoResolverLatch;
        private CountDownLatch hostIdResolverLatch;
        private CountDownLatch ipAddressResolverLatch;

        ResolverWorker(IResolver wrappedResolver) {
            // The thread is named after the resolver and marked daemon, so an unfinished
            // resolution does not keep the JVM running.
            super(wrappedResolver.getName());
            this.wrappedResolver = wrappedResolver;
            setDaemon(true);
        }

        IResolver getWrappedResolver() {
            return wrappedResolver;
        }

        /**
         * Asks the resolver to stop, then interrupts the thread so a resolver blocked in an
         * interruptible wait is woken.
         */
        void cancelResolution() {
            wrappedResolver.cancelResolution();
            interrupt();
        }

        void cleanUpAfterRun() {
            wrappedResolver.cleanUpAfterRun();
        }

        private void addControllerInfoResolverLatch(CountDownLatch latch){
        	controllerInfoResolverLatch =  latch;
        }
        
        private void addAccountInfoResolverLatch(CountDownLatch latch){
        	accountInfoResolverLatch =  latch;
        }
        
        private void addAgentRegistrationInfoResolverLatch(CountDownLatch latch){
        	agentRegistrationInfoResolverLatch =  latch;
        }

        private void addHostIdResolverLatch(CountDownLatch latch){
        	hostIdResolverLatch =  latch;
        }
        
        private void addIPAddressResolverLatch(CountDownLatch latch){
        	ipAddressResolverLatch =  latch;
        }
        
        public void run(){
        	// Counting down in finally means a resolver that throws still releases its share of
        	// the waits in executeResolvers.
        	try{
        		wrappedResolver.run();
        	} finally{
        		/* If the resolver wrapped by this thread has successfully
        		 * resolved it's outcome, then release it's corresponding latches.
        		 */
        		if(wrappedResolver.resolutionSucceeded()){
        			releaseLatches();
        		} else {
        			countDownLatches();
        		}
        	}
        }
        
        /**
         * A failure takes one count per kind, so a kind's latch reaches zero only after every
         * resolver of that kind has finished without success; for example, three failed IP address
         * resolvers take it from 3 to 0.
         */
        private void countDownLatches(){
        	if(controllerInfoResolverLatch != null){
        		controllerInfoResolverLatch.countDown();
        	}
        	
        	if(accountInfoResolverLatch != null){
        		accountInfoResolverLatch.countDown();
        	}
        	
        	if(agentRegistrationInfoResolverLatch != null){
        		agentRegistrationInfoResolverLatch.countDown();
        	}
        	
        	if(hostIdResolverLatch != null){
        		hostIdResolverLatch.countDown();
        	}
        	
        	if(ipAddressResolverLatch != null){
        		ipAddressResolverLatch.countDown();
        	}
        }
        
        /**
         * A success drains each attached latch to zero so the waiter stops waiting for the other
         * resolvers of those kinds; a resolver serving several kinds releases all of them on its
         * single success flag.
         */
        private void releaseLatches(){
        	if(controllerInfoResolverLatch != null){
        		while(controllerInfoResolverLatch.getCount() > 0L){
        			controllerInfoResolverLatch.countDown();
        		}
        	}
        	
        	if(accountInfoResolverLatch != null){
        		while(accountInfoResolverLatch.getCount() > 0L){
        			accountInfoResolverLatch.countDown();
        		}
        	}
        	
        	if(agentRegistrationInfoResolverLatch != null){
        		while(agentRegistrationInfoResolverLatch.getCount() > 0L){
        			agentRegistrationInfoResolverLatch.countDown();
        		}
        	}
        	
        	if(hostIdResolverLatch != null){
        		while(hostIdResolverLatch.getCount() > 0L){
        			hostIdResolverLatch.countDown();
        		}
        	}
        	
        	if(ipAddressResolverLatch != null){
        		while(ipAddressResolverLatch.getCount() > 0L){
        			ipAddressResolverLatch.countDown();
        		}
        	}
        }
    }


}
