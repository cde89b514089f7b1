package com.soltetia.cartoon.adapter;

/**
 * One-layout list adapter for plain item rows; same contract as BaseListAdapter2.
 */
public abstract class BaseItemAdapter<T> extends BaseListAdapter2<T> {
}
