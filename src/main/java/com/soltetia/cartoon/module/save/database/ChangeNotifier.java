/*
 * Relays an int operation code to java.util.Observable observers through a lazily created static
 * instance; setChanged runs first, because notifyObservers otherwise skips delivery.
 */
package com.soltetia.cartoon.module.save.database;

import java.util.Observable;

/**
 * @Description 数据库操作观察者模式
 */
public class ChangeNotifier extends Observable {
    private static ChangeNotifier instance;

    private ChangeNotifier() {
    }

    public static ChangeNotifier getInstance() {
        if (null == instance) {
            instance = new ChangeNotifier();
        }
        return instance;
    }

    public void notifyChanged(int operateType) {
        setChanged();
        notifyObservers(operateType);
    }
}
