/*
 * Unchecked wrapper that lets crypto and encoding failures escape without checked exception
 * declarations.
 */
package com.obvenor.UrduSadPoetry;

public class CryptoException extends RuntimeException {

    public CryptoException(Throwable e) {
        super(e);
    }
}
