package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.MetricDataFrequency;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MetricData implements SingularitySerializable, Comparable<MetricData> {

  public static final String METRIC_DATA_NOT_FOUND = "METRIC DATA NOT FOUND";
  private static final long serialVersionUID = 1L;
  public static final MetricData[] EMPTY = new MetricData[0];
  private static final MetricDataTimeslice[] EMPTY_METRIC_DATA_TIMESLICE = new MetricDataTimeslice[0];

  /**
   * The identifier for this instance of the MetricData structure.
   */
  private long metricId;

  private String metricName;

  /**
   * The frequency of the MetricData. Kept in sync with granularityMinutes;
   * users should learn of the metric frequency by the granularityMinutes field.
   */
  private MetricDataFrequency frequency;

  /**
   * The frequency in minutes of the requested MetricData. For example if the
   * query was requested to return a metric with one hour resolution then this
   * value would be 60.
   * 
   */
  private long granularityMinutes;

  /**
   * The time series data for this metric object.
   */
  private MetricDataTimeslice[] dataTimeslices;

  public MetricData() {
  }

  public MetricData(long metricId) {
    this.metricId = metricId;
  }

  @Deprecated
  public MetricData(long metricId, String metricName, MetricDataFrequency frequency) {
    this.metricId = metricId;
    this.metricName = metricName;
    this.frequency = frequency;
    if (frequency == null) {
      this.granularityMinutes = 0;
    } else {
      switch (frequency) {
        case NO_DATA:
          this.granularityMinutes = 0;
          break;
        case ONE_MIN:
          this.granularityMinutes = 1;
          break;
        case TEN_MIN:
          this.granularityMinutes = 10;
          break;
        case SIXTY_MIN:
          this.granularityMinutes = 60;
          break;
        default:
          throw new IllegalArgumentException("Frequency " + frequency + " is not valid in this constructor!");
      }
    }
  }

  public MetricData(long metricId, String metricName, long granularityMinutes) {
    this.metricId = metricId;
    this.metricName = metricName;
    this.granularityMinutes = granularityMinutes;
    this.frequency = MetricDataFrequency.fromMinutes((int) granularityMinutes);
  }

  public static MetricData createEmptyMetricData(long metricIdentifier, MetricDataFrequency frequency) {
    MetricData data = new MetricData(metricIdentifier, METRIC_DATA_NOT_FOUND, frequency);
    data.setDataTimeslices();
    return data;
  }

  public static MetricData createEmptyMetricData(long metricIdentifier, long granularityMinutes) {
    MetricData data = new MetricData(metricIdentifier, METRIC_DATA_NOT_FOUND, granularityMinutes);
    data.setDataTimeslices();
    return data;
  }

  public String getMetricName() {
    return metricName;
  }

  public void setMetricName(String metricName) {
    this.metricName = metricName;
  }

  /**
   * @return an empty metric data object of frequency one minute.
   */
  public static MetricData createEmptyMetricData() {
    MetricData data = new MetricData();
    data.metricId = -1;
    data.frequency = MetricDataFrequency.ONE_MIN;
    data.granularityMinutes = 1;
    data.dataTimeslices = new MetricDataTimeslice[0];
    data.metricName = "";
    return data;

  }

  /**
   * The metric identifier
   * 
   */
  public long getMetricId() {
    return metricId;
  }

  public void setMetricId(long metricId) {
    this.metricId = metricId;
  }

  public MetricDataFrequency getFrequency() {
    return frequency;
  }

  /**
   * This is the deprecated version of the setFrequency.
   * 
   * @param frequency
   * @deprecated
   */
  @Deprecated
  public void setFrequency(MetricDataFrequency frequency) {
    this.frequency = frequency;
  }

  /**
   * @return The generated frequency in minutes. Returns zero if frequency is
   *         NO_DATA.
   */
  public long getGranularityMinutes() {
    return granularityMinutes;
  }

  public void setGranularityMinutes(long granularityMinutes) {
    this.granularityMinutes = granularityMinutes;
    this.frequency = MetricDataFrequency.fromMinutes((int) granularityMinutes);
  }

  public MetricDataTimeslice[] getDataTimeslices() {
    return dataTimeslices;
  }

  public void setDataTimeslices(MetricDataTimeslice... dataTimeslices) {
    this.dataTimeslices = dataTimeslices;
  }

  /**
   * Returns the value of the latest timeslice, or -1 if there is none
   */
  public long getLatestTimesliceData() {
    // pick the latest non-null value from the data timeslices
    long currentValue = -1;
    if (dataTimeslices != null) {
      for (int i = dataTimeslices.length - 1; i >= 0; i--) {
        if (dataTimeslices[i] != null) {
          MetricValue metricValue = dataTimeslices[i].getMetricValue();
          if (metricValue != null) {
            currentValue = metricValue.getValue();
            break;
          }
        }
      }
    }
    return currentValue;
  }

  @Override
  public String toString() {
    final String TAB = "    ";

    String retValue = "";

    retValue = "MetricData ( " + super.toString() + TAB + "metricId = " + metricId + TAB + "frequency = " + frequency + TAB + "granularityMinutes = "
        + granularityMinutes + TAB + "dataTimeslices = " + ArrayUtilsHelper.arrayOfCustomObjectsToString(this.dataTimeslices) + TAB + "metricName = " + metricName
        + TAB + " )";

    return retValue;
  }

  /**
   * 
   * @return MetricData object with an empty timeslice array
   */
  public static MetricData getEmptyMetricData() {
    MetricData data = new MetricData();
    data.setDataTimeslices(EMPTY_METRIC_DATA_TIMESLICE);
    return data;
  }

  /**
   * from the provided metric data get the first metric value.
   * null will be replaced with new MetricValue(0)
   * 
   * @param metricData
   * @return non null MetricValue
   */
  public static MetricValue getSafeMetricValueForTimeslice(MetricData metricData) {
    MetricValue mv = getMetricValueForFirstTimeslice(metricData);
    return mv == null ? new MetricValue(0) : mv;
  }

  public static long getMetricValueForFirstTimeslice(MetricData metricData, boolean orZero) {
    MetricValue mv = getMetricValueForFirstTimeslice(metricData);
    return mv == null ? (orZero ? 0 : -1) : mv.getValue();
  }

  public static MetricValue getMetricValueForFirstTimeslice(MetricData metricData) {
    if (metricData == null) {
      return null;
    }
    MetricDataTimeslice[] timeSlices = metricData.getDataTimeslices();
    if (timeSlices == null || timeSlices.length == 0) {
      return null;
    } else {
      return timeSlices[0].getMetricValue();
    }
  }

  /**
   * Converts an array of metric data to a map keyed by metric id.
   * Null entries are skipped.
   */
  public static Map<Long, MetricData> convertArrayToMap(MetricData[] metricDatas) {
    Map<Long, MetricData> rv = new HashMap<Long, MetricData>();
    for (MetricData metricData : metricDatas) {
      if (metricData != null) {
        rv.put(metricData.getMetricId(), metricData);
      }
    }
    return rv;
  }

  public float getSumFromMetricDataTimeslicesAfterSpecificTime(long startTime){
    if (this.getDataTimeslices() == null){
      return 0;
    }
    Date startTimeDate = new Date(startTime);
    MetricDataTimeslice[] timeSlices = this.getDataTimeslices();
    float sumOfPoints = 0;
    boolean foundIndexToStartCoutingFrom = false;
    for (int i = 0; i < timeSlices.length; i++) {
      MetricDataTimeslice metricDataTimeslice = timeSlices[i];
      if (metricDataTimeslice.getStartTime() != null && metricDataTimeslice.getStartTime().compareTo(startTimeDate) >= 0) {
        foundIndexToStartCoutingFrom = true;
      }
      if(foundIndexToStartCoutingFrom && metricDataTimeslice.getMetricValue() != null){
        sumOfPoints += metricDataTimeslice.getMetricValue().getSum();
      }

    }
    return sumOfPoints;
  }
  
    
  @Override
    public int compareTo(MetricData o)
    {
        return (int)(this.metricId - o.metricId);
    }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MetricData)) return false;

    MetricData that = (MetricData) o;

    if (metricId != that.metricId) return false;
    if (!CollectionHelper.arrayEquals(this.dataTimeslices, that.dataTimeslices)) return false;
    if (granularityMinutes != that.granularityMinutes) return false;
    if (metricName != null ? !metricName.equals(that.metricName) : that.metricName != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = (int) (metricId ^ (metricId >>> 32));
    result = 31 * result + (metricName != null ? metricName.hashCode() : 0);
    result = 31 * result + (int) granularityMinutes;
    result = 31 * result + (dataTimeslices != null ? CollectionHelper.getJavaAlgorithmArrayHashCode(dataTimeslices) : 0);
    return result;
  }
}
