package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * Helper methods useful across APersistentObjectCollections class hierarchy.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class PersistentObjectHelper {

	/**
	 * Helper method to return the size of a collection.
	 *
	 * @return number of objects in the collection
	 */
	static int size(Collection objs) {
		return objs.size();
	}
	
	/**
	 * Copy is not supported; always throws.
	 * 
	 * @return never returns normally
	 */
	static APersistentObject copyPersistentObject() {
		throw new UnsupportedOperationException("Cannot support copy");
	}

	/**
	 * Returns array of copies of entityArray.
	 *
	 * @param clazz APersistentObject Class type
	 * @param entityArray Array of APersistentObjects
	 * @return an array of copies, or an empty array if entityArray is null
	 */
	static <T extends APersistentObject> T[] getObjectCopies(final Class<T> clazz, final T[] entityArray) {

		if (null == entityArray) {
			return (T[]) Array.newInstance(clazz, 0);
		}

		final T[] resultArray = (T[]) Array.newInstance(clazz, entityArray.length);
		int i = 0;
		for (final APersistentObject entity : entityArray) {
			resultArray[i++] = (T) entity.copy();

		}

		return resultArray;

	}
}
