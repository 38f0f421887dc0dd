/*
 * Holds the selected PercentileMethod so threads can read and replace it; get and set both
 * synchronize on one private lock object.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

public class PercentileMethodUtil  
{
	 private PercentileMethod value;
	 private final Object valueLock = new Object();

	 public PercentileMethodUtil(final PercentileMethod value) 
	 {
		 this.value = value;
	 }

	 public PercentileMethod get()
	 {
		 synchronized (valueLock)
		 {
			 return value;
		 }
	 }

	 public void set(PercentileMethod value) 
	 {
		 synchronized (valueLock) 
		 {
			  this.value = value;
		 }
	 }
}
