package com.lantalin.emma_main.adapter;

/**
 *   占位类
 */
public class AdapterPlaceholder {
}
