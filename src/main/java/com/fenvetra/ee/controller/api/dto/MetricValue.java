/*
 * Holds one aggregated metric point: the primary value plus min, max, current, sum, count,
 * distinct group count, standard deviation and occurrences, with a useRange flag marking whether
 * the range fields apply. Each constructor fills a different subset of fields and leaves the rest
 * at zero or false. getTypedValue picks one field by FunctionType, and equals and hashCode cover
 * all ten fields.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.FunctionType;
import com.fenvetra.ee.util.collections.EqualsUtilHelper;
import com.fenvetra.ee.util.math.DoubleUtils;

import java.io.Serializable;

@UiCodeGen
@TSCodeGen(exclude = true)
public class MetricValue implements Serializable {
  
  /**
   * Not referenced anywhere in this class.
   */
  public static final String NO_VALUE_STRING = "--";

  private static final long serialVersionUID = 1L;

  private long value;
  private long min;
  private long max;
  private long current;
  private long sum;
  private long count;
  private boolean useRange;
  private long groupCount; // distinct group count
  private double standardDeviation;
  private int occurances;

  public MetricValue() {
  }
  
  /**
   * current, sum, count, groupCount and occurances stay zero.
   */
  public MetricValue(long value, long min, long max, boolean useRange) {
    this(value, min, max, useRange, 0.0);
  }
  
  /**
   * Single-value point: the range fields are zero and useRange is false.
   */
  public MetricValue(long value) {
    this(value, 0, 0, false, 0.0);
  }

  /**
   * useRange stays false and every field other than value and count stays zero.
   */
  public MetricValue(long value, long count) {
    this.value = value;
    this.count = count;
  }

  public MetricValue(long value, long min, long max, boolean useRange, double standardDeviation) {
    this.value = value;
    this.min = min;
    this.max = max;
    this.useRange = useRange;
    this.standardDeviation = standardDeviation;
  }

  /**
   * Sets useRange to true because min, max and current are all supplied, while standardDeviation,
   * occurances and groupCount stay zero.
   */
  public MetricValue(long value, long min, long max, long current, long sum, long count) {
    this.value = value;
    this.min = min;
    this.max = max;
    this.current = current;
    this.sum = sum;
    this.count = count;
    this.useRange = true;
  }

  /**
   * This is a copy constructor.
   * @param metricValue
   */
  public MetricValue(MetricValue metricValue) {
    this.count = metricValue.count;
    this.current = metricValue.current;
    this.max = metricValue.max;
    this.min = metricValue.min;
    this.occurances = metricValue.occurances;
    this.standardDeviation = metricValue.standardDeviation;
    this.sum = metricValue.sum;
    this.useRange = metricValue.useRange;
    this.value = metricValue.value;
    this.groupCount = metricValue.groupCount;
  }

  /**
   * Parameter order differs from the other constructors: occurances comes before standardDeviation
   * and useRange comes near the end, so positional calls must follow this list exactly.
   */
  public MetricValue(long value, long min, long max, long current, long sum, long count, int occurances,
      double standardDeviation, boolean useRange, long groupCount) {
    this.count = count;
    this.current = current;
    this.max = max;
    this.min = min;
    this.occurances = occurances;
    this.standardDeviation = standardDeviation;
    this.sum = sum;
    this.useRange = useRange;
    this.value = value;
    this.groupCount = groupCount;
  }

  public long getValue() {
    return value;
  }

  public void setValue(long value) {
    this.value = value;
  }

  /**
   * @return The min observed value in the aggregated points
   */
  public long getMin() {
    return min;
  }

  public void setMin(long min) {
    this.min = min;
  }

  /**
   * @return The max observed value in the aggregated points
   */
  public long getMax() {
    return max;
  }

  public void setMax(long max) {
    this.max = max;
  }

  /**
   * @return The last observed value in the aggregated points
   */
  public long getCurrent() {
    return current;
  }

  public void setCurrent(long current) {
    this.current = current;
  }

  /**
   * @return The sum of each observed value in the aggregated points
   */
  public long getSum() {
    return sum;
  }

  public void setSum(long sum) {
    this.sum = sum;
  }

  /**
   * @return The total number of points in the aggregation
   */
  public long getCount() {
    return count;
  }

  public long getGroupCount() {
    return groupCount;
  }

  public void setGroupCount(long groupCount) {
    this.groupCount = groupCount;
  }

  public void setCount(long count) {
    this.count = count;
  }

  /**
   * @return A non-aggregated/non-timeslice point won't
   *         specify all the range values. This flag
   *         specifies that the range values are used.
   */
  public boolean isUseRange() {
    return useRange;
  }

  public void setUseRange(boolean useRange) {
    this.useRange = useRange;
  }

  /**
   * Omits current and groupCount, so two values that differ only in those fields print the same.
   */
  @Override
  public String toString() {
    return "Value:" + value + ", Min:" + min + ", Max:" + max + ", Sum:" + sum + ", Count:" + count + ", Stddev: "
        + getStandardDeviation() + ", Occurances: " + getOccurances() + ", UseRange: " + useRange;
  }

  public void setStandardDeviation(double standardDeviation) {
    this.standardDeviation = standardDeviation;
  }

  public double getStandardDeviation() {
    return standardDeviation;
  }

  public int getOccurances() {
    return occurances;
  }

  public void setOccurances(int occurances) {
    this.occurances = occurances;
  }

  /**
   * All fields are primitives, so the returned instance is fully independent of this one.
   */
  public MetricValue copy() {
    return new MetricValue(this);
  }

  /**
   * Example: with MAX and a max of 120 this returns 120. A null type, or any FunctionType not
   * listed, returns value, and no case returns the standard deviation or occurances.
   */
  public long getTypedValue(FunctionType functionType) {
    if (functionType == null) {
      return getValue();
    }

    switch (functionType) {
      case CURRENT:
        return getCurrent();
      case SUM:
        return getSum();
      case COUNT:
        return getCount();
      case GROUP_COUNT:
        return getGroupCount();
      case MIN:
        return getMin();
      case MAX:
        return getMax();
      default:
        return getValue();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof MetricValue)) {
      return false;
    }

    MetricValue metricValue = (MetricValue) obj;

    // Longs are compared exactly, and the standard deviation goes through
    // EqualsUtilHelper.doubleEquals. That helper must stay in step with
    // DoubleUtils.doubleToLongBits in hashCode so that equal objects hash alike.
    return value == metricValue.value &&
        min == metricValue.min &&
        max == metricValue.max &&
        current == metricValue.current &&
        sum == metricValue.sum &&
        count == metricValue.count &&
        useRange == metricValue.useRange &&
        EqualsUtilHelper.doubleEquals(standardDeviation, metricValue.standardDeviation) &&
        occurances == metricValue.occurances &&
        groupCount == metricValue.groupCount;
  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    // Each long is folded into an int by XORing its high and low 32 bits, then mixed in with the
    // multiplier 31.
    result = (int) (value ^ (value >>> 32));
    result = 31 * result + (int) (min ^ (min >>> 32));
    result = 31 * result + (int) (max ^ (max >>> 32));
    result = 31 * result + (int) (current ^ (current >>> 32));
    result = 31 * result + (int) (sum ^ (sum >>> 32));
    result = 31 * result + (int) (count ^ (count >>> 32));
    result = 31 * result + (useRange ? 1 : 0);
    result = 31 * result + (int) (groupCount ^ (groupCount >>> 32));
    temp = DoubleUtils.doubleToLongBits(standardDeviation);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + occurances;
    return result;
  }
}
