/*
 * Holds a request to reregister one node: its numeric ID and unique local ID, its current
 * application, component and node names, the new names, and a flag for moving the node. The ticket
 * can be flattened into a string map with toObjectStateMap and rebuilt from that map with the map
 * constructor. Both use the same key constants, so a ticket comes back from that round trip with
 * the same field values. The fields also carry FieldPosition numbers, which are separate from the
 * map keys. equals and hashCode cover all nine instance fields.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.HashMap;
import java.util.Map;

@GenProto
@UiCodeGen
@TSCodeGen(exclude=true)
public class ReregisterNodeTicket implements SingularitySerializable
{
    @IgnoreProtoGen private static final long serialVersionUID = 1L;
    /**
     * Map keys shared by the map constructor and toObjectStateMap. Several differ from the field
     * names, such as currentAppName for currentApplicationName and isMoveNode for moveNode, so a
     * key cannot be inferred from its field.
     */
    @IgnoreProtoGen private static final String NODE_ID = "nodeId";
    @IgnoreProtoGen private static final String IS_MOVE_NODE = "isMoveNode";
    @IgnoreProtoGen private static final String CURRENT_APP_NAME = "currentAppName";
    @IgnoreProtoGen private static final String CURRENT_COMPONENT_NAME = "currentComponentName";
    @IgnoreProtoGen private static final String CURRENT_NODE_NAME = "currentNodeName";
    @IgnoreProtoGen private static final String NODE_UNIQUE_LOCAL_ID = "nodeUniqueLocalId";
    @IgnoreProtoGen private static final String NEW_APP_NAME = "newAppName";
    @IgnoreProtoGen private static final String NEW_COMPONENT_NAME = "newComponentName";
    @IgnoreProtoGen private static final String NEW_NODE_NAME = "newNodeName";

    /**
     * Positions run from 2 to 10, but not in declaration order: nodeUniqueLocalId takes 10
     * although it is declared before the new names at 7 to 9.
     */
    @FieldPosition(2) private long nodeId;
    @FieldPosition(3) private boolean moveNode;
    @FieldPosition(4) private String currentApplicationName;
    @FieldPosition(5) private String currentComponentName;
    @FieldPosition(6) private String currentNodeName;
    @FieldPosition(10) private String nodeUniqueLocalId;

    @FieldPosition(7) private String newApplicationName;
    @FieldPosition(8) private String newComponentName;
    @FieldPosition(9) private String newNodeName;

    public ReregisterNodeTicket()
    {
    }

    /**
     * Rebuilds a ticket from a map of the form toObjectStateMap produces. Every key is optional: a
     * missing string key leaves its field null, and a missing or unparseable nodeId leaves it at
     * 0. The map itself must be non-null, since get is called on it directly.
     */
    public ReregisterNodeTicket(Map<String, String> objectStateMap)
    {
        String nodeIdString = objectStateMap.get(NODE_ID);
        if(nodeIdString != null)
        {
            // A value such as "12a" throws NumberFormatException, which is caught. The remaining
            // keys are then still read and nodeId stays 0.
            try
            {
                this.nodeId = Long.parseLong(nodeIdString);
            }
            catch(NumberFormatException e){}
        }

        // Boolean.parseBoolean returns true only for "true" in any letter case; a missing key,
        // null or any other text gives false.
        this.moveNode = Boolean.parseBoolean(objectStateMap.get(IS_MOVE_NODE));

        // Each string key here and below is assigned only when present, so an absent key leaves
        // its field at the default null.
        String currentAppNameString = objectStateMap.get(CURRENT_APP_NAME);
        if(currentAppNameString != null)
        {
            this.currentApplicationName = currentAppNameString;
        }

        String currentComponentNameString = objectStateMap.get(CURRENT_COMPONENT_NAME);
        if(currentComponentNameString != null)
        {
            this.currentComponentName = currentComponentNameString;
        }

        String currentNodeNameString = objectStateMap.get(CURRENT_NODE_NAME);
        if(currentNodeNameString != null)
        {
            this.currentNodeName = currentNodeNameString;
        }

        String nodeUniqueLocalIdString = objectStateMap.get(NODE_UNIQUE_LOCAL_ID);
        if(nodeUniqueLocalIdString != null)
        {
            this.nodeUniqueLocalId = nodeUniqueLocalIdString;
        }

        String newAppNameString = objectStateMap.get(NEW_APP_NAME);
        if(newAppNameString != null)
        {
            this.newApplicationName = newAppNameString;
        }
        
        String newComponentNameString = objectStateMap.get(NEW_COMPONENT_NAME);
        if(newComponentNameString != null)
        {
            this.newComponentName = newComponentNameString;
        }
        
        String newNodeNameString = objectStateMap.get(NEW_NODE_NAME);
        if(newNodeNameString != null)
        {
            this.newNodeName = newNodeNameString;
        }
    }

    /**
     * Builds a new map on each call. nodeId and moveNode are always written, as decimal text and
     * "true"/"false". String fields are written only when non-null, which is what the map
     * constructor expects for absent values. Example: nodeId 42, moveNode false and only
     * newNodeName set give three entries.
     */
    public Map<String, String> toObjectStateMap()
    {
        Map<String, String> objectStateMap = new HashMap<String, String>();

        objectStateMap.put(NODE_ID, String.valueOf(nodeId));
        objectStateMap.put(IS_MOVE_NODE, String.valueOf(moveNode));

        if(currentApplicationName != null)
        {
            objectStateMap.put(CURRENT_APP_NAME, currentApplicationName);
        }
        if(currentComponentName != null)
        {
            objectStateMap.put(CURRENT_COMPONENT_NAME, currentComponentName);
        }
        if(currentNodeName != null)
        {
            objectStateMap.put(CURRENT_NODE_NAME, currentNodeName);
        }
        if(nodeUniqueLocalId != null)
        {
            objectStateMap.put(NODE_UNIQUE_LOCAL_ID, nodeUniqueLocalId);
        }
        if(newApplicationName != null)
        {
            objectStateMap.put(NEW_APP_NAME, newApplicationName);
        }
        if(newComponentName != null)
        {
            objectStateMap.put(NEW_COMPONENT_NAME, newComponentName);
        }
        if(newNodeName != null)
        {
            objectStateMap.put(NEW_NODE_NAME, newNodeName);
        }
        return objectStateMap;
    }

    public long getNodeId()
    {
        return nodeId;
    }

    public void setNodeId(long nodeId)
    {
        this.nodeId = nodeId;
    }

    public boolean isMoveNode()
    {
        return moveNode;
    }

    public void setMoveNode(boolean moveNode)
    {
        this.moveNode = moveNode;
    }

    public String getCurrentApplicationName()
    {
        return currentApplicationName;
    }

    public void setCurrentApplicationName(String currentApplicationName)
    {
        this.currentApplicationName = currentApplicationName;
    }

    public String getCurrentComponentName()
    {
        return currentComponentName;
    }

    public void setCurrentComponentName(String currentComponentName)
    {
        this.currentComponentName = currentComponentName;
    }

    public String getCurrentNodeName()
    {
        return currentNodeName;
    }

    public void setCurrentNodeName(String currentNodeName)
    {
        this.currentNodeName = currentNodeName;
    }

    public String getNewApplicationName()
    {
        return newApplicationName;
    }

    public void setNewApplicationName(String newApplicationName)
    {
        this.newApplicationName = newApplicationName;
    }

    public String getNewComponentName()
    {
        return newComponentName;
    }

    public void setNewComponentName(String newComponentName)
    {
        this.newComponentName = newComponentName;
    }

    public String getNewNodeName()
    {
        return newNodeName;
    }

    public void setNewNodeName(String newNodeName)
    {
        this.newNodeName = newNodeName;
    }

    public String getNodeUniqueLocalId()
    {
        return nodeUniqueLocalId;
    }

    public void setNodeUniqueLocalId(String uniqueLocalId)
    {
        this.nodeUniqueLocalId = uniqueLocalId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // ReregisterNodeTicket, even with the same field values.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ReregisterNodeTicket that = (ReregisterNodeTicket) o;

        if (nodeId != that.nodeId)
        {
            return false;
        }
        if (moveNode != that.moveNode)
        {
            return false;
        }
        // Each string field is compared null-safely: two nulls match, while a null against a value
        // does not.
        if (currentApplicationName != null ? !currentApplicationName.equals(that.currentApplicationName) : that.currentApplicationName != null)
        {
            return false;
        }
        if (currentComponentName != null ? !currentComponentName.equals(that.currentComponentName) : that.currentComponentName != null)
        {
            return false;
        }
        if (currentNodeName != null ? !currentNodeName.equals(that.currentNodeName) : that.currentNodeName != null)
        {
            return false;
        }
        if (nodeUniqueLocalId != null ? !nodeUniqueLocalId.equals(that.nodeUniqueLocalId) : that.nodeUniqueLocalId != null)
        {
            return false;
        }
        if (newApplicationName != null ? !newApplicationName.equals(that.newApplicationName) : that
                .newApplicationName != null)
        {
            return false;
        }
        if (newComponentName != null ? !newComponentName.equals(that.newComponentName) : that.newComponentName != null)
        {
            return false;
        }
        return newNodeName != null ? newNodeName.equals(that.newNodeName) : that.newNodeName == null;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit nodeId into an int by XOR of its high and low halves; for nodeId 5 the
        // high half is 0, so the start value is 5. Each later field is mixed in by multiplying by
        // 31 and adding its hash, with 0 for null, so equal tickets hash alike.
        int result = (int) (nodeId ^ (nodeId >>> 32));
        // Example: nodeId 5 with moveNode true gives 31 * 5 + 1 = 156 before the string fields are
        // added.
        result = 31 * result + (moveNode ? 1 : 0);
        result = 31 * result + (currentApplicationName != null ? currentApplicationName.hashCode() : 0);
        result = 31 * result + (currentComponentName != null ? currentComponentName.hashCode() : 0);
        result = 31 * result + (currentNodeName != null ? currentNodeName.hashCode() : 0);
        result = 31 * result + (nodeUniqueLocalId != null ? nodeUniqueLocalId.hashCode() : 0);
        result = 31 * result + (newApplicationName != null ? newApplicationName.hashCode() : 0);
        result = 31 * result + (newComponentName != null ? newComponentName.hashCode() : 0);
        result = 31 * result + (newNodeName != null ? newNodeName.hashCode() : 0);
        return result;
    }
}
