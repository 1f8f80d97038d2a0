/*
 * An unchecked error that carries a numeric code and a message in public fields; the message also
 * becomes the exception message.
 */
package com.torverio.lamj.exception;

public class NetException extends RuntimeException{
    public int code;
    public String msg;
    public NetException(int code,String msg){
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
