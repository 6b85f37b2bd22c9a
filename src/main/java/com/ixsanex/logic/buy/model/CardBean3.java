package com.ixsanex.logic.buy.model;

/**
 * One expense in a month of the customer card record: the same fields as CardBean33.
 */
public class CardBean3 extends CardBean33 {
}
