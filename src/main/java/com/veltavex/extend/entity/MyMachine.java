/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package com.veltavex.extend.entity;

public class MyMachine {
}
