/*
 * Checked exception type that carries only a message string to callers.
 */
package com.example.speechrcdrcg.Util;

public class DemoException extends  Exception{
    public DemoException(String message)
    {
        super(message);
    }
}
