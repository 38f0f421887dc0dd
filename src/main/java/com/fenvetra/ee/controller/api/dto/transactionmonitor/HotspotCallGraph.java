/*
 * Holds a flattened call trace as parallel arrays and rebuilds it into a CallElement tree. Each
 * entry i has a transformation id, a start time and an end time, and dataPtr counts the valid
 * entries. Class and method names come from a map that addTransformationIdInfo must fill before
 * createCallElementTree runs. snapshotExitCalls must also be set first; its exit calls are
 * attached by matching their hotspot indices. createCallElementTree recurses over the arrays,
 * treating the following entries that end no later than entry i as its descendants, and it reports
 * how far it got through the returned element's line number.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.HashMap;
import java.util.Map;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class HotspotCallGraph implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(3)
    private int[] transformationIds;
    @FieldPosition(4)
    private int[] startTimes;
    @FieldPosition(5)
    private int[] endTimes;
    /**
     * Number of valid entries in the three arrays; createCallElementTree ignores indices at or
     * above it.
     */
    @FieldPosition(6)
    private int dataPtr = 0;

    @Deprecated
    @FieldPosition(7)
    private short[] indicesStack;

    @FieldPosition(10)
    private SnapshotExitCall[] snapshotExitCalls = null;


    /**
     * Kept as Object and left out of proto generation. setClassAndMethodName casts it to
     * Map<Integer, ResolvedCall>, so any other type fails there with ClassCastException, and null
     * fails with NullPointerException.
     */
    @IgnoreProtoGen
    private Object transformationIdDetails = null;


    public HotspotCallGraph(){

    }

    public HotspotCallGraph(int[] transformationIds, int[] startTimes, int[] endTimes,int dataPtr,SnapshotExitCall[] snapshotExitCalls) {
        this.transformationIds = transformationIds;
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.dataPtr = dataPtr;
        this.snapshotExitCalls = snapshotExitCalls;
    }

    public int[] getTransformationIds() {
        return transformationIds;
    }

    public void setTransformationIds(int[] transformationIds) {
        this.transformationIds = transformationIds;
    }

    public int[] getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(int[] startTimes) {
        this.startTimes = startTimes;
    }

    public int[] getEndTimes() {
        return endTimes;
    }

    public void setEndTimes(int[] endTimes) {
        this.endTimes = endTimes;
    }

    public int getDataPtr() {
        return dataPtr;
    }

    public void setDataPtr(int dataPtr) {
        this.dataPtr = dataPtr;
    }

    public SnapshotExitCall[] getSnapshotExitCalls() {
        return snapshotExitCalls;
    }

    @Deprecated
    public short[] getIndicesStack() {
        return indicesStack;
    }

    @Deprecated
    public void setIndicesStack(short[] indicesStack) {
        this.indicesStack = indicesStack;
    }

    public void setSnapshotExitCalls(SnapshotExitCall[] snapshotExitCalls) {
        this.snapshotExitCalls = snapshotExitCalls;
    }

    public Object getTransformationIdDetails() {
        return transformationIdDetails;
    }

    public void setTransformationIdDetails(Object transformationIdDetails) {
        this.transformationIdDetails = transformationIdDetails;
    }

    /**
     * This method will construct the call element recursively.
     * The line number of the returned element holds the index up to which calls were traversed,
     * so the caller knows where to continue.
     * @param index index of the call that will be converted to CallElement
     * @return the call element tree, or null if index is not below dataPtr
     */
    public CallElement createCallElementTree(int index){
        // Past the valid data there is nothing to build, and the parent loop reads null as the end
        // of the trace.
        if(index >= dataPtr){
            return null;
        }
        final CallElement callElement = new CallElement();
        callElement.setType(CallType.POJO);
        setClassAndMethodName(transformationIds[index],callElement);

        callElement.setTimeSpentInMilliSec(endTimes[index] - startTimes[index]);

        // Exit calls are matched on index * 3, so entry 2 matches a hotspot index of 6.
        int indexWithinHotspotIndices = index * 3;
        // Find the snapshotExitCall matching this index.
        for (SnapshotExitCall snapshotExitCall : snapshotExitCalls) {
            int indexAt = contains(snapshotExitCall.getHotspotIndices(), indexWithinHotspotIndices);
            if(indexAt >= 0){
                SnapshotExitCall exitCall = new SnapshotExitCall(snapshotExitCall);
                String[] errors = exitCall.getHotspotIndicesErrorDetails();
                int[] timeTaken = exitCall.getHotspotIndicesTimeTaken();
                exitCall.setTimeTakenInMillis(timeTaken[indexAt]);
                exitCall.setErrorDetails(errors[indexAt]);
                exitCall.setCount(1);
                callElement.addExitCall(exitCall);
            }
        }

        int endIndex;
        // Moves endIndex past every consecutive entry that ends no later than this one, since
        // those entries form this call's subtree. With endTimes [10, 4, 8, 12] and dataPtr 4, the
        // scan from index 0 stops at 3 because 12 > 10.
        for(endIndex = index + 1;endIndex<dataPtr && endTimes[endIndex] <= endTimes[index]; endIndex++){

        }
        // Each child reports, through its line number, the index just past its own subtree, so i
        // skips over grandchildren. In the example, child 1 stops at 2 because 8 > 4 and child 2
        // stops at 3, so the root gets children 1 and 2 and reports 3.
        for(int i=index+1;i<endIndex;){
            CallElement child = createCallElementTree(i);
            if(child != null){
                //Set the line number to traversed so far.
                i = child.getLineNumber();
                //clear the linenumber in child to avoid confusion.
                child.setLineNumber(-1);
                callElement.addChild(child);
            }else{
                //set to the end of this tree
                i = dataPtr;
            }
        }
        callElement.flatten();
        // Reuses the line number to hand the resume index back to the caller; a parent resets it
        // to -1 after reading it.
        callElement.setLineNumber(endIndex);
        return callElement;
    }

    /**
     * Returns the first position that holds the value, or -1 when the value is absent or the array
     * is null. The entries are shorts, so values above 32767 never match.
     */
    private int contains(short[] hotspotIndices,int index){
        if(hotspotIndices == null){
            return -1;
        }

        for(int i=0;i<hotspotIndices.length;i++){
            if( index == hotspotIndices[i]){
                return i;
            }
        }
        return -1;
    }

    private void setClassAndMethodName(int transformationId,CallElement callElement){
        // A transformation id with no entry in the map gets UNKNOWN as both class and method name.
        ResolvedCall resolvedCall = ((Map<Integer, ResolvedCall>)transformationIdDetails).get(transformationId);
        if(resolvedCall == null) {
            callElement.setClassName("UNKNOWN");
            callElement.setMethodName("UNKNOWN");
        }else {
            String[] names = resolvedCall.getCallNames();
            callElement.setClassName(resolvedCall.getFullClassName());
            // The method name is the third of three call names or the fourth of four. With two
            // names, or any other count, it stays unset, though the names array and call type are
            // still passed to the element.
            if(names.length == 3){
                callElement.setMethodName(names[2]);
            }else if(names.length == 4){
                callElement.setMethodName(names[3]);
            }else if(names.length == 2){

            }
            callElement.setNames(resolvedCall.getCallNames());
            callElement.setType(resolvedCall.getCallType());
        }
    }

    /**
     * Stores the class name on the given ResolvedCall itself and creates the map on first use. A
     * repeated transformation id replaces the earlier entry.
     */
    public void addTransformationIdInfo(int transformationId,String className,String methodName,ResolvedCall resolvedCall){
        resolvedCall.setFullClassName(className);
        if(transformationIdDetails == null){
            transformationIdDetails = new HashMap<Integer,  ResolvedCall>();
        }
        ((Map<Integer, ResolvedCall>)transformationIdDetails).put(transformationId,resolvedCall);
    }
}
