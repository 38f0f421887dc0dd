/*
 * Estimates several percentiles in fixed memory with the extended P-square scheme. For n
 * percentiles it keeps 3n+2 markers, whose heights approximate the values at chosen quantiles and
 * whose positions count the values at or below them. The first 3n+2 values are stored raw and then
 * sorted. After that, each value shifts marker positions, desired positions drift by fixed
 * increments, and interior markers that fall a whole step behind or ahead are moved by parabolic
 * or linear interpolation. getPercentile reads the marker tied to the requested percentile, or
 * interpolates the raw values while too few have arrived.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;
import com.fenvetra.ee.util.logging.ILogger;

public class ExtendedPSquareAlgorithm extends APercentileAlgorithm
{
	// extended P Square Algorithm

    // marker heights
    private double[] marker_heights;

    // actual marker positions
    private int[] marker_positions;

    // desired marker positions
    private double[] desired_marker_positions;

    // This is the coeffecient used to increment the desired marker positions
    private double[] increment_in_desired_marker_positions;

    /**
     * Set by reinit to 3 times the number of percentiles plus 2.
     */
    private int marker_count;

    public ExtendedPSquareAlgorithm(double[] percentiles, ILogger logger)
    {
    	super(percentiles, logger);
    	// The base constructor does not build the marker arrays, so they must exist before any
    	// _report call.
    	reinit(percentiles);
    }

    /**
     * Logs the first percentile as reported beside the exact value evaluate computes from the raw
     * data, together with the true and reported min and max.
     */
    private void logDebugData(long reportedPercentile, long reportedMin, long reportedMax, long[] rawData)
    {
        double[] _data = new double[rawData.length];
        for (int i = 0; i < rawData.length; i++)
        {
            _data[i] = rawData[i];
        }

        double actual = this.evaluate(_data, 0, _data.length, percentiles[0] * 100);
        logger.debug("-------------------------------------------------------------------------\n");
        logger.debug(ArrayUtils.arrayFriendlyToString(_data));
        logger.debug("-------------------------------------------------------------------------\n");

        logger.debug("Method Option 1");
        logger.debug("Count = " + _data.length);
        logger.debug("Actual Percentile [" + percentiles[0] + "] = " + Math.round(actual));
        logger.debug("Reported Percentile [" + percentiles[0] + "] = " + reportedPercentile);
        logger.debug("Actual Min = " + min(_data));
        logger.debug("Reported Min = " + reportedMin);
        logger.debug("Actual Max = " + max(_data));
        logger.debug("Reported Max = " + reportedMax);
        logger.debug("-------------------------------------------------------------------------\n");
    }

    /**
     * Returns Double.MAX_VALUE for an empty array.
     */
    private double min(double[] data)
    {

        double min = Double.MAX_VALUE;

        for (int i = 0; i < data.length; i++)
        {
            if (data[i] < min)
            {
                min = data[i];
            }
        }

        return min;
    }

    private double max(double[] data)
    {

        double max = Double.MIN_VALUE;

        for (int i = 0; i < data.length; i++)
        {
            if (data[i] > max)
            {
                max = data[i];
            }
        }

        return max;
    }

    @Override
    protected void _report(long data)
    {
    	  // increment counts
        int k = -1;
        synchronized (this)
        {
        	// Once the raw buffer is full, every value takes the streaming path; before that,
        	// values are only buffered.
        	if (count >= marker_count)
        	{
        		count++;

        		// Finds the cell k the value falls into. A value beyond either end replaces that
        		// end's marker height, so the first and last markers hold the observed extremes.
        		if (data < marker_heights[0])
        		{
        			marker_heights[0] = data;
        			k = 1;
        		}

        		else if (data >= marker_heights[marker_count - 1])
        		{
        			marker_heights[marker_count - 1] = data;
        			k = marker_count - 1;
        		}

        		else
        		{
        			for (int i = 1; i < marker_count; i++)
        			{
        				if (data < marker_heights[i])
        				{
        					k = i;
        					break;
        				}
        			}
        		}

        		// increment n_k^i
        		for (int i = k; i < marker_count; i++)
        		{
        			// Every marker from k upward now has one more value at or below it, so its
        			// position grows; every desired position advances by its increment whatever k
        			// is.
        			marker_positions[i]++;
        			desired_marker_positions[i] = desired_marker_positions[i] + increment_in_desired_marker_positions[i];
        		}

        		for (int i = 0; i < k; i++)
        		{
        			desired_marker_positions[i] = desired_marker_positions[i] + increment_in_desired_marker_positions[i];
        		}

        		// Only interior markers move, and only when the desired position is at least one
        		// away and the neighbour in that direction is more than one position away, so
        		// positions stay distinct.
        		for (int i = 1; i < marker_count - 1; i++)
        		{
        			double d = desired_marker_positions[i] - marker_positions[i];
        			if ((d >= 1 && (marker_positions[i + 1] - marker_positions[i]) > 1)
        					|| (d <= -1 && (marker_positions[i - 1] - marker_positions[i]) < -1))
        			{
        				double newq = use_parabolic_interpolation(i, sign(d));
        				// The parabolic estimate is kept only if it lies strictly between the
        				// neighbouring heights, which keeps heights ordered; otherwise a linear
        				// step toward the neighbour is used.
        				if (marker_heights[i - 1] < newq && newq < marker_heights[i + 1])
        				{
        					marker_heights[i] = newq;
        				}

        				else
        				{
        					marker_heights[i] = use_linear_interpolation(i, sign(d));
        				}

        				marker_positions[i] += sign(d);
        			}
        		}
        	}

        	else
        	{
        		// Warm-up: the first marker_count values are kept raw, and when the buffer fills
        		// it is sorted and positions become 1 to marker_count.
        		marker_heights[count] = data;
        		count++;
        		if (count == marker_count)
        		{
        			// sort the marker heights
        			ArrayUtilsHelper.sort(marker_heights);
        			// initialize marker positions
        			for (int i = 0; i < marker_count; i++)
        			{
        				marker_positions[i] = i + 1;
        			}
        		}
        	}

        	// Min and max are tracked exactly, apart from the markers; a count of 1 seeds both
        	// from the first value after a reset.
        	if (count == 1)
        	{
        		_min = data;
        		_max = data;
        	}
        	else
        	{
        		_min = data < _min ? data : _min;
        		_max = data > _max ? data : _max;
        	}
        }
    }

    @Override
    protected long getPercentile(double percentile)
    {
        // With fewer values than markers, the buffered values are sorted and interpolated at rank
        // p*(count+1). For values 10, 20, 30, 40 and p of 0.5 the rank is 2.5, giving 20 +
        // 0.5*(30-20) = 25. A rank below 1 clamps to the smallest value, and a rank of at least
        // count clamps to the largest.
        if (count < marker_count)
        {
            if (count == 0)
                return 0;

            ArrayUtilsHelper.sort(marker_heights, 0, count);

            if (count == 1)
            	return (long) marker_heights[0];

            double pos = percentile * (count + 1);
            double fpos = Math.floor(pos);
            int intPos = (int) fpos;
            double dif = pos - fpos;

            if (pos < 1)
            	return (long) marker_heights[0];

            if (pos >= count)
            	return (long) marker_heights[count - 1];

            double lower = marker_heights[intPos - 1];
            double upper = marker_heights[intPos];
           
            return (long) (lower + (dif * (upper - lower)));
        }

        // Otherwise returns the height of the interior marker whose increment is closest to the
        // percentile; with percentiles 0.5 and 0.9, asking for 0.5 picks marker 3, whose increment
        // is exactly 0.5.
        int closest = 1;

        for(int i = 2; i < marker_count - 1; i++){
        	
        	if(Math.abs(increment_in_desired_marker_positions[i] - percentile) < Math.abs(increment_in_desired_marker_positions[closest] - percentile)){
        		closest = i;
        	}
        }
        
        return (long) marker_heights[closest];
    }

	@Override
	protected void reinit(final double[] _percentiles) 
	{
		// reset counters and marker state
        count = 0;
        _min = 0;
        _max = 0;
        // Each percentile p adds markers for p/2, p and (1+p)/2, and two end markers for 0 and 1
        // are added, so percentiles 0.5 and 0.9 give 8 markers.
        marker_count = (3 * _percentiles.length) + 2;
        
        marker_heights = new double[marker_count];

        // initialize the increments for the desired marker positions
        increment_in_desired_marker_positions = new double[marker_count];

        // initialize the desired marker positions to zero
        desired_marker_positions = new double[marker_count];

        marker_positions = new int[marker_count];

        int j = 0;

        // three markers per percentile (p, p/2, (1+p)/2) plus the minimum and maximum markers
        for (int i = 0; i < _percentiles.length; i++)
        {        	
            increment_in_desired_marker_positions[j++] = _percentiles[i];
            increment_in_desired_marker_positions[j++] = _percentiles[i] / 2;
            increment_in_desired_marker_positions[j++] = (_percentiles[i] + 1) / 2;
        }
        
        increment_in_desired_marker_positions[j++] = 0.0;
        increment_in_desired_marker_positions[j] = 1.0;

        // Sorting matches the increments to marker order, so each marker's increment is the
        // quantile it tracks.
        ArrayUtilsHelper.sort(increment_in_desired_marker_positions);

        // initialize the desired marker positions
        for (int i = 0; i < (marker_count); i++)
        {
            // Desired positions start at 1 + (marker_count-1)*increment; for the 8-marker example
            // these are 1, 2.75, 4.15, 4.5, 6.25, 7.3, 7.65 and 8.
            desired_marker_positions[i] = ((double) (marker_count) - 1.0) * (increment_in_desired_marker_positions[i]) + 1.0;
        }
	}
    
    /**
     * Zero maps to 1; callers here only pass values whose magnitude is at least 1.
     */
    private int sign(double d)
    {
        if (d >= 0)
            return 1;
        else
            return -1;
    }

    private double use_parabolic_interpolation(int i, int d)
    {
        // Piecewise-parabolic estimate for moving marker i by d: with heights 10, 20, 40 at
        // positions 1, 2, 4 and d of 1, it gives 20 + (2*20/2 + 1*10/1)/3 = 30.
        return marker_heights[i]
                + ((double) d / (marker_positions[i + 1] - marker_positions[i - 1]))
                * ((marker_positions[i] - marker_positions[i - 1] + d)
                * (marker_heights[i + 1] - marker_heights[i]) / (marker_positions[i + 1] - marker_positions[i])
                + (marker_positions[i + 1] - marker_positions[i] - d)
                * (marker_heights[i] - marker_heights[i - 1]) / (marker_positions[i] - marker_positions[i - 1]));
    }

    private double use_linear_interpolation(int i, int d)
    {

        // Steps along the straight line toward neighbour i+d: with the same heights and positions,
        // d of 1 gives 20 + 20/2 = 30.
        return marker_heights[i] + d * (marker_heights[i + d] - marker_heights[i]) / (marker_positions[i + d] - marker_positions[i]);
    }

    private double evaluate(double[] values, final int begin, final int length, double p)
    {
        if (length == 0)
        {
            return Double.NaN;
        }

        if (length == 1)
        {
            return values[begin];
        }

        double n = length;
        // Exact percentile over a sorted copy, with p in percent rather than as a fraction. It
        // uses the same rank rule as the warm-up branch of getPercentile and returns NaN when
        // there are no values.
        double pos = p * (n + 1) / 100;
        double fpos = Math.floor(pos);
        int intPos = (int) fpos;
        double dif = pos - fpos;
        double[] sorted = new double[length];
        System.arraycopy(values, begin, sorted, 0, length);
        ArrayUtilsHelper.sort(sorted);

        if (pos < 1)
        {
            return sorted[0];
        }
        if (pos >= n)
        {
            return sorted[length - 1];
        }
        double lower = sorted[intPos - 1];
        double upper = sorted[intPos];
        return lower + dif * (upper - lower);
    }
}
