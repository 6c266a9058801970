package com.lantalin.emma_mine.bean;

/**
 * A friend row; the list that holds it is never filled.
 */
public class Friends03Bean {
}
