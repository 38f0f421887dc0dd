/*
 * Carries memory statistics for one monitored collection as a plain bean: its creation and last
 * JVM restart dates, the current size in MB and item count as PerformanceValue snapshots, their
 * MetricData trends, a growth factor and a potentially-leaking flag. Each getter and setter pair
 * stores and returns the reference as given. There is no validation and no value is derived from
 * another field, so callers must keep the snapshots and trends consistent themselves.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceValue;

import java.util.Date;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MemoryObjectStats extends AApplicationDiagnosticDataStats {
  
  /**
   * Both type constants are deprecated and are read nowhere in this class.
   */
  @Deprecated
  public static final String TYPE_CUSTOM = "TYPE_CUSTOM";
  @Deprecated
  public static final String TYPE_AUTO_DISCOVERED = "TYPE_AUTO_DISCOVERED";
  
  private Date collectionCreated;
  
  private Date lastJVMRestart;
  
  private PerformanceValue currentSizeInMB;
  
  /**
   * Time series that goes with currentSizeInMB, but the trend and the snapshot are set
   * independently and nothing checks that they agree.
   */
  private MetricData deepSizeTrend;
  
  private PerformanceValue currentNumberOfItems;
  
  private MetricData numberOfItemsTrend;

  private PerformanceValue growthFactor;

  /**
   * Stays false until set, and nothing here derives it from growthFactor or the trends.
   */
  private boolean potentiallyLeaking;

  public PerformanceValue getCurrentSizeInMB() {
    return currentSizeInMB;
  }

  public void setCurrentSizeInMB(PerformanceValue currentSizeInMB) {
    this.currentSizeInMB = currentSizeInMB;
  }

  public PerformanceValue getGrowthFactor() {
    return growthFactor;
  }

  public void setGrowthFactor(PerformanceValue growthFactor) {
    this.growthFactor = growthFactor;
  }

  public MetricData getDeepSizeTrend() {
    return deepSizeTrend;
  }

  public void setDeepSizeTrend(MetricData deepSizeTrend) {
    this.deepSizeTrend = deepSizeTrend;
  }

  public boolean isPotentiallyLeaking() {
    return potentiallyLeaking;
  }

  public void setPotentiallyLeaking(boolean potentiallyLeaking) {
    this.potentiallyLeaking = potentiallyLeaking;
  }

  public Date getCollectionCreated() {
    return collectionCreated;
  }

  public void setCollectionCreated(Date collectionCreated) {
    this.collectionCreated = collectionCreated;
  }

  public Date getLastJVMRestart() {
    return lastJVMRestart;
  }

  public void setLastJVMRestart(Date lastJVMRestart) {
    this.lastJVMRestart = lastJVMRestart;
  }

  public PerformanceValue getCurrentNumberOfItems() {
    return currentNumberOfItems;
  }

  public void setCurrentNumberOfItems(PerformanceValue currentNumberOfItems) {
    this.currentNumberOfItems = currentNumberOfItems;
  }

  public MetricData getNumberOfItemsTrend() {
    return numberOfItemsTrend;
  }

  public void setNumberOfItemsTrend(MetricData numberOfItemsTrend) {
    this.numberOfItemsTrend = numberOfItemsTrend;
  }

}
