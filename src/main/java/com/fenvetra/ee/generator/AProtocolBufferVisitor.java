/*
 * Writes protocol buffers message definitions as text to a PrintWriter while a class is walked by
 * reflection. visitClass opens a message, and may add a parent field for the superclass.
 * visitField writes one line per field, mapping Java types to proto scalar types or DTO message
 * names. finishClass closes the message, then writes the map pair messages queued by visitField
 * and an optional list wrapper message. Resolving DTO types also records which proto files and
 * message names must be imported, exposed through getProtosToImport and getImportMap; callers must
 * run visitClass, each visitField, then finishClass for one class before starting the next.
 */
package com.fenvetra.ee.generator;

import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.UseList;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class AProtocolBufferVisitor implements IProtocolBufferVisitor
{
    /**
     * Builds the prefix by repeating the tab unit count times, so with the default two-space tab a
     * count of 2 gives four spaces; a count of zero or less gives an empty string.
     */
    protected String getIndentation(int count)
    {
        StringBuilder indentation = new StringBuilder();
        for (int i = 0; i < count; i++)
        {
            indentation.append(tab);
        }
        return indentation.toString();
    }

    public AProtocolBufferVisitor(PrintWriter messagesWriter)
    {
        this.messagesWriter = messagesWriter;
    }

    /**
     * {@inheritDoc}
     */
    public void finishClass(Class<?> clazz,
                            GenProto genProto)
    {
        // close the message
        String replacementMessage = genProto.replacementMessage();
        // A non-empty replacementMessage means visitClass printed no header for this class, so no
        // closing brace is printed either; the two checks must agree or the output braces become
        // unbalanced.
        boolean hasReplacement = (replacementMessage.length() != 0);
        if (!hasReplacement)
        {
            this.messagesWriter.println("}");
        }

        // The pending set is never cleared, so this drops pair messages already printed for
        // earlier classes; a pair type shared by several classes is thus written only once per
        // run.
        this.additionalMessagesToBeWritten.removeAll(this.allAdditionalMessages);

        // write the additional messages that are needed for this message
        for (String message : this.additionalMessagesToBeWritten)
        {
            this.messagesWriter.println(message);
        }
        // Remembers what was just printed so later finishClass calls skip it.
        this.allAdditionalMessages.addAll(this.additionalMessagesToBeWritten);

        // generate a parent message that has a list of the messages
        if (genProto.needsList())
        {
            // The list element type is the replacement message when there is one, and an import is
            // recorded for it; the wrapper is still named after the class, e.g. class Foo gives
            // message FooList holding repeated Foo fooList = 2.
            String messageName = clazz.getSimpleName();
            if (hasReplacement)
            {
                messageName = replacementMessage;
                addImport(replacementMessage, genProto.replacementDefiningProto());
            }

            this.messagesWriter.println("message " + clazz.getSimpleName() + "List");
            this.messagesWriter.println("{");
            this.messagesWriter.println(getIndentation(2) + ARRAY_TYPE + " " + messageName +
                " " + clazz.getSimpleName().toLowerCase() + "List = 2;");
            this.messagesWriter.println("}");
            this.messagesWriter.flush();
        }

    }

    /**
     * {@inheritDoc}
     */
    public void visitClass(Class<?> clazz,
                           GenProto genProto)
    {
        // The superclass is read before the early return but only used when a message header is
        // printed.
        Class superclass = clazz.getSuperclass();
        if (genProto.replacementMessage().length() != 0)
        {
            // Classes mapped to a replacement message get no message of their own here.
            return;
        }
        this.messagesWriter.println("message " + clazz.getSimpleName());
        this.messagesWriter.println("{");
        // A non-Object superclass becomes an optional field named parent with number 1, so field
        // positions in such classes should not reuse 1; with no superclass a blank line is printed
        // instead.
        this.messagesWriter.println((superclass == Object.class ? ""
                                                               : getIndentation(2) + "optional " + getTypeName(superclass) +
                                                                 " parent = 1;"));
    }

    /**
     * Carries the class that could not be mapped so visitField can name it in the wrapping error.
     */
    private static class InvalidFieldTypeException extends RuntimeException
    {
        public final Class<?> fieldType;

        InvalidFieldTypeException(String message, Class<?> fieldType)
        {
            super(message);
            this.fieldType = fieldType;
        }
    }

    /**
     * Get the type name for a message type
     *
     * @param clazz the class who we want a protocol buffers type for
     */
    private String getTypeName(Class<?> clazz)
    {
        // Maps Java types to proto types: long, Long and Date to int64, int and short to int32,
        // enums and String to string, and arrays to the type of their component, e.g. long[] gives
        // int64 and the caller adds repeated. Any other type, byte or char included, falls through
        // to the DTO rules at the end.
        if (clazz == Long.class || clazz == Long.TYPE
           )
        {
            return NUMBER_TYPE;
        }
        else if (clazz == Double.class || clazz == Double.TYPE)
        {
            return DOUBLE_TYPE;
        }
        else if (clazz == Float.class || clazz == Float.TYPE)
        {
            return FLOAT_TYPE;
        }
        else if (clazz == Integer.class || clazz == Integer.TYPE || clazz == Short.class || clazz == Short.TYPE)
        {
            return INTEGER_TYPE;
        }

        else if (clazz == Date.class)
        {
            return NUMBER_TYPE;
        }
        else if (clazz.isArray())
        {
            return getTypeName(clazz.getComponentType());
        }

        else if(clazz.isEnum()) {
            return STRING_TYPE;
        }

        else if (clazz == Boolean.class || clazz == Boolean.TYPE)
        {
            return BOOLEAN_TYPE;
        }

        else if (clazz == String.class)
        {
            return STRING_TYPE;
        }
        else
        {
            // A DTO class is usable only if it lacks IgnoreProtoGen and carries GenProto; each
            // failing case throws InvalidFieldTypeException, which visitField rewraps with the
            // field name.
            IgnoreProtoGen ignoreProtoGen = clazz.getAnnotation(IgnoreProtoGen.class);
            if (ignoreProtoGen != null)
            {
                // TODO: how to generate proto messages for DTO classes that are marked with IgnoreProtoGen?
                throw new InvalidFieldTypeException("Field references DTO class that is marked with IgnoreProtoGen.",
                                                     clazz);
            }
            GenProto genProto = clazz.getAnnotation(GenProto.class);
            if (genProto == null)
            {
                throw new InvalidFieldTypeException("Field references DTO class that is not marked with GenProto",
                                                     clazz);
            }

            String replacementMessage = genProto.replacementMessage();
            if (replacementMessage.length() != 0)
            {
                // the class has a custom proto message, find the name of the proto message
                String replacementMessageProto = genProto.replacementDefiningProto();
                // A replacement message must name the proto file defining it, so that an import
                // can be recorded.
                if (replacementMessageProto.length() == 0)
                {
                    throw new InvalidFieldTypeException("Field references DTO class marked with " +
                                                         GenProto.class.getSimpleName() + " with a " +
                                                         "replacementMessage attribute, but without a " +
                                                         "replacementDefiningProto attribute" , clazz);
                }
                else
                {
                    // The import is recorded under the defining proto and the replacement name is
                    // returned as the field type.
                    this.addImport(clazz, replacementMessageProto);
                    return replacementMessage;
                }
            }
            else
            {
                String protoToImport = genProto.protoFile();
                if (protoToImport.length() != 0)
                {
                    this.addImport(clazz, protoToImport);
                }
                else
                {
                    // With no protoFile given, the class is assumed to be defined in the shared
                    // DTOProtocolBuffers.proto file.
                    this.addImport(clazz, "DTOProtocolBuffers.proto");
                }
                return clazz.getSimpleName();

            }
        }
    }

    /**
     * Adds a message to be imported
     *
     * @param messageName    the name of the message
     * @param protoToImport the name of the proto file from which to import the message
     */
    private void addImport(String messageName,
                           String protoToImport)
    {
        // Groups message names per proto file; the TreeSet keeps names sorted and drops
        // duplicates, and the TreeMap keeps proto files sorted.
        Set<String> exitingReferences = protosToImport.get(protoToImport);
        if (exitingReferences != null)
        {
            exitingReferences.add(messageName);
        }
        else
        {
            TreeSet<String> referenceSet = new TreeSet<String>();
            referenceSet.add(messageName);
            protosToImport.put(protoToImport, referenceSet);
        }
    }

    /**
     * Convenience method that adds an import for a given class.
     *
     * See {@link #addImport(String, String)} for more details.
     *
     * @param clazz          the clazz for which we want to add an import
     * @param protoToImport the proto file where this class is defined
     */
    private void addImport(Class<?> clazz,
                           String protoToImport)
    {
        this.addImport(clazz.getSimpleName(), protoToImport);
    }

    private static class InvalidFieldException extends RuntimeException
    {
        InvalidFieldException(String message, Exception cause)
        {
            super(message, cause);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void visitField(Field field)
    {
        try
        {
            // Fields marked IgnoreProtoGen produce no output at all.
            if (field.getAnnotation(IgnoreProtoGen.class) != null)
            {
                return;
            }
            // Every remaining branch uses this annotation's value as the proto field number.
            FieldPosition fieldPosition = field.getAnnotation(FieldPosition.class);
            if (field.getType().isArray())
            {

                // A byte[] becomes one optional bytes field rather than a repeated field of single
                // bytes.
                if (field.getType().getComponentType().equals(Byte.TYPE))
                {
                    this.messagesWriter.println(
                        getIndentation(2) + "optional bytes " + field.getName() + " = " + fieldPosition.value() +
                        ";");
                }
                else
                {
                    this.messagesWriter.println(getIndentation(2) + ARRAY_TYPE + " " + getTypeName(field.getType()) +
                                                " " +
                                                field.getName() + " = " + fieldPosition.value() + ";");
                }
            }
            else if (field.getType() == List.class || field.getType() == Set.class || field.getType() == Collection.class)
            {

                // For List, Set or Collection the first type argument gives the element type, e.g.
                // List<String> names at position 3 gives repeated string names = 3.
                this.messagesWriter.println(getIndentation(2) + ARRAY_TYPE + " " + getTypeName(
                    (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0])
                    + " " + field.getName() + " = " + fieldPosition.value() + ";");
            }

            else if (field.getType() == Map.class && fieldPosition.isMap())
            {
                // Map fields flagged isMap become a repeated pair message built from the key and
                // value type arguments.
                Type[] typeParams = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();

                // use the name of the key class for the name of the new map message object
                String keyTypeName = getTypeName((Class<?>) typeParams[0]);

                String valTypeName;
                String optionalOrRepeated;
                String repeatedName;
                try
                {
                    // The cast doubles as the test: a parameterized value type, such as
                    // List<Long>, has its single type argument mapped and is marked repeated,
                    // while a plain class value throws ClassCastException and is handled below.
                    ParameterizedType valType = (ParameterizedType) typeParams[1];
                    if (valType.getActualTypeArguments().length == 1)
                    {
                        valTypeName = getTypeName((Class<?>) valType.getActualTypeArguments()[0]);
                    }
                    else
                    {
                        // TODO: need to handle multivalued map values
                        throw new InvalidFieldTypeException("Expected the second type parameter to have exactly 1 parameter.", field.getType());
                    }
                    // the values of this map are multivalued
                    optionalOrRepeated = ARRAY_TYPE;
                    repeatedName = "Repeated";
                }
                catch (ClassCastException e)
                {
                    // the value is not parameterized
                    valTypeName = getTypeName((Class<?>) typeParams[1]);
                    // A plain value type gives a single optional value and adds no Repeated to the
                    // name.
                    optionalOrRepeated = "optional";
                    repeatedName = "";
                }

                // For Map<String, List<Long>> this gives stringToRepeatedInt64Pair, and for
                // Map<String, Integer> it gives stringToInt32Pair.
                String additionalMessageName = keyTypeName + "To" + repeatedName + capitalizeFirstLetter(valTypeName) + "Pair";

                String additionalMessage = "message " + additionalMessageName +
                    "\n" +
                    "{\n" +
                    getIndentation(2) + "optional " + keyTypeName +
                    " key = 1;\n" +
                    getIndentation(2) + optionalOrRepeated + " " + valTypeName +
                    " value = 2;\n" +
                    "}";
                // The pair message cannot be printed mid-message, so it is queued for finishClass
                // to write after the closing brace.
                this.additionalMessagesToBeWritten.add(additionalMessage);

                // The field itself is a repeated list of the pair message.
                this.messagesWriter.println(getIndentation(2) + ARRAY_TYPE + " " + additionalMessageName + " " +
                                            field.getName() +
                                            " = " + fieldPosition.value() + ";");
            }
            else if (field.getType() == Map.class)
            {
                // A Map without isMap is written as a single optional field of the fixed Entries
                // message type.
                this.messagesWriter.println(getIndentation(2) + "optional " + MAP_TYPE + " " + field.getName() +
                                            " = " + fieldPosition.value() + ";");
            }

            else if (field.getAnnotation(UseList.class) != null){

                // For a UseList field that is not a collection type, its first type argument gives
                // the element type of a repeated field.
                this.messagesWriter.println(getIndentation(2) + ARRAY_TYPE + " " + getTypeName((Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0])
                    + " " + field.getName() + " = " + fieldPosition.value() + ";");
            }

            else
            {
                // All other fields become one optional field of the mapped scalar or DTO type.
                this.messagesWriter.println(
                    getIndentation(2) + "optional " + getTypeName(field.getType()) + " " + field.getName() + " = " +
                    fieldPosition.value() + ";");
            }
        }
        catch (InvalidFieldTypeException e)
        {
            // Only mapping failures are caught; the rethrown error names the type, the field and
            // its declaring class, and any other exception passes through.
            throw new InvalidFieldException("Unable to compute proto message for " + e.fieldType.getSimpleName() +
                                             " referenced by " + field.getName() + " in " +
                                             field.getDeclaringClass().getSimpleName(), e);
        }
    }

    /**
     * Utility method to capitalize the first letter
     */
    private String capitalizeFirstLetter(String original)
    {
        // Null or empty input is returned unchanged.
        if (original == null || original.length() == 0)
        {
            return original;
        }
        // Only the first character is upper-cased, so int64 becomes Int64.
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    public final Set<String> getProtosToImport()
    {
        // Returns the key set of the sorted import map, so proto files come in name order.
        return this.protosToImport.keySet();
    }

    public final Map<String, Set<String>> getImportMap()
    {
        // Returns the internal map itself rather than a copy, so it reflects imports added after
        // the call.
        return this.protosToImport;
    }

    /**
     * Indentation unit repeated by getIndentation; subclasses may replace it.
     */
    protected String tab = "  ";

    // hold a mapping from the proto file to the entries that need to be imported
    private final Map<String, Set<String>> protosToImport = new TreeMap<String, Set<String>>();

    // collection of messages that must be written in the current context.
    // messages already written are removed from this set each time finishClass is called
    private final Set<String> additionalMessagesToBeWritten = new HashSet();

    // collection of all the messages that have been written
    private final Set<String> allAdditionalMessages = new HashSet();

    // protocol buffer types
    protected static final String BOOLEAN_TYPE = "bool";
    protected static final String STRING_TYPE = "string";
    protected static final String ARRAY_TYPE = "repeated";
    protected static final String NUMBER_TYPE = "int64";
    protected static final String INTEGER_TYPE = "int32";
    protected static final String FLOAT_TYPE = "float";
    protected static final String DOUBLE_TYPE = "double";
    protected static final String DATE_TYPE = "int64";
    /**
     * Fully qualified message type used for Map fields not flagged isMap.
     */
    protected static final String MAP_TYPE = "com.fenvetra.ee.rest.controller.proto.request.Entries";

    /**
     * All generated text is printed to this writer.
     */
    protected final PrintWriter messagesWriter;
}
