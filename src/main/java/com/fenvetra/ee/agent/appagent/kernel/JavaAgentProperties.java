package com.fenvetra.ee.agent.appagent.kernel;

/**
 * A class for holding values of things that are only present in a Java Agent context.
 */
public final class JavaAgentProperties {
	
    private boolean inPremain;
    private boolean ibmBinary;
    private boolean sunJVM;

    public boolean isInPremain() {
        return this.inPremain;
    }

    public void setInPremain(boolean inPremain) {
        this.inPremain = inPremain;
    }
    
    public boolean isIBMBinary() {
        return ibmBinary;
    }

    public void setIbmBinary(boolean ibmBinary) {
        this.ibmBinary = ibmBinary;
    }
    
    public boolean isSunJVM() {
        return sunJVM;
    }

    public void setSunJVM(boolean sunJVM) {
        this.sunJVM = sunJVM;
    }



}
