package com.fenvetra.ee.agent.util.log4j;

/**
 * Logs debug(String) messages even when debug is turned off:
 * if debug is enabled, use debug, else use info.
 */
public class ChattyLogger extends ADLoggerWrapper {
    public ChattyLogger(IADLogger baseLogger) {
        super(baseLogger);
    }

    @Override
    public void debug(String msg) {
        if(baseLogger.isDebugEnabled()){
            baseLogger.debug(msg);
        }else{
            baseLogger.info(msg);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
