/*
 * Declares an empty public class with no fields or methods.
 */
package com.braritor.backend;

public class DataBindingTriggerClass {
}
