/*
 * Describes one introspected URL as a transient operation result: an identifier, the URL data
 * item, and separate arrays of name/value pairs for headers, cookies and parameters. Every setter
 * stores the reference it receives and every getter returns it unchanged, so callers share the
 * arrays rather than copies. toString renders each array through Arrays.asList and prints null for
 * an absent array.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

@UiCodeGen
@TSCodeGen(exclude = true)
public class TransientOperationURLIntrospectionDataItem implements ITransientOperationResult {
    private static final long serialVersionUID = 1L;

    /**
     * The class applies no format or uniqueness check to this identifier.
     */
    private String uniqueIdentifier;

    private TransientBTURLDataItem urlDataItem;
    /**
     * The three pair arrays are independent. Any of them may be null, and toString handles that
     * case for each array separately.
     */
    private NameAndValuePair[] headersNameValuePairs;
    private NameAndValuePair[] cookiesNameValuePairs;
    private NameAndValuePair[] parametersNameValuePairs;

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public TransientBTURLDataItem getUrlDataItem() {
        return urlDataItem;
    }

    public void setUrlDataItem(TransientBTURLDataItem urlDataItem) {
        this.urlDataItem = urlDataItem;
    }

    public NameAndValuePair[] getHeadersNameValuePairs() {
        return headersNameValuePairs;
    }

    public void setHeadersNameValuePairs(NameAndValuePair[] headersNameValuePairs) {
        this.headersNameValuePairs = headersNameValuePairs;
    }

    public NameAndValuePair[] getCookiesNameValuePairs() {
        return cookiesNameValuePairs;
    }

    public void setCookiesNameValuePairs(NameAndValuePair[] cookiesNameValuePairs) {
        this.cookiesNameValuePairs = cookiesNameValuePairs;
    }

    public NameAndValuePair[] getParametersNameValuePairs() {
        return parametersNameValuePairs;
    }

    public void setParametersNameValuePairs(NameAndValuePair[] parametersNameValuePairs) {
        this.parametersNameValuePairs = parametersNameValuePairs;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransientOperationURLIntrospectionDataItem {");
        sb.append(", uniqueIdentifier=").append(uniqueIdentifier);
        sb.append(", urlDataItem=").append(urlDataItem);
        // Arrays.asList makes the elements' own toString output appear, for example [h1, h2],
        // while a null array prints as "null".
        sb.append(", headersNameValuePairs=").append(headersNameValuePairs == null ? null : Arrays.asList(headersNameValuePairs));
        sb.append(", cookiesNameValuePairs=").append(cookiesNameValuePairs == null ? null : Arrays.asList(cookiesNameValuePairs));
        sb.append(", parametersNameValuePairs=").append(parametersNameValuePairs == null ? null : Arrays.asList(parametersNameValuePairs));
        sb.append('}');
        return sb.toString();
    }
}
