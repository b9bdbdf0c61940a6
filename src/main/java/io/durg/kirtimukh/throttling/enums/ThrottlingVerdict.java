/*
 * Defines the fixed set of four verdict constants.
 */
package io.durg.kirtimukh.throttling.enums;

public enum  ThrottlingVerdict {
    APPROVE,DECLINE,
    WAIT,
    ACK;
}
