/*
 * Lets implementations handle taps and long presses under any of several method names. Each
 * default method hands off to Dispatch, which uses reflection to find the method in the same group
 * that the implementation overrides, then calls it with the argument.
 */
package com.soltetia.cartoon.common.impl;

import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.lang.reflect.Method;

/**
 * 阅读页的点击区域（左/中/右）与长按某页。
 * 各实现只覆写同组方法中的一个（点击：onTouch / onMangaTouch / onReadMangaTouch；
 * 长按：onLongPress / onEntityLongClick / onEntityTouch / onScrawl），调用任一名称都会转到实现覆写的那个。
 */
public interface IReadMangaTouchListener {

    enum ReadMangaTouch {
        TOUCH, TOUCH_LEFT, TOUCH_CENTER, TOUCH_RIGHT
    }

    default void onTouch(ReadMangaTouch touch) {
        Dispatch.call(this, Dispatch.TOUCH_NAMES, ReadMangaTouch.class, touch);
    }

    default void onMangaTouch(ReadMangaTouch touch) {
        Dispatch.call(this, Dispatch.TOUCH_NAMES, ReadMangaTouch.class, touch);
    }

    default void onReadMangaTouch(ReadMangaTouch touch) {
        Dispatch.call(this, Dispatch.TOUCH_NAMES, ReadMangaTouch.class, touch);
    }

    default void onLongPress(ReadMangaEntity entity) {
        Dispatch.call(this, Dispatch.ENTITY_NAMES, ReadMangaEntity.class, entity);
    }

    default void onEntityLongClick(ReadMangaEntity entity) {
        Dispatch.call(this, Dispatch.ENTITY_NAMES, ReadMangaEntity.class, entity);
    }

    default void onEntityTouch(ReadMangaEntity entity) {
        Dispatch.call(this, Dispatch.ENTITY_NAMES, ReadMangaEntity.class, entity);
    }

    default void onScrawl(ReadMangaEntity entity) {
        Dispatch.call(this, Dispatch.ENTITY_NAMES, ReadMangaEntity.class, entity);
    }

    /**
     * 找到实现类覆写的同组方法并调用；都没覆写时不做事。
     */
    final class Dispatch {
        static final String[] TOUCH_NAMES = {"onTouch", "onMangaTouch", "onReadMangaTouch"};
        static final String[] ENTITY_NAMES = {"onLongPress", "onEntityLongClick", "onEntityTouch", "onScrawl"};

        private Dispatch() {
        }

        /**
         * Tries the names in array order, so when several in a group are overridden the first
         * listed wins. An override must not call the interface default, because dispatch would
         * find that override again and recurse.
         */
        static void call(IReadMangaTouchListener target, String[] names, Class<?> paramType, Object arg) {
            for (String name : names) {
                try {
                    // getMethod also finds inherited default methods. When only the default
                    // exists, its declaring class is the interface, so that name is skipped.
                    Method method = target.getClass().getMethod(name, paramType);
                    if (method.getDeclaringClass() != IReadMangaTouchListener.class) {
                        // Needed when the implementation is an anonymous or non-public class,
                        // whose methods otherwise cannot be invoked through reflection.
                        method.setAccessible(true);
                        method.invoke(target, arg);
                        return;
                    }
                } catch (NoSuchMethodException ignore) {
                } catch (Exception e) {
                    // Errors thrown by the handler arrive wrapped in InvocationTargetException and
                    // are rethrown as unchecked exceptions.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
