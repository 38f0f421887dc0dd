/*
 * Holds one persisted comment with its author name, the author's identity type, creation date,
 * text and a tagged flag. Two factories build comments whose text is a fixed marker,
 * ARCHIVED_COMMENT or SYS_NOTIFICATION_READ_COMMENT, and stamp them with the current time. Static
 * checks recognise the read marker by exact text, either for any author or for one given user
 * name. The marker constants are excluded from proto generation.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.IdentityType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Date;

@GenProto(protoFile = "DtoBase.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class UserComment extends APersistentObject{

    @IgnoreProtoGen
    public static final String ARCHIVED_COMMENT = "ARCHIVED";

    @IgnoreProtoGen
    public static final String SYS_NOTIFICATION_READ_COMMENT = "##AD-NOTIFICATION-COMMENT: MARKED AS READ##";

    @com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String createdBy;

    @FieldPosition(3)
    private Date createdOn;

    @FieldPosition(4)
    private String comment;

    @FieldPosition(5)
    private boolean tagged;

    @FieldPosition(6)
    private IdentityType createdByType;

    public boolean isTagged() {
        return tagged;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedByType(IdentityType createdByType) {
        this.createdByType = createdByType;
    }

    public IdentityType getCreatedByType() {
        return createdByType;
    }

    /**
     * The creation time is taken when this is called, and tagged stays false.
     */
    public static UserComment createArchivedUserComment(String identityName, IdentityType identityType) {
        UserComment uc = new UserComment();
        uc.setComment(ARCHIVED_COMMENT);
        uc.setCreatedBy(identityName);
        uc.setCreatedOn(new Date());
        uc.setCreatedByType(identityType);
        return uc;
    }

    public static UserComment createNotificationReadComment(String identityName, IdentityType identityType) {
        UserComment uc = new UserComment();
        uc.setComment(SYS_NOTIFICATION_READ_COMMENT);
        uc.setCreatedBy(identityName);
        uc.setCreatedOn(new Date());
        uc.setCreatedByType(identityType);
        return uc;
    }

    /**
     * Both the marker text and the author must match exactly. Calling the marker's equals keeps a
     * null comment text safe, but a null comment or a null userName throws NullPointerException.
     */
    public static boolean isSysNotificationReadCommentByUser(UserComment comment, String userName) {
        if (SYS_NOTIFICATION_READ_COMMENT.equals(comment.getComment()) && userName.equals(comment.getCreatedBy())) {
            return true;
        }
        return false;
    }

    /**
     * Matches on text alone, so a read marker written by any author returns true.
     */
    public static boolean isSysNotificationReadComment(UserComment comment) {
        if (SYS_NOTIFICATION_READ_COMMENT.equals(comment.getComment())) {
            return true;
        }
        return false;
    }
}
