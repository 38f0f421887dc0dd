package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.agent.util.MathUtils;
import com.carrotsearch.hppc.LongArrayList;
import com.carrotsearch.hppc.LongCollection;
import com.carrotsearch.hppc.cursors.LongCursor;
import com.carrotsearch.hppc.cursors.LongLongCursor;
import com.carrotsearch.hppc.LongLongOpenHashMap;
import com.fenvetra.ee.util.collections.ArrayUtils;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.javaspecific.atomic.AgentVolatileLongImpl;
import com.fenvetra.ee.util.javaspecific.collections.ADIterator;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.math.LongUtils;

import java.util.ArrayList;
import java.util.List;

public class QuantileDigestAlgorithm extends APercentileAlgorithm {

    private static final long INIT_HEIGHT = 8;

    private long height = INIT_HEIGHT;

    public static final AgentVolatileLongImpl compressionFactor = new AgentVolatileLongImpl(1000L);

    private LongLongOpenHashMap node2count = new LongLongOpenHashMap();

    private long CURRENT_MAX_SUPPORTED_VALUE = calculateCurrentMaxSupportedValue(INIT_HEIGHT);

    private long nodeIdOfFirstLeaf = calculateNodeIdOfFirstLeaf(INIT_HEIGHT);

    private static RangeComparator rangeComparator = new RangeComparator();

    private final LongArrayList _dataForDebug = new LongArrayList();
    
    public QuantileDigestAlgorithm(double[] percentiles, ILogger loggerForPercentileDebug){
    	super(percentiles, loggerForPercentileDebug);
    }
    
    private void logDebugData(long reportedPercentile, long reportedMin, long reportedMax, long[] rawData){
    	double[] _data = new double[rawData.length];
    	for(int i=0; i < rawData.length; i++)
    		_data[i] = rawData[i];
    	
    	double actual = evaluate(_data, 0, _data.length, percentiles[0] * 100);
    	
    	logger.debug("-------------------------------------------------------------------------\n");
    	logger.debug(ArrayUtils.arrayFriendlyToString(_data));
    	logger.debug("-------------------------------------------------------------------------\n");
    	logger.debug("Method Option 2");
    	logger.debug("Count = " + _data.length);
    	logger.debug(
    			"Actual Percentile [" + percentiles[0] + "] = " + Math.round(actual)
    		);
    	logger.debug(
    			"Reported Percentile [" + percentiles[0] + "] = " + reportedPercentile
    		);
    	logger.debug("Actual Min = " + min(_data));
    	logger.debug("Reported Min = " + reportedMin);
    	logger.debug("Actual Max = " + max(_data));
    	logger.debug("Reported Max = " + reportedMax);
    	logger.debug("-------------------------------------------------------------------------\n");
    }
    
    private double min(double[] data){
    	double min = Double.MAX_VALUE;
    	for(int i=0; i < data.length; i++){
    		if(data[i] < min)
    			min = data[i];
    	}
    	
    	return min;
    }
    
    private double max(double[] data){
    	double max = -Double.MAX_VALUE;
    	for(int i=0; i < data.length; i++){
    		if(data[i] > max)
    			max = data[i];
    	}
    	
    	return max;
    }

    /**
     * Returns an estimate of the {@code p}th percentile of the values
     * in the {@code values} array, starting with the element in (0-based)
     * position {@code begin} in the array and including {@code length} values.
     *
     * @param values   array of input values
     * @param begin    index of the first array element to include
     * @param length   the number of elements to include
     * @param p the desired percentile value
     * @return the percentile value or Double.NaN if no values are included
     * @throws IllegalArgumentException if p is not greater than 0 and less
     *                                  than or equal to 100
     */
    public double evaluate(final double[] values, final int begin, final int length, double p) {

        // Check bounds
        if (p > 100 || p <= 0) {
            throw new IllegalArgumentException("invalid quantile value: " + p);
        }

        double ret;

        if (length == 0) {                    // empty set, return Nan
            ret = Double.NaN;
        } else if (length == 1) {            // treat singleton as a special case
            ret = values[begin];             // return the single value
        } else {                              // not empty and not a singleton
            final double n = length;
            final double pos = p * (n + 1) / 100;
            final double fpos = Math.floor(pos);
            final int intPos = (int) fpos;
            final double dif = pos - fpos;

            final double[] sorted = new double[length];
            System.arraycopy(values, begin, sorted, 0, length);
            ArrayUtilsHelper.sort(sorted);

            if (pos < 1) {
                return sorted[0];
            }
            if (pos >= n) {
                return sorted[length - 1];
            }
            final double lower = sorted[intPos - 1];
            final double upper = sorted[intPos];
            ret = lower + dif * (upper - lower);
        }

        return ret;
    }

    @Override
    protected void _report(long value) {
        synchronized (this) {
            //
            // TODO: Define policy when overflow occurs for "count".
            //
            count++;
            if (count == 1) {
                _min = value;
                _max = value;
            } else {
                _min = (value < _min) ? value : _min;
                _max = (value > _max) ? value : _max;
            }

            //
            // Does tree need to expand upwards.
            //
            if (value > CURRENT_MAX_SUPPORTED_VALUE) {
                expandTree(value);
            }

            //
            // Get the leaf node for the value.
            //
            long leaf = getNodeIdOfLeafForValue(value);

            //
            // Add the bucket
            //
            node2count.put(leaf, getCountForNodeId(leaf) + 1L);

            compressUpward(leaf);

            //
            // It's possible that changes in compressionFactor have caused the
            // nodes to grow too big... so compress.
            //
            if (node2count.size() > (3 * compressionFactor.get())) {
                compress();
            }
            
            if(logger.isDebugEnabled())
            	_dataForDebug.add(value);
        }
    }

    private void init() {
        count = 0;
        _max = 0L;
        _min = 0L;
        node2count.clear();
        _dataForDebug.clear();
    }

    /**
     * @param height for which to calculate maximum supported value
     * @return current maximum supported value
     */
    private static long calculateCurrentMaxSupportedValue(long height) {
        // 2^(h-1)-1
        return MathUtils.powBaseTwo(height - 1L) - 1L;
    }

    /**
     * Height derived from the number of bits needed to represent the value.
     */
    private long calculateNewHeight(long value) {
        return (63 - LongUtils.numberOfLeadingZeros(LongUtils.highestOneBit(value) << 1)) + 1;
    }

    private long getNodeIdOfLeafForValue(long value) {
        return (nodeIdOfFirstLeaf + value);
    }

    private long getValueForLeafNodeId(long nodeId) {
        return nodeId - nodeIdOfFirstLeaf;
    }

    private static long calculateNodeIdOfFirstLeaf(long height) {
        return MathUtils.powBaseTwo(height - 1L);
    }

    private boolean isRoot(long nodeId) {
        return nodeId == 1L;
    }

    private boolean isLeaf(long nodeId) {
        return nodeId >= nodeIdOfFirstLeaf;
    }

    private long getSibling(long nodeId) {
        return (nodeId % 2L == 0L ? nodeId + 1L : nodeId - 1L);
    }

    private long getParent(long nodeId) {
        return (nodeId / 2L);
    }

    private long getLeftChild(long nodeId) {
        return (2L * nodeId);
    }

    private long getRightChild(long nodeId) {
        return (2L * nodeId + 1L);
    }

    private long min(long nodeId) {
        while (!isLeaf(nodeId)) {
            nodeId = getLeftChild(nodeId);
        }
        return getValueForLeafNodeId(nodeId);
    }

    private long max(long nodeId) {
        while (!isLeaf(nodeId)) {
            nodeId = getRightChild(nodeId);
        }
        return getValueForLeafNodeId(nodeId);
    }

    @Override
    protected void reinit(double[] percentiles) {
        init();
    }

    /**
     * Expand's the tree upwards to accomodate a larger value than
     * the current algorithm can.
     *
     * @param value the value to expand the tree with
     */
    private void expandTree(long value) {
        long newHeight = calculateNewHeight(value);
        LongLongOpenHashMap newNode2count = new LongLongOpenHashMap();
        long heightFactor = MathUtils.powBaseTwo(newHeight - height) - 1L;
        long levelFactor = 1L;
        long[] keys = node2count.keys().toArray();
        ArrayUtilsHelper.sort(keys);
        for (long k : keys) {
            while (levelFactor <= (k / 2)) {
                levelFactor = levelFactor << 1;
            }
            newNode2count.put(k + (levelFactor * heightFactor), node2count.get(k));
        }
        node2count = newNode2count;
        height = newHeight;
        CURRENT_MAX_SUPPORTED_VALUE = calculateCurrentMaxSupportedValue(height);
        nodeIdOfFirstLeaf = calculateNodeIdOfFirstLeaf(height);
        compress();
    }

    /**
     * Tries to merge every node with its sibling into the parent.
     */
    private void compress() {
        LongCollection keysContainer = node2count.keys();
        ADIterator<LongCursor> it = new ADIterator<LongCursor>(keysContainer);
        while (it.hasNext()) {
            long node = it.next().value;
            if (isRoot(node)) {
                continue;
            }
            compressNode(node);
        }
    }

    /**
     * Compress node upwards to ROOT.
     */
    private void compressUpward(long currentNodeId) {
        double threshold = Math.floor(count / compressionFactor.get());
        long countAtCurrentNode = getCountForNodeId(currentNodeId);
        while (!isRoot(currentNodeId)) {

            long siblingNodeId = getSibling(currentNodeId);
            long countAtSibling = getCountForNodeId(siblingNodeId);
            //
            // Find parent
            //
            long parentNodeId = getParent(currentNodeId);
            long countAtParent = getCountForNodeId(parentNodeId);

            if ((countAtCurrentNode + countAtSibling + countAtParent) > threshold) {
                break;
            }

            node2count.put(parentNodeId, countAtParent + countAtCurrentNode + countAtSibling);
            //
            // Remove current and sibling node
            //
            node2count.remove(currentNodeId);
            node2count.remove(siblingNodeId);
            //
            // Move on to parent.
            //
            currentNodeId = parentNodeId;
            countAtCurrentNode = countAtParent + countAtCurrentNode + countAtSibling;
        }
    }

    private void compressNode(long currentNodeId) {
        double threshold = Math.floor(count / compressionFactor.get());
        long countAtCurrentNode = getCountForNodeId(currentNodeId);
        long siblingNodeId = getSibling(currentNodeId);
        long countAtSiblingNode = getCountForNodeId(siblingNodeId);
        long parentNodeId = getParent(currentNodeId);
        long countAtParentNode = getCountForNodeId(parentNodeId);
        if ((countAtParentNode + countAtCurrentNode + countAtSiblingNode) < threshold) {
            node2count.put(parentNodeId, countAtParentNode + countAtCurrentNode + countAtSiblingNode);
            //
            // Remove current and sibling node
            //
            node2count.remove(currentNodeId);
            node2count.remove(siblingNodeId);
        }
    }

    private long getCountForNodeId(long nodeId) {
        return node2count.get(nodeId);
    }

    @Override
    protected long getPercentile(double percentile) {
        if (count == 0) {
            return 0L;
        }

        List<long[]> ranges = postOrder();

        long s = 0L;
        for (long[] r : ranges) {
            s += r[2];
            if (s > (percentile * (double) count)) {
                return r[1];
            }
        }
        return ranges.get(ranges.size() - 1)[1];
    }

    /**
     * Expected error in estimates.
     */
    public double getEPS() {
        return CURRENT_MAX_SUPPORTED_VALUE / compressionFactor.get();
    }

    private List<long[]> postOrder() {
        ArrayList<long[]> ranges = new ArrayList<long[]>();

        ADIterator<LongLongCursor> cursor = new ADIterator<LongLongCursor>(node2count);
        while (cursor.hasNext()) {
            LongLongCursor entry = cursor.next();
            ranges.add(new long[]{min(entry.key), max(entry.key), entry.value});
        }

        CollectionHelper.sort(ranges, rangeComparator);

        return ranges;
    }

}
