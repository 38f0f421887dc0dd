/*
 * Records an instrumentation change for one method. The class, method and interceptor names are
 * kept as fields and also joined as the payload; for example, Foo, bar and Baz give Foo:bar:Baz. A
 * null name appears as the text null in the joined payload.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugTransformationEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = 1871734665993965410L;

    String className;
    String methodName;
    String interceptorName;

    public AgentDebugTransformationEvent(String type, String className, String methodName, String interceptorName) {
       super(type, className + ":" + methodName + ":" + interceptorName);
        this.className=className;
        this.methodName=methodName;
        this.interceptorName=interceptorName;
   }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getInterceptorName() {
        return interceptorName;
    }
}
