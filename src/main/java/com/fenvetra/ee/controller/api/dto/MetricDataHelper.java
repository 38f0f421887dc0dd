/*
 * Builds synthetic MetricData without any real data source. It creates one timeslice per minute
 * going back from the current clock time, with values that rise by one per step from a random
 * offset. The array overload calls the single-id version once for each id, so every metric gets
 * its own offset.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@TSCodeGen(exclude = true)
public class MetricDataHelper
{
  public static MetricData getFakeMetricData(long metricId, TimeRangeSpecifier timeRangeSpecifier)
  { 
    MetricData metricData = new MetricData();
    metricData.setMetricId(metricId);
    List<MetricDataTimeslice> timeSlices = new ArrayList<MetricDataTimeslice>();
    long now = ClockUtils.getCurrentTime();
    
    final long oneMin = 60000L;
    // one day in minutes
    int goBackMin = 1440;
    // A negative duration falls back to the one-day default of 1440 slices, while zero gives an
    // empty timeslice array.
    if (timeRangeSpecifier.getDurationInMinutes() >= 0) {
      goBackMin = timeRangeSpecifier.getDurationInMinutes();
    }
    int metricValueInt = 0;    
    // Offset in the range 0 to 99, drawn fresh on every call.
    int randomOffset = new Random().nextInt(100);
    for (int i = 0; i < goBackMin; i++) {      
      MetricDataTimeslice timeSlice = new MetricDataTimeslice();
      // Slices are ordered newest first, so index 0 is now and index 1 is one minute earlier. With
      // offset 37, slice i holds 37 + i, so values grow further back in time.
      timeSlice.setStartTime(now - (oneMin * i));      
      MetricValue metricValue = new MetricValue();
      metricValueInt = randomOffset + i;      
      metricValue.setValue(metricValueInt);
      timeSlice.setMetricValue(metricValue);
      timeSlices.add(timeSlice);      
    }
    metricData.setDataTimeslices(CollectionHelper.collectionToArray(timeSlices, new MetricDataTimeslice[0]));
    return metricData;
  }
  
  /**
   * Generate fake metric data for each of the metricIds
   */
  public static MetricData[] getFakeMetricData(long [] metricIds, TimeRangeSpecifier timeRangeSpecifier)
  {
      List<MetricData> retDataList = new ArrayList<MetricData>();
      
      // Output order follows metricIds, and duplicate ids give separate entries with different
      // offsets.
      for (long id : metricIds) {
        retDataList.add(getFakeMetricData(id, timeRangeSpecifier));
      }
      
      return CollectionHelper.collectionToArray(retDataList, new MetricData[0]);
  }
}
