package com.fenvetra.ee.agent.appagent.kernel.spi;

/*
 * Interface to be implemented to catch the lifecycle hot enable/disable events 
 * 
 */
public interface IDataLifecycleListener {
	
	/*
	 * Method to be invoked when executing a hot enable 
	 */
	public void hotEnable();

	/*
	 * Method to be invoked when executing a hot disable 
	 */
	public void hotDisable();
	
}
