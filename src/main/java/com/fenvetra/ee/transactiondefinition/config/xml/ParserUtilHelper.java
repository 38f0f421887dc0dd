/*
 * Builds a MethodInvocationDataGathererConfig from one DOM element, choosing the gatherer type
 * from the type attribute. It then fills the attached ObjectDataTransformer from the operation and
 * operation-config attributes. There are four cases: instance, return-type, user-defined-name, and
 * a positional gatherer for any other type value.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ObjectDataTransformer;
import com.fenvetra.ee.util.string.StringOperations;

public class ParserUtilHelper {

    public static MethodInvocationDataGathererConfig parseMIDGC(final Element node) throws IllegalArgumentException {

        // DOM getAttribute returns an empty string, not null, for an attribute that is not
        // present. The equals checks below therefore never see null, and a missing type falls
        // through to the last branch.
        final String gathererType = node.getAttribute("type");
        final String paramIndex = node.getAttribute("param-index");
        final String operation = node.getAttribute("operation");
        final String operationConfig = node.getAttribute("operation-config");
        final String userDefinedName = node.getAttribute("user-defined-name");

        final MethodInvocationDataGathererConfig gathererConfig = new MethodInvocationDataGathererConfig();
        final ObjectDataTransformer transformer = new ObjectDataTransformer();
        gathererConfig.setObjectDataTransformer(transformer);
        // For instance and for return-type, the operation attribute picks the transformer:
        // getter-chain gives the getter-methods type and field-name the field-name type. Any other
        // operation leaves the transformer type unset.
        if (gathererType.equals("instance")) {
            gathererConfig.setGathererType("INVOKED_OBJECT_GATHERER_TYPE");
            if (operation.equals("getter-chain")) {
                transformer.setTransformerType("GETTER_METHODS_OBJECT_DATA_TRANSFORMER_TYPE");
                // indexOf greater than zero means a dot somewhere after the first character, so
                // getA.getB is split on dots into an array. getA, or a string starting with a dot
                // such as .getA, is kept whole as a one-element array.
                if (operationConfig.indexOf(".") > 0) {
                    String[] arr = StringOperations.parseSeparatedStringToArray(operationConfig, ".");
                    transformer.setObjectStateGetterMethodsArr(arr);
                } else {
                    transformer.setObjectStateGetterMethods(new String[]{operationConfig});
                }
            } else if (operation.equals("field-name")) {
                transformer.setTransformerType("FIELD_NAME_OBJECT_DATA_TRANSFORMER_TYPE");
                transformer.setFieldName(operationConfig);
            }

        } else if (gathererType.equals("return-type")) {
            gathererConfig.setGathererType("RETURN_VALUE_GATHERER_TYPE");

            if (operation.equals("getter-chain")) {
                transformer.setTransformerType("GETTER_METHODS_OBJECT_DATA_TRANSFORMER_TYPE");
                if (operationConfig.indexOf(".") > 0) {
                    String[] arr = StringOperations.parseSeparatedStringToArray(operationConfig, ".");
                    transformer.setObjectStateGetterMethodsArr(arr);
                } else {
                    transformer.setObjectStateGetterMethods(new String[]{operationConfig});
                }
            } else if (operation.equals("field-name")) {
                transformer.setTransformerType("FIELD_NAME_OBJECT_DATA_TRANSFORMER_TYPE");
                transformer.setFieldName(operationConfig);
            }

        } else if (gathererType.equals("user-defined-name")) {
            gathererConfig.setGathererType("USER_DEFINED_NAME_TYPE");
            transformer.setTransformerType("USER_DEFINED_NAME_OBJECT_DATA_TRANSFORMER_TYPE");
            // This branch reads only user-defined-name; param-index, operation and
            // operation-config are ignored.
            transformer.setUserDefinedName(userDefinedName);
        } else {
            // Every type other than the three above lands here, including an empty one; operation
            // is not read, and the getter-methods transformer is used regardless.
            gathererConfig.setGathererType("POSITION_GATHERER_TYPE");
            transformer.setTransformerType("GETTER_METHODS_OBJECT_DATA_TRANSFORMER_TYPE");
            // param-index must be a decimal integer: with type absent and param-index 2 the
            // position is 2. An absent param-index is the empty string, for which Integer.parseInt
            // throws NumberFormatException, a subclass of IllegalArgumentException.
            gathererConfig.setPosition(Integer.parseInt(paramIndex));

            if (operationConfig.indexOf(".") > 0) {
                String[] arr = StringOperations.parseSeparatedStringToArray(operationConfig, ".");
                transformer.setObjectStateGetterMethodsArr(arr);
            } else {
                transformer.setObjectStateGetterMethods(new String[]{operationConfig});
            }
        }

        return gathererConfig;
    }
}
