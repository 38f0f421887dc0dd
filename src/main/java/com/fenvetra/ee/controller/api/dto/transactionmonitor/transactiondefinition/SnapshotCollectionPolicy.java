/*
 * Holds a mutable set of snapshot collection settings for five modes: on-demand collection,
 * collection on SLA violation with optional outlier limiting, collection on every nth occurrence,
 * periodic collection every N minutes, and automatic collection on high slow or error volume.
 * Values change only through the setters, and no setter checks its input. validate() later checks
 * the enabled SLA, nth-occurrence and periodic modes, and it throws IllegalArgumentException at
 * the first bad value. getDefaultValue() builds an instance that passes validate(). The public
 * static range check can also be applied to duration and count pairs that are not stored in an
 * instance.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class SnapshotCollectionPolicy implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * This is the inclusive upper bound on the second argument of
     * validateDurationAndNumberOfSnapshots. It is also concatenated into that method's error
     * message, so changing it updates the message too.
     */
    @IgnoreProtoGen
    public static final int MAX_SNAPSHOTS_TO_COLLECT_PER_MINUTE = 10;

    /**
     * This is the inclusive upper bound on durations checked by
     * validateDurationAndNumberOfSnapshots. Together with the lower bound of 1, a duration must be
     * between 1 and 10 minutes.
     */
    @IgnoreProtoGen
    public static final int MAX_SNAPSHOT_COLLECTION_DURATION_IN_MINUTES = 10;

    @IgnoreProtoGen
    public static final int MAX_ATTEMPTS_FOR_OUTLIERS_ON_SLA_VIOLATION = 100;

    /**
     * getDefaultValue() uses this value for maxAttemptsForOutliersOnSLAViolation.
     */
    @IgnoreProtoGen
    public static final int DEFAULT_MAX_ATTEMPTS_FOR_OUTLIERS_ON_SLA_VIOLATION = 20;

    @FieldPosition(2)
    private boolean collectingOnDemandSnapshots;

    /**
     * validate() does not check this field or the other on-demand fields. Only an explicit call to
     * validateDurationAndNumberOfSnapshots applies the 1 to 10 limits to them.
     */
    @FieldPosition(3)
    private int onDemandSnapshotCollectionDurationInMinutes;

    /**
     * Remaining collection time during an on demand snapshot collection.
     */
    @FieldPosition(4)
    private int onDemandSnapshotCollectionRemainingDurationInMinutes;

    /**
     * How many snapshots to collect
     */
    @FieldPosition(5)
    private int numberOfOnDemandSnapshotsToCollect;

    /**
     * This flag gates validateOnSLASnapshotCollection. When it is false, the SLA duration and
     * count are not range-checked at all.
     */
    @FieldPosition(6)
    private boolean collectSnapshotOnSLAViolationEnabled;

    /**
     * A single boolean chooses between two thresholds: true means warning, and false means
     * critical, as isOnCriticalThresholdViolation shows.
     */
    @FieldPosition(7)
    private boolean  onWarningThresholdViolation;

    @FieldPosition(8)
    private boolean  collectOutliersOnlyOnSLAViolation;

    /**
     * No setter or validate() check limits this value. getDefaultValue() sets it to
     * DEFAULT_MAX_ATTEMPTS_FOR_OUTLIERS_ON_SLA_VIOLATION.
     */
    @FieldPosition(9)
    private int maxAttemptsForOutliersOnSLAViolation;


    /**
     * When SLA collection is enabled, this value must be between 1 and 10. It is passed as the
     * duration argument of validateDurationAndNumberOfSnapshots.
     */
    @FieldPosition(10)
    private int onSLAViolationSnapshotCollectionDurationInMinutes;

    /**
     * How many snapshots to collect
     */
    @FieldPosition(11)
    private int numberOfSnapshotsToCollectOnSLAViolation;

    /**
     * This flag gates validateNthOccuranceSnapshotCollection. Only while it is true must
     * nthOccurance be at least 1.
     */
    @FieldPosition(12)
    private boolean occuranceSnapshotCollectionEnabled;

    @FieldPosition(13)
    private int nthOccurance;

    /**
     * This flag gates validateEveryNMinuteSnapshotCollection. Only while it is true must
     * minuteFrequency be at least 1.
     */
    @FieldPosition(14)
    private boolean collectSnapshotForEveryNMinutesEnabled;

    @FieldPosition(15)
    private int minuteFrequency;

    /**
     * Whether to automatically collect snapshots
     * due to high volume of errors or slow transactions.
     */
    @FieldPosition(16)
    private boolean automaticCollectionEnabled;

    //Percentage threshold for slow volume
    @FieldPosition(17)
    private int automaticSlowVolumePercentageThreshold;

    //Percentage threshold for error volume
    @FieldPosition(18)
    private int automaticErrorVolumePercentageThreshold;


    public boolean isCollectingOnDemandSnapshots()
    {
        return collectingOnDemandSnapshots;
    }

    public void setCollectingOnDemandSnapshots(boolean collectingOnDemandSnapshots)
    {
        this.collectingOnDemandSnapshots = collectingOnDemandSnapshots;
    }

    public int getOnDemandSnapshotCollectionDurationInMinutes()
    {
        return onDemandSnapshotCollectionDurationInMinutes;
    }

    public void setOnDemandSnapshotCollectionDurationInMinutes(int onDemandSnapshotCollectionDurationInMinutes)
    {
        this.onDemandSnapshotCollectionDurationInMinutes = onDemandSnapshotCollectionDurationInMinutes;
    }

    public int getNumberOfOnDemandSnapshotsToCollect()
    {
        return numberOfOnDemandSnapshotsToCollect;
    }

    public void setNumberOfOnDemandSnapshotsToCollect(int numberOfOnDemandSnapshotsToCollect)
    {
        this.numberOfOnDemandSnapshotsToCollect = numberOfOnDemandSnapshotsToCollect;
    }

    public int getOnSLAViolationSnapshotCollectionDurationInMinutes()
    {
        return onSLAViolationSnapshotCollectionDurationInMinutes;
    }

    public void setOnSLAViolationSnapshotCollectionDurationInMinutes(int onSLAViolationSnapshotCollectionDurationInMinutes)
    {
        this.onSLAViolationSnapshotCollectionDurationInMinutes = onSLAViolationSnapshotCollectionDurationInMinutes;
    }

    public int getNumberOfSnapshotsToCollectOnSLAViolation()
    {
        return numberOfSnapshotsToCollectOnSLAViolation;
    }

    public void setNumberOfSnapshotsToCollectOnSLAViolation(int numberOfSnapshotsToCollectOnSLAViolation)
    {
        this.numberOfSnapshotsToCollectOnSLAViolation = numberOfSnapshotsToCollectOnSLAViolation;
    }

    public boolean isCollectSnapshotOnSLAViolationEnabled()
    {
        return collectSnapshotOnSLAViolationEnabled;
    }

    public void setCollectSnapshotOnSLAViolationEnabled(boolean collectSnapshotOnSLAViolationEnabled)
    {
        this.collectSnapshotOnSLAViolationEnabled = collectSnapshotOnSLAViolationEnabled;
    }

    public boolean isOnWarningThresholdViolation()
    {
        return onWarningThresholdViolation;
    }

    /**
     * This is derived rather than stored: it always returns the opposite of
     * isOnWarningThresholdViolation, so exactly one of the two is true. For example, the default
     * warning value of true makes this method return false.
     */
    public boolean isOnCriticalThresholdViolation()
    {
        return !onWarningThresholdViolation;
    }

    public void setOnWarningThresholdViolation(boolean onWarningThresholdViolation)
    {
        this.onWarningThresholdViolation = onWarningThresholdViolation;
    }

    public boolean isOccuranceSnapshotCollectionEnabled()
    {
        return occuranceSnapshotCollectionEnabled;
    }

    public void setOccuranceSnapshotCollectionEnabled(boolean occuranceSnapshotCollectionEnabled)
    {
        this.occuranceSnapshotCollectionEnabled = occuranceSnapshotCollectionEnabled;
    }

    public int getNthOccurance()
    {
        return nthOccurance;
    }

    public void setNthOccurance(int nthOccurance)
    {
        this.nthOccurance = nthOccurance;
    }

    public boolean isCollectSnapshotForEveryNMinutesEnabled()
    {
        return collectSnapshotForEveryNMinutesEnabled;
    }

    public void setCollectSnapshotForEveryNMinutesEnabled(boolean collectSnapshotForEveryNMinutesEnabled)
    {
        this.collectSnapshotForEveryNMinutesEnabled = collectSnapshotForEveryNMinutesEnabled;
    }

    public int getMinuteFrequency()
    {
        return minuteFrequency;
    }

    public void setMinuteFrequency(int minuteFrequency)
    {
        this.minuteFrequency = minuteFrequency;
    }

    public int getOnDemandSnapshotCollectionRemainingDurationInMinutes()
    {
        return onDemandSnapshotCollectionRemainingDurationInMinutes;
    }

    public void setOnDemandSnapshotCollectionRemainingDurationInMinutes(int onDemandSnapshotCollectionRemainingDurationInMinutes)
    {
        this.onDemandSnapshotCollectionRemainingDurationInMinutes = onDemandSnapshotCollectionRemainingDurationInMinutes;
    }

    /**
     * The four checks run in a fixed order: duration below 1, duration above 10, count above 10,
     * count below 1. Only the first failure is reported. For example, (0, 50) throws the duration
     * message, and (5, 0) throws the "less than 1" count message.
     */
    public static void validateDurationAndNumberOfSnapshots(int durationInMinutes, int snapshotsToCollectPerMinute)
    {
        if(durationInMinutes < 1 )
        {
            throw new IllegalArgumentException("Duration cannot be less than 1");
        }
        if (durationInMinutes > MAX_SNAPSHOT_COLLECTION_DURATION_IN_MINUTES)
        {
            throw new IllegalArgumentException("Duration cannot be more than "+MAX_SNAPSHOT_COLLECTION_DURATION_IN_MINUTES+" minutes");
        }

        if (snapshotsToCollectPerMinute > MAX_SNAPSHOTS_TO_COLLECT_PER_MINUTE)
        {
            throw new IllegalArgumentException("Number of snapshots to collect cannot be more than "+MAX_SNAPSHOTS_TO_COLLECT_PER_MINUTE+" per minute");
        }
        if (snapshotsToCollectPerMinute < 1)
        {
            throw new IllegalArgumentException("Number of snapshots to collect cannot be less than 1");
        }
    }

    /**
     * The three mode checks run in this order, and each one throws at its first bad value. If both
     * SLA and periodic settings are invalid, only the SLA error surfaces. Disabled modes are
     * skipped, so their values may hold anything.
     */
    public void validate()
    {

        validateOnSLASnapshotCollection();
        validateNthOccuranceSnapshotCollection();
        validateEveryNMinuteSnapshotCollection();
    }

    private void validateOnSLASnapshotCollection()
    {
        if (collectSnapshotOnSLAViolationEnabled)
        {
            // The SLA snapshot count is passed as the per-minute argument, so it is held to the 1
            // to 10 limit. For example, a count of 11 throws even with a valid 5-minute duration.
            validateDurationAndNumberOfSnapshots(onSLAViolationSnapshotCollectionDurationInMinutes, numberOfSnapshotsToCollectOnSLAViolation);
        }

    }

    /**
     * A frequency of 0 or less fails only while periodic collection is enabled. With the flag off,
     * a frequency of 0 is accepted.
     */
    private void validateEveryNMinuteSnapshotCollection()
    {
        if (collectSnapshotForEveryNMinutesEnabled)
        {
            if (minuteFrequency < 1)
            {
                throw new IllegalArgumentException("Minute frequency cannot be less than 1");
            }
        }
    }

    /**
     * An occurrence count of 0 or less fails only while nth-occurrence collection is enabled. A
     * disabled mode keeps whatever count it holds.
     */
    private void validateNthOccuranceSnapshotCollection()
    {
        if (occuranceSnapshotCollectionEnabled)
        {
            if (nthOccurance < 1)
            {
                throw new IllegalArgumentException("Occurance number cannot be less than 1");
            }
        }
    }

    public boolean isCollectOutliersOnlyOnSLAViolation()
    {
        return collectOutliersOnlyOnSLAViolation;
    }

    public void setCollectOutliersOnlyOnSLAViolation(boolean collectOutliersOnlyOnSLAViolation)
    {
        this.collectOutliersOnlyOnSLAViolation = collectOutliersOnlyOnSLAViolation;
    }

    public int getMaxAttemptsForOutliersOnSLAViolation()
    {
        return maxAttemptsForOutliersOnSLAViolation;
    }

    public void setMaxAttemptsForOutliersOnSLAViolation(int maxAttemptsForOutliersOnSLAViolation)
    {
        this.maxAttemptsForOutliersOnSLAViolation = maxAttemptsForOutliersOnSLAViolation;
    }

    /**
     * Every field not set here keeps its Java default. The on-demand flag is therefore false and
     * the on-demand durations and count are 0, which validate() never inspects.
     */
    public static SnapshotCollectionPolicy getDefaultValue()
    {
        SnapshotCollectionPolicy snapshotCollectionPolicy = new SnapshotCollectionPolicy();

        // On SLA violation collection.
        snapshotCollectionPolicy.setCollectSnapshotOnSLAViolationEnabled(true);
        // Five snapshots over five minutes are both within 1 to 10, so the enabled SLA mode passes
        // validateDurationAndNumberOfSnapshots.
        snapshotCollectionPolicy.setNumberOfSnapshotsToCollectOnSLAViolation(5);
        snapshotCollectionPolicy.setOnSLAViolationSnapshotCollectionDurationInMinutes(5);
        // Warning is chosen here, so isOnCriticalThresholdViolation returns false for a default
        // policy.
        snapshotCollectionPolicy.setOnWarningThresholdViolation(true);
        snapshotCollectionPolicy.setCollectOutliersOnlyOnSLAViolation(true);
        snapshotCollectionPolicy.setMaxAttemptsForOutliersOnSLAViolation(DEFAULT_MAX_ATTEMPTS_FOR_OUTLIERS_ON_SLA_VIOLATION);

        // Periodic and nth occurrence collection.
        snapshotCollectionPolicy.setCollectSnapshotForEveryNMinutesEnabled(true);
        // A frequency of 10 is at least 1, so the enabled periodic mode passes
        // validateEveryNMinuteSnapshotCollection.
        snapshotCollectionPolicy.setMinuteFrequency(10);
        snapshotCollectionPolicy.setOccuranceSnapshotCollectionEnabled(false);
        // The count of 100 is already at least 1 while this mode is disabled, so enabling the mode
        // later passes validation without also changing the count.
        snapshotCollectionPolicy.setNthOccurance(100);
 
        // For slow and error volume.
        snapshotCollectionPolicy.setAutomaticCollectionEnabled(true);
        // Both automatic thresholds default to 10. Nothing in validate() reads them.
        snapshotCollectionPolicy.setAutomaticErrorVolumePercentageThreshold(10);
        snapshotCollectionPolicy.setAutomaticSlowVolumePercentageThreshold(10);

        return snapshotCollectionPolicy;
    }


    public int getAutomaticSlowVolumePercentageThreshold()
    {
        return automaticSlowVolumePercentageThreshold;
    }

    public void setAutomaticSlowVolumePercentageThreshold(
        int automaticSlowVolumePercentageThreshold)
    {
        this.automaticSlowVolumePercentageThreshold = automaticSlowVolumePercentageThreshold;
    }

    public int getAutomaticErrorVolumePercentageThreshold()
    {
        return automaticErrorVolumePercentageThreshold;
    }

    public void setAutomaticErrorVolumePercentageThreshold(
        int automaticErrorVolumePercentageThreshold)
    {
        this.automaticErrorVolumePercentageThreshold = automaticErrorVolumePercentageThreshold;
    }

    public boolean isAutomaticCollectionEnabled()
    {
        return automaticCollectionEnabled;
    }

    public void setAutomaticCollectionEnabled(boolean automaticCollectionEnabled)
    {
        this.automaticCollectionEnabled = automaticCollectionEnabled;
    }

    /**
     * Each field starts on a new line after a comma, and the output itself begins with a newline.
     * Only twelve fields appear: the outlier settings and the three automatic-collection fields
     * are not included.
     */
    @Override
    public String toString()
    {
        return "\nSnapshotCollectionPolicy[" +
                        "\ncollectingOnDemandSnapshots=" + collectingOnDemandSnapshots +
                        ", \nonDemandSnapshotCollectionDurationInMinutes=" + onDemandSnapshotCollectionDurationInMinutes +
                        ", \nonDemandSnapshotCollectionRemainingDurationInMinutes=" + onDemandSnapshotCollectionRemainingDurationInMinutes +
                        ", \nnumberOfOnDemandSnapshotsToCollect=" + numberOfOnDemandSnapshotsToCollect +
                        ", \ncollectSnapshotOnSLAViolationEnabled=" + collectSnapshotOnSLAViolationEnabled +
                        ", \nonWarningThresholdViolation=" + onWarningThresholdViolation +
                        ", \nonSLAViolationSnapshotCollectionDurationInMinutes=" + onSLAViolationSnapshotCollectionDurationInMinutes +
                        ", \nnumberOfSnapshotsToCollectOnSLAViolation=" + numberOfSnapshotsToCollectOnSLAViolation +
                        ", \noccuranceSnapshotCollectionEnabled=" + occuranceSnapshotCollectionEnabled +
                        ", \nnthOccurance=" + nthOccurance +
                        ", \ncollectSnapshotForEveryNMinutesEnabled=" + collectSnapshotForEveryNMinutesEnabled +
                        ", \nminuteFrequency=" + minuteFrequency +
                "\n]";
    }
}
