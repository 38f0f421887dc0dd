/*
 * Tracks a dropped business transaction by name and type with an in-memory counter, and converts
 * the type and count to and from a "<type>;<count>" string. The counter is transient and hidden
 * from JSON. droppedCount is a separate plain value with its own accessors, and nothing here keeps
 * the two in step.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.string.StringRegexOperations;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DroppedTransaction {

    private String name;
    private BusinessTransactionType type;

    /**
     * Starts at 1, so a new instance already counts one drop and the first incrementCount raises
     * it to 2.
     */
    private transient IAgentAtomicInteger count = new AgentAtomicIntegerImpl(1);  // used internaly

    private int droppedCount;


    public DroppedTransaction() {

    }

    public DroppedTransaction(String btName, BusinessTransactionType type) {
        this.name = btName;
        this.type = type;
    }

    public void incrementCount() {
        this.count.incrementAndGet();
    }

    @JsonIgnore
    public IAgentAtomicInteger getCount() {
        return this.count;
    }

    /**
     * Copies the number out of value into the existing counter rather than replacing the object,
     * so a counter obtained earlier from getCount stays current.
     */
    public void setCount(IAgentAtomicInteger value) {
        this.count.set(value.get());
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BusinessTransactionType getType() {
        return this.type;
    }

    public void setType(BusinessTransactionType value) {
        this.type = value;
    }

    // parses a value in the "<type>;<count>" form produced by valueToString()
    public static DroppedTransaction fromString(String name, String value) {
        // Any value that does not split into exactly two parts yields null, and a non-numeric
        // second part makes Integer.parseInt throw NumberFormatException; a second part of 5
        // restores count 5 in place of the constructor's 1.
        String[] split = StringRegexOperations.split(value, ";");
        if (split.length == 2) {
            DroppedTransaction droppedBT = new DroppedTransaction(name, EnumHelper.getEnum(BusinessTransactionType.class, split[0]));
            droppedBT.count.set(Integer.parseInt(split[1]));
            return droppedBT;
        }
        return null;
    }

    public String valueToString() {
        // Needs type to be set; the count written is the counter, not droppedCount.
        return this.type.toString() + ";" + this.count.get();
    }

    public void setDroppedCount(int droppedCount) {
        this.droppedCount = droppedCount;
    }

    public int getDroppedCount() {
        return this.droppedCount;
    }
}
