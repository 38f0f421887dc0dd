package com.fenvetra.ee.generator;

import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

import java.lang.reflect.Field;

/**
 * Interface that defines visitors that can be called to facilitate the generation of a
 * protocol buffer from a given class.
 */
public interface IProtocolBufferVisitor
{

    /**
     * Called when a class is visited, before the fields for this class are visited.
     *
     * @param clazz the Class that is visited
     * @param genProto the {@link GenProto} annotation for this class
     */
    public void visitClass(Class<?> clazz, GenProto genProto);

    /**
     * Collects the information for the items that need to be included in the proto buffer
     * definition file generated
     * @param field the field
     */
    public void visitField(Field field);

    /**
     * Called after all the fields have been visited
     * @param clazz the Class that is being visited
     * @param genProto  the {@link GenProto} annotation for this class
     */
    public void finishClass(Class<?> clazz, GenProto genProto);
}
