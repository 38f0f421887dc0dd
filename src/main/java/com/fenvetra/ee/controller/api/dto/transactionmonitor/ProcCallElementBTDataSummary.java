/*
 * Carries one business transaction id and the GUID strings grouped under it, as a serializable
 * record whose two numbered fields feed proto generation; it has no logic beyond field access.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * A business transaction ID and an array of GUID values belonging to that business transaction.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcCallElementBTDataSummary implements SingularitySerializable
{
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

    /**
     * Shared string constant, marked to stay out of the generated proto message.
     */
    @IgnoreProtoGen
    public static final String ALL_OTHER_CALLS = "ALL_OTHER_CALLS";

	@FieldPosition(3)
	private long btId;
	@FieldPosition(4)
	private String[] guidArr;

    public long getBtId() {
        return btId;
    }

    public void setBtId(long btId) {
        this.btId = btId;
    }

    public String[] getGuidArr()
	{
		return guidArr;
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later edits to that array show
	 * through here.
	 */
	public void setGuidArr(String[] guidArr)
	{
		this.guidArr = guidArr;
	}
}
