package com.soltetia.cartoon.base;

/**
 * 自定义 View 的数据描述：BaseCustom*View 通过 setDescriptor 接收，具体类型由各 View 自行转换。
 */
public interface ViewDescriptor {
}
