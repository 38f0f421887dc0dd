/*
 * A mutable name/value pair of strings, with equals and hashCode over both fields, plus static
 * helpers that turn pair arrays into maps, maps and string lists into pair arrays, look pairs up
 * by name, render them as comma-separated text, and append to arrays. Most helpers return the
 * shared EMPTY_NAME_VALUE_PAIR_ARRAY for null or empty input. The sorting helpers order by name
 * through a TreeMap or CollectionHelper.sort. The map-building helpers keep either hash order or
 * first-appearance order.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.EqualsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@GenProto(protoFile="DtoBase.proto", needsList=true, replacementMessage=".appdynamics.pb.Common.NameValuePair", replacementDefiningProto="Common.proto")
@UiCodeGen
public class NameValuePair extends APersistentObject implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @IgnoreProtoGen
    public final static NameValuePair[] EMPTY_NAME_VALUE_PAIR_ARRAY = new NameValuePair[0];

    @FieldPosition(2)
    private String name;
    @FieldPosition(3)
    private String value;

    public NameValuePair() {

    }

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public NameValuePair(String name, Object value) {
        // A non-null object is stored as its toString() text, so a Long 5 becomes "5", while null
        // stays null rather than the text "null".
        this(name, value == null ? null : value.toString());
    }
    
    /**
     * Overwrites the target's name and value with this pair's fields; the target must not be null.
     */
    public void deepCopy(NameValuePair dto) {
        dto.setName(name);
        dto.setValue(value);
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Name:" + this.name + ", Value:" + this.value;
    }

    @Override
    public boolean equals(Object obj) {
    	// Returns true at once when EqualsUtil.safeCompareRefs reports a match; otherwise falls
    	// through to comparing the fields.
    	if (EqualsUtil.safeCompareRefs(obj, this)) {
    		return true;
    	}
        // Matches any NameValuePair, subclasses included; a field that is null on both sides
        // counts as equal, so (a, null) equals (a, null) but not (a, "").
        if (obj instanceof NameValuePair) {
            NameValuePair nvp = (NameValuePair) obj;
            boolean equalsSoFar;
            if (getName() == null) {
            	equalsSoFar = (nvp.getName() == null);
            } else {
            	equalsSoFar =  getName().equals(nvp.getName());
            }
            if (!equalsSoFar) {
            	return false;
            } else {
            	if (getValue()== null) {
            		return (nvp.getValue() == null);
            	} else {
            		return getValue().equals(nvp.getValue());
            	}
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 scheme over the same two fields as equals, with null adding 0, so pairs
        // that are equal get equal hashes.
        int result = 17;
        result = 37 * result + (getName() == null ? 0 : getName().hashCode());
        result = 37 * result + (getValue() == null ? 0 : getValue().hashCode());
        return result;
    }
    
    public void truncateTo(int maxNumberChars) {
        // One limit applies to both fields; a negative limit throws IllegalStateException before
        // anything changes.
        if (maxNumberChars < 0) {
            throw new IllegalStateException("invalid max number chars: " + maxNumberChars);            
        }
        truncateTo(maxNumberChars, maxNumberChars);
    }
    
    public void truncateTo(int maxNameChars, int maxValueChars) {
        if (maxNameChars < 0) {
            throw new IllegalStateException("invalid max name chars: " + maxNameChars);            
        }
        if (maxValueChars < 0) {
            throw new IllegalStateException("invalid max value chars: " + maxValueChars);            
        }
        // Truncates in place; null fields and strings already within the limit are left alone. For
        // example, name "abcdef" with maxNameChars 3 becomes "abc", and a limit of 0 turns any
        // non-empty string into "".
        String tmpName = name;
        if (tmpName != null && tmpName.length() > maxNameChars) {
            name = tmpName.substring(0, maxNameChars);
        }
        String tmpValue = value;
        if (tmpValue != null && tmpValue.length() > maxValueChars) {
            value = tmpValue.substring(0, maxValueChars);
        }
    }
    
    public static Map<String, String> convertNameValuePairsToMap(NameValuePair[] nameValues){
    	Map<String, String> nameValuePairs = new HashMap<String, String>();
    	if (nameValues != null) {
    		for (NameValuePair nameValue: nameValues) {
    			// Later pairs with a repeated name overwrite earlier ones, and a null name becomes
    			// the HashMap null key; array elements must be non-null.
    			nameValuePairs.put(nameValue.getName(), nameValue.getValue());
    		}
    	}
    	return nameValuePairs;
    }

    public static Map<String, String> convertNameValuePairsToOrderedMap(NameValuePair[] nameValues){
        // LinkedHashMap keeps the order in which names first appear and null elements are skipped;
        // a repeated name keeps its first position but takes the last value, so [a=1, b=2, a=3]
        // gives {a=3, b=2}.
        Map<String, String> nameValuePairs = new LinkedHashMap<String, String>();
        if (nameValues != null) {
            for (NameValuePair nameValue: nameValues) {
                if (nameValue != null) {
                    nameValuePairs.put(nameValue.getName(), nameValue.getValue());    
                }
            }
        }
        return nameValuePairs;
    }
    
    public static NameValuePair[] convertMap(Map<String, String> nameValueMap) {
        if (nameValueMap == null || nameValueMap.size() == 0) {
            return NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
        // One pair is built per key, in the map's own iteration order.
        NameValuePair[] nameValues = new NameValuePair[nameValueMap.size()];
        int inx = 0;
        Iterator<String> iterator = nameValueMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            nameValues[inx] = new NameValuePair(key, nameValueMap.get(key));
            inx++;
        }
        return nameValues;
    }
    
    public static NameValuePair[] convertMapToOrderedNameValuePairs(Map<String, String> nameValueMap){
        if (nameValueMap == null || nameValueMap.isEmpty()) {
            return NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;
        }

        // Copying into a TreeMap sorts the keys in natural String order before convertMap walks
        // them, e.g. {b=2, a=1} gives [a=1, b=2]; a null key makes the TreeMap constructor throw
        // NullPointerException.
        Map<String, String> sortedMap = new TreeMap<String, String>(nameValueMap);
        return convertMap(sortedMap);
    }

    public static NameValuePair[] orderNameValuePairs(NameValuePair[] pairs){
		if (pairs == null || pairs.length == 0) {
        	return NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
		// Keyed by name, so with repeated names only the last pair survives and the result can be
		// shorter: [b=1, a=2, b=3] gives [a=2, b=3]. A null name throws IllegalArgumentException.
		Map<String, NameValuePair> sortedMap = new TreeMap<String, NameValuePair>();
		for (NameValuePair pair: pairs) {
			if (pair.getName() == null) {
				throw new IllegalArgumentException("name value pair cannot have a null name");
			}
			sortedMap.put(pair.getName(), pair);
		}
		
		return CollectionHelper.collectionToArray(sortedMap.values(), new NameValuePair[sortedMap.size()]);
	}

    public static NameValuePair[] convertListToOrderedNameValuePairs(List<String> list){
        if (list == null || list.isEmpty()) {
            return NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;
        }
        // A single name is wrapped directly without copying or sorting, but it is still checked
        // for null.
        if (list.size() == 1) {
            String name = list.get(0);
            if (name == null) {
                throw new IllegalArgumentException("name value pair cannot have a null name");
            }
            return new NameValuePair[]{new NameValuePair(name, (String)null)};
        }
        // Sorting a copy leaves the caller's list untouched; repeated names are kept, and every
        // pair gets a null value.
        ArrayList<String> copy = new ArrayList<String>(list);
		CollectionHelper.sort(copy);

        NameValuePair[] nameValuePairs = new NameValuePair[copy.size()];	
		
		for (int i = 0; i < nameValuePairs.length; i++) {
			String name = copy.get(i);
			if (name == null) {
                throw new IllegalArgumentException("name value pair cannot have a null name");
            }
			nameValuePairs[i] = new NameValuePair(name, (String)null);
		}
		return nameValuePairs;
	}
    
    public static NameValuePair getByName(NameValuePair[] pairs, String name){
    	if (pairs == null) {
    		return null;
    	}
    	for (NameValuePair pair: pairs) {
    		// Returns the first pair whose non-null name equals the argument, so a null name
    		// argument never matches; elements must be non-null.
    		if (pair.getName() != null && pair.getName().equals(name)) {
    			return pair;
    		}
    	}
    	return null;
    }
    
    public static String convertNVPToCSV(NameValuePair[] pairs){
    	if (pairs == null) {
    		return "";
    	}
    	// Writes name=value items joined by commas with no trailing comma, and nulls appear as
    	// "null": [a=1, b=null] gives "a=1,b=null". An empty array also gives "".
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < pairs.length; i++) {
    		NameValuePair pair = pairs[i];
    		sb.append(pair.getName()).append("=").append(pair.getValue());
    		if (i != pairs.length - 1) {
    			sb.append(",");
    		}
    	}
    	return sb.toString();
    }

    /**
     * Retrieves the value of the first {@link NameValuePair} with the specified name, or
     * null if 1) the {@link NameValuePair} array is null, 2) there is no {@link NameValuePair}
     * with that name, or 3) the matching {@link NameValuePair}'s value is null.
     */
    public static String safeGetValueByName(NameValuePair[] pairs, String name) {
        NameValuePair pair = getByName(pairs, name);
        return pair == null ? null : pair.getValue();
    }

    /**
     * Expand the given NameValuePair array by adding the given NameValuePair to it.  Order in the
     * resulting array is not guaranteed.  If the original array is null or empty, it will return the new
     * array.
     */
    public static NameValuePair[] expandArray(NameValuePair[] originalArray, NameValuePair ... addedPairs) {
        // When one side is null or empty, the other input array itself is returned rather than a
        // copy, so the result can alias a caller's array.
        if ( null == originalArray ) {
            return addedPairs == null ? EMPTY_NAME_VALUE_PAIR_ARRAY : addedPairs;
        }

        if (addedPairs == null || addedPairs.length == 0) {
            return originalArray;
        }

        if ( originalArray.length == 0 ) {
            return addedPairs;
        }

        // Otherwise a new array holds the original elements first, then the added ones; lengths 2
        // and 1 give a result of length 3.
        NameValuePair[] returnArray = new NameValuePair[ originalArray.length + addedPairs.length ];
        System.arraycopy(originalArray, 0, returnArray, 0, originalArray.length);
        System.arraycopy(addedPairs, 0, returnArray, originalArray.length, addedPairs.length);

        return returnArray;
    }

    /**
     * Expand the given NameValuePair array by adding the given NameValuePair to it.  Order in the
     * resulting array is not guaranteed.  If the original array is null or empty, it will return the new
     * array.
     */
    public static NameValuePair[] expandArray(NameValuePair[] originalArray, Collection<NameValuePair> listOfPairsToAdd) {
        NameValuePair[] returnArray = originalArray;

        // A null or empty collection returns the original array unchanged, which may be null. A
        // null original yields the collection as an array. Otherwise a new array holds the
        // original elements followed by the collection's elements in iteration order.
        if ( null != listOfPairsToAdd && listOfPairsToAdd.size() > 0) {

            if (  null == returnArray  ) {
                returnArray = CollectionHelper.collectionToArray(listOfPairsToAdd, new NameValuePair[listOfPairsToAdd.size()]);
            } else {
                returnArray = new NameValuePair[  originalArray.length + listOfPairsToAdd.size() ];
                System.arraycopy(originalArray, 0, returnArray, 0, originalArray.length);

                int idx = originalArray.length;
                for( NameValuePair nextPair : listOfPairsToAdd ) {
                    returnArray[idx++] = nextPair;
                }  // for
            } // if (  null == returnArray  )

        } // if ( null != listOfPairsToAdd && listOfPairsToAdd.size() > 0)

        return returnArray;
    }

}
