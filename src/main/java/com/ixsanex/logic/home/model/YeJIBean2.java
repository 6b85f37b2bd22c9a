package com.ixsanex.logic.home.model;

/**
 * A figure of the customer pie (CustomerView), which keeps a list of them and reads none.
 */
public class YeJIBean2 {
}
