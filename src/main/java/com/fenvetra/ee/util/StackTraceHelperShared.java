/*
 * Renders an ADThrowable and its causes as text shaped like Java's printed stack trace, with a
 * separator character instead of newlines after each header and frame. Alongside it builds a
 * colon-separated list of the throwable class names. The causes array is walked by index: entry 0
 * is printed first, and each further entry becomes a "Caused by:" section that drops the trailing
 * frames it shares with the trace before it and reports them as "... N more". Each section is
 * capped at STACK_TRACE_LINE_LIMIT frames and ends with a note of how many were cut.
 */
package com.fenvetra.ee.util;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.string.StringOperations;

/**
 * Formats ADThrowable chains into readable stack trace text.
 */
public class StackTraceHelperShared
{
    
    public static final char NEW_LINE = '\n';
    public static final char SPACE = ' ';
    public static final char TAB = '\t';

    /**
     * The cap applies to each section (top trace or one cause) separately, not to the whole text.
     */
    private static int STACK_TRACE_LINE_LIMIT = 200;

    /**
     * Builds a name/value pair from a throwable chain: the name is the colon-separated list of
     * throwable class names, the value is the formatted stack trace.
     * 
     * @param adThrowables the throwable followed by its causes
     * @return the name/value pair, or "Error"/"Error" if no throwables are given
     */
    public static NameValuePair getStackTraceNameValuePair( ADThrowable[] adThrowables )
    {
        // Stays "Error"/"Error" when the array is null or empty.
        NameValuePair nameValuePair = new NameValuePair( "Error", "Error" ); // the default values, replaced below.
        
        if ( adThrowables != null && adThrowables.length > 0)
        {
            StringBuilder stackTraceDetails = new StringBuilder();
            StringBuilder stackTraceName = new StringBuilder();
            // Passing the full frame count as traceLength leaves the top trace uncut by it, and
            // causesIndex 1 starts the chain at the first cause. Entry 0 must be non-null.
            fillInStackTrace( stackTraceDetails, stackTraceName,
                              adThrowables[ 0 ], adThrowables[ 0 ].getAdStackTraceElements(), adThrowables[ 0 ].getAdStackTraceElements().length, true, adThrowables, 1 );
            
            // remove the trailing :
            if ( stackTraceName.charAt( stackTraceName.length() - 1 ) == ':' )
            {
                // For example "A:B:" becomes "A:B".
                StringOperations.setLength( stackTraceName, stackTraceName.length() - 1 );
            }
            nameValuePair.setName(stackTraceName.toString());
            nameValuePair.setValue(stackTraceDetails.toString());
        }
        
        return nameValuePair;
    }

    /**
     * Appends the trace of the given throwable and its causes to stackTraceDetails, and the
     * class names of the throwables to stackTraceName (if not null).
     */
    public static void fillInStackTrace( StringBuilder stackTraceDetails, StringBuilder stackTraceName,
                                         ADThrowable adThrowable, ADStackTraceElement[] adStackTraceElements, int traceLength,
                                         boolean truncated, ADThrowable[] causes, int causesIndex)
    {
        // Uses a space as the separator, so the whole trace comes out as one line.
        fillInStackTrace( stackTraceDetails, stackTraceName, adThrowable, adStackTraceElements, traceLength, truncated, causes, causesIndex, SPACE );
    }
    
    protected static void fillInStackTrace( StringBuilder stackTraceDetails, StringBuilder stackTraceName,
                                         ADThrowable adThrowable, ADStackTraceElement[] adStackTraceElements, int traceLength,
                                         boolean truncated, ADThrowable[] causes, int causesIndex, final char SEPARATOR )
    {
        try {
              // If reading the class name throws, the catch writes the wrapper object's own class
              // name without a colon and adds nothing to stackTraceName.
              stackTraceDetails.append( adThrowable.getClassName() ).append( ":" ).append( SEPARATOR );
              if (stackTraceName != null) {
                  stackTraceName.append( adThrowable.getClassName() ).append( ":" );
              }
        } catch (Throwable e) {
              stackTraceDetails.append( ReflectionUtilityCommon.getName( adThrowable.getClass() ) ).append( SEPARATOR );
        }

        // Clamps the requested length to the frames actually present.
        if ( adStackTraceElements.length < traceLength )
            traceLength = adStackTraceElements.length;
        
        int count = 0;
        for ( int i = 0; i < traceLength; i++ )
        {
            stackTraceDetails.append("at ");
            appendTraceElement( adStackTraceElements[ i ], stackTraceDetails, SEPARATOR );
            
            // With 250 frames, the check fires after frame i=199 (count 200) and reports 250-1-199
            // = 50 truncated lines. The i test skips the note when the limit falls on the last
            // frame.
            if ( ++count >= STACK_TRACE_LINE_LIMIT && i < traceLength - 1 ) {
                appendStackLinesLimitReached( stackTraceDetails, (traceLength-1-i), SEPARATOR );
                break;
            }
        }
        
        // The chain ends at the end of the array or at the first null entry.
        if ( causesIndex < causes.length ) {
            
            ADThrowable ourCause = causes[causesIndex];
            if ( ourCause != null) {
                // Passes this throwable's full frame array, not the clamped count, as the trace
                // the cause is compared against.
                appendStackTraceAsCause( stackTraceDetails, stackTraceName, adStackTraceElements, ourCause, traceLength, truncated, causes, causesIndex + 1, SEPARATOR );
            }
        }
    }

    private static void appendStackLinesLimitReached(StringBuilder stackTraceDetails, int remaining, char SEPARATOR) {
        stackTraceDetails
            .append(remaining).append(" more lines truncated. ")
            .append("stack-trace-line-limit (").append(STACK_TRACE_LINE_LIMIT).append(") reached.")
            .append(SEPARATOR);
    }

    private static void appendStackTraceAsCause(StringBuilder stackTraceDetails, StringBuilder stackTraceName, ADStackTraceElement[] causedTrace, ADThrowable parentThrowable, int traceLength,
                                                boolean truncated, ADThrowable[] causes, int causesIndex, char SEPARATOR) {
        
        // first determine how many stack frames cause has in common with us
        ADStackTraceElement[] parentStackTraceElements = parentThrowable.getAdStackTraceElements();
        // Walks both traces from the end while frames are equal, which relies on
        // ADStackTraceElement.equals. For cause frames [a,b,c,d] against [x,c,d], d and c match
        // and then b differs from x, so m=1, framesInCommon = 4-1-1 = 2, and the output shows a
        // and b then "... 2 more".
        int m = parentStackTraceElements.length - 1;
        int n = causedTrace.length - 1;
        while (m >= 0 && n >= 0 && parentStackTraceElements[m].equals(causedTrace[n])) {
            m--;
            n--;
        }
        int framesInCommon = parentStackTraceElements.length - 1 - m;
        
        stackTraceDetails.append("Caused by: ").append( parentThrowable.getClassName() ).append(SEPARATOR);
        if ( stackTraceName != null ) {
            stackTraceName.append( parentThrowable.getClassName() ).append( ":" );
        }
        
        // When truncated, a cause section is cut to the top-level length. For example, traceLength
        // 10 and m 15 print frames 0..9.
        if ( truncated && m > traceLength ) {
            m = traceLength-1;
        }

        int count = 0;
        // The bound is inclusive. m = -1, meaning every frame is shared, prints no frames.
        for ( int i = 0; i <= m; i++ ) {
            // Indents cause frames with a space for the space separator and a tab otherwise.
            stackTraceDetails.append(( SEPARATOR == ' ' ? SPACE : TAB )).append("at ");
            appendTraceElement( parentStackTraceElements[ i ], stackTraceDetails, SEPARATOR );
            
            // The count is tested before it is incremented, so with m = 250 the note comes after
            // frame i=200 and reports 50 remaining.
            if ( count++ >= STACK_TRACE_LINE_LIMIT ) {
                appendStackLinesLimitReached( stackTraceDetails, (m-i), SEPARATOR );
                break;
            }            
        }
        if ( framesInCommon != 0 )
        {
            stackTraceDetails.append(( SEPARATOR == ' ' ? SPACE : TAB ));
            stackTraceDetails.append( "... ").append( framesInCommon );
            stackTraceDetails.append(" more").append(SEPARATOR);
        }

        if ( causesIndex < causes.length ) {
            ADThrowable cause = causes[causesIndex];
            if ( cause != null) {
                // The next cause is compared against this cause's frames, so each section trims
                // only what it shares with the section printed just before it.
                appendStackTraceAsCause( stackTraceDetails, stackTraceName, parentStackTraceElements, cause, traceLength, truncated, causes, causesIndex + 1, SEPARATOR );
            }
        }
    }
    
    private static void appendTraceElement( ADStackTraceElement adStackTraceElement, StringBuilder stackTraceDetails,
                                             final char SEPARATOR )
    {
        String fileName = adStackTraceElement.getFileName();
        int lineNumber = adStackTraceElement.getLineNumber();
        // Produces, for example, "Foo.bar(Foo.java:12)". A negative line number gives
        // "(Foo.java)", and a missing file name gives "(Unknown Source)".
        stackTraceDetails
            .append( adStackTraceElement.getClassName() ).append( '.' )
            .append( adStackTraceElement.getMethodName() )
            .append(
                    fileName != null && lineNumber >= 0 ? ( "(" + fileName + ":" + lineNumber + ")" ) : fileName != null ? ( "("+ fileName+ ")" ) : "(Unknown Source)")
            .append( SEPARATOR );
    }
}
