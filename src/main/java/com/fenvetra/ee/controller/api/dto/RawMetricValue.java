/*
 * Carries the five aggregate numbers of one raw metric interval as plain longs, with equality over
 * all five and a text form built by print. Values are stored as given: nothing checks that min is
 * at most max or that count matches the observations behind sum, so those rules rest with whoever
 * builds or sets the value. The copy constructor duplicates another value field by field, giving
 * an independent instance.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Value of a raw metric for one reporting interval, as the agent aggregators produce it: the sum
 * and count of the observations, their minimum and maximum, and the last observed value.
 */
@GenProto(protoFile = "Metrics.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class RawMetricValue implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(1)
    private long sum;

    @FieldPosition(2)
    private long count;

    @FieldPosition(3)
    private long min;

    @FieldPosition(4)
    private long max;

    @FieldPosition(5)
    private long current;

    /**
     * Leaves all five fields at 0, so a fresh value equals new RawMetricValue(0, 0, 0, 0, 0).
     */
    public RawMetricValue()
    {
    }

    public RawMetricValue(long sum, long count, long min, long max, long current)
    {
        this.sum = sum;
        this.count = count;
        this.min = min;
        this.max = max;
        this.current = current;
    }

    /**
     * Copy constructor.
     */
    public RawMetricValue(RawMetricValue other)
    {
        // Passing null throws NullPointerException on the first field read, because other is
        // dereferenced without a check.
        this(other.sum, other.count, other.min, other.max, other.current);
    }

    public long getSum()
    {
        return sum;
    }

    public void setSum(long sum)
    {
        this.sum = sum;
    }

    public long getCount()
    {
        return count;
    }

    public void setCount(long count)
    {
        this.count = count;
    }

    public long getMin()
    {
        return min;
    }

    public void setMin(long min)
    {
        this.min = min;
    }

    public long getMax()
    {
        return max;
    }

    public void setMax(long max)
    {
        this.max = max;
    }

    public long getCurrent()
    {
        return current;
    }

    public void setCurrent(long current)
    {
        this.current = current;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a RawMetricValue that holds
        // the same numbers.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        RawMetricValue that = (RawMetricValue) o;
        return sum == that.sum && count == that.count && min == that.min && max == that.max && current == that.current;
    }

    @Override
    public int hashCode()
    {
        // Each long is folded into an int by xoring its high and low 32 bits, and the five results
        // are combined with factor 31, in the same field order that equals checks.
        int result = (int) (sum ^ (sum >>> 32));
        result = 31 * result + (int) (count ^ (count >>> 32));
        result = 31 * result + (int) (min ^ (min >>> 32));
        result = 31 * result + (int) (max ^ (max >>> 32));
        result = 31 * result + (int) (current ^ (current >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        // toString and print return the same text, so logging either one gives the same output.
        return print();
    }

    public String print()
    {
        StringBuilder sb = new StringBuilder();
        // For sum 10, count 2, min 3, max 7 and current 7 this builds value sum='10', count='2',
        // min='3', max='7', current='7'.
        sb.append("value sum='").append(sum);
        sb.append("', count='").append(count);
        sb.append("', min='").append(min);
        sb.append("', max='").append(max);
        sb.append("', current='").append(current).append("'");
        return sb.toString();
    }
}
