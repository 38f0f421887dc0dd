package com.fenvetra.ee.generator;

import java.io.PrintWriter;

/**
 * Visitor that writes the protocol buffer messages of the DTO classes.
 */
public class DtoProtocolBufferVisitor extends AProtocolBufferVisitor
{
    public DtoProtocolBufferVisitor(PrintWriter messagesWriter)
    {
        super(messagesWriter);
    }
}
